/*
 * Holds what the shipping and payment step offers: the payment methods, the shipping methods, and
 * lists of extra payment and shipping fees, plus a selected shipping method code kept on the
 * object itself. Gson fills the four annotated lists from JSON. A Parcel round trip carries only
 * shippingMethods: the other lists come back null and the selected code comes back as "", because
 * field initializers run before the constructor body. toString uses reflection to list every field
 * this class declares with its value.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.cart.ExtraCartFeesData;

import java.lang.reflect.Field;
import java.util.List;

public class ShippingMethodInfoData extends BaseModel implements Parcelable {
    public static final Creator<ShippingMethodInfoData> CREATOR = new Creator<ShippingMethodInfoData>() {
        @Override
        public ShippingMethodInfoData createFromParcel(Parcel in) {
            return new ShippingMethodInfoData(in);
        }

        @Override
        public ShippingMethodInfoData[] newArray(int size) {
            return new ShippingMethodInfoData[size];
        }
    };

    @SerializedName("paymentMethods")
    @Expose
    private List<PaymentMethod> paymentMethods = null;

    @SerializedName("shippingMethods")
    @Expose
    private List<ShippingMethod> shippingMethods = null;

    @SerializedName("extraPaymentFees")
    @Expose
    private List<ExtraCartFeesData> extraPaymentFees = null;

    @SerializedName("extraShippingFees")
    @Expose
    private List<ExtraCartFeesData> extraShippingFees = null;

    /**
     * Not annotated like the other fields; the getter maps a null value to "", so readers never
     * get null.
     */
    private String selectedShippingMethodCode = "";

    /**
     * Reads only the shipping method list, matching writeToParcel; the other fields keep their
     * initial values (null lists, "" code).
     */
    protected ShippingMethodInfoData(Parcel in) {
        shippingMethods = in.createTypedArrayList(ShippingMethod.CREATOR);
    }

    public static Creator<ShippingMethodInfoData> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ExtraCartFeesData> getExtraPaymentFees() {
        return extraPaymentFees;
    }

    public List<ExtraCartFeesData> getExtraShippingFees() {
        return extraShippingFees;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public String getSelectedShippingMethodCode() {
        // setSelectedShippingMethodCode(null) is allowed; this getter then returns "".
        return selectedShippingMethodCode == null ? "" : selectedShippingMethodCode;
    }

    public List<ShippingMethod> getShippingMethods() {
        return shippingMethods;
    }

    public void setExtraPaymentFees(List<ExtraCartFeesData> extraPaymentFees) {
        this.extraPaymentFees = extraPaymentFees;
    }

    public void setExtraShippingFees(List<ExtraCartFeesData> extraShippingFees) {
        this.extraShippingFees = extraShippingFees;
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setSelectedShippingMethodCode(String selectedShippingMethodCode) {
        this.selectedShippingMethodCode = selectedShippingMethodCode;
    }

    public void setShippingMethods(List<ShippingMethod> shippingMethods) {
        this.shippingMethods = shippingMethods;
    }

    @Override
    public String toString() {
        // Builds "ClassName Object {", then one "  name: value" line per declared field, then "}".
        // getDeclaredFields includes the static CREATOR and gives no guaranteed order.
        StringBuilder result = new StringBuilder();
        // Uses the platform line separator rather than a fixed "\n".
        String newLine = System.getProperty("line.separator");

        result.append(this.getClass().getName());
        result.append(" Object {");
        result.append(newLine);

        //determine fields declared in this class only (no fields of superclass)
        Field[] fields = this.getClass().getDeclaredFields();

        //print field names paired with their values
        for (Field field : fields) {
            result.append("  ");
            // If the read fails, the stack trace is printed and the line keeps only "name: " with
            // no value, so toString still returns.
            try {
                result.append(field.getName());
                result.append(": ");
                //requires access to private field:
                result.append(field.get(this));
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
            result.append(newLine);
        }
        result.append("}");

        return result.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only shippingMethods is written, so the constructor must read only that list.
        dest.writeTypedList(shippingMethods);
    }
}
