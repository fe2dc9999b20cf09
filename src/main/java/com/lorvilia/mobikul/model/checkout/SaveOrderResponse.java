/*
 * The place-order answer that Gson fills, with success, message and cartCount inherited from
 * BaseModel and five order fields of its own. It is parcelled so the order-placed screen receives
 * it. writeToParcel writes the three inherited fields first and then its own, and the parcel
 * constructor reads the same eight values in the same order. Each boolean travels as one byte.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Answer of the place-order call, handed on to the order-placed screen as a Parcelable.
 */
public class SaveOrderResponse extends BaseModel implements Parcelable {

    @Expose
    @SerializedName(value = "incrementId")
    private String incrementId;

    @Expose
    @SerializedName(value = "orderId")
    private String orderId;

    /**
     * A primitive, so an answer without "canReorder" leaves it false.
     */
    @Expose
    @SerializedName(value = "canReorder")
    private boolean canReorder;

    @Expose
    @SerializedName(value = "email")
    private String email;

    @Expose
    @SerializedName(value = "showCreateAccountLink")
    private boolean showCreateAccountLink;

    public SaveOrderResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, BaseModel fields first.
     */
    protected SaveOrderResponse(Parcel in) {
        // A boolean comes back from its byte: 1 gives true and 0 gives false, because the test is
        // != 0.
        success = in.readByte() != 0;
        message = in.readString();
        cartCount = in.readInt();
        // The own fields begin only after the three BaseModel values, so any field added to this
        // parcel has to keep that split on both sides.
        incrementId = in.readString();
        orderId = in.readString();
        canReorder = in.readByte() != 0;
        email = in.readString();
        showCreateAccountLink = in.readByte() != 0;
    }

    public static final Creator<SaveOrderResponse> CREATOR = new Creator<SaveOrderResponse>() {
        @Override
        public SaveOrderResponse createFromParcel(Parcel in) {
            return new SaveOrderResponse(in);
        }

        @Override
        public SaveOrderResponse[] newArray(int size) {
            return new SaveOrderResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as bytes, 1 for true and 0 for false; success true becomes 1 and
        // reads back as 1 != 0, which is true.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
        dest.writeInt(cartCount);
        dest.writeString(incrementId);
        dest.writeString(orderId);
        dest.writeByte((byte) (canReorder ? 1 : 0));
        dest.writeString(email);
        // Written last; the parcel constructor reads showCreateAccountLink as its eighth value.
        dest.writeByte((byte) (showCreateAccountLink ? 1 : 0));
    }

    public String getIncrementId() {
        return incrementId;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isCanReorder() {
        return canReorder;
    }

    public String getEmail() {
        return email;
    }

    public boolean isShowCreateAccountLink() {
        return showCreateAccountLink;
    }
}
