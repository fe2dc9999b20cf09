/*
 * Holds one payment option offered at checkout: its code, title, extra information text and image
 * URL, all strings. Gson fills it from JSON, and it moves through a Parcel as four strings in a
 * fixed order.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethod implements Parcelable {
    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("extraInformation")
    @Expose
    private String extraInformation;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    /**
     * Reads in the same order that writeToParcel writes; readString and writeString also carry
     * null, so any field can come back as null.
     */
    protected PaymentMethod(Parcel in) {
        code = in.readString();
        title = in.readString();
        extraInformation = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public String getExtraInformation() {
        return extraInformation;
    }

    /**
     * imageUrl has no setter here; only Gson or the Parcel constructor fills it.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExtraInformation(String extraInformation) {
        this.extraInformation = extraInformation;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is code, title, extra information, image URL; the constructor depends on it.
        dest.writeString(code);
        dest.writeString(title);
        dest.writeString(extraInformation);
        dest.writeString(imageUrl);
    }
}
