/*
 * Carries a LinkedIn sign-in profile (email, first and last name, picture URL) decoded from JSON
 * that can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move the four strings in one fixed order, and CREATOR lets the platform rebuild
 * instances from a parcel.
 */
package com.lorvilia.mobikul.model.customer.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class LinkedinUserData extends BaseModel implements Parcelable {

    @Expose
    @SerializedName(value = "emailAddress")
    private String emailAddress;

    @Expose
    @SerializedName(value = "firstName")
    private String firstName;

    @Expose
    @SerializedName(value = "lastName")
    private String lastName;

    @Expose
    @SerializedName(value = "pictureUrl")
    private String pictureUrl;

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Reordering either side
     * alone would put values into the wrong fields.
     */
    protected LinkedinUserData(Parcel in) {
        emailAddress = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        pictureUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emailAddress);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(pictureUrl);
    }

    /**
     * Android looks up this static field by name to recreate instances; newArray supplies typed
     * arrays when these objects are parceled in collections.
     */
    public static final Creator<LinkedinUserData> CREATOR = new Creator<LinkedinUserData>() {
        @Override
        public LinkedinUserData createFromParcel(Parcel in) {return new LinkedinUserData(in);}

        @Override
        public LinkedinUserData[] newArray(int size) {return new LinkedinUserData[size];}
    };

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setEmailAddress(String emailAddress) {this.emailAddress = emailAddress;}

    public void setFirstName(String firstName) {this.firstName = firstName;}

    public void setLastName(String lastName) {this.lastName = lastName;}

    public void setPictureUrl(String pictureUrl) {this.pictureUrl = pictureUrl;}

}
