/*
 * Holds a signup form's layout rules as read from JSON (which name, birth date, tax and gender
 * fields show or are required, the prefix and suffix choices and a date format) together with the
 * values a user types in. It also flattens all of it into an Android Parcel so it can be passed
 * between components. A Parcel stores values by position, not by name, so the Parcel constructor
 * and writeToParcel must walk the fields in exactly the same order.
 */
package com.lorvilia.mobikul.model.customer.signup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Gson fills the annotated fields from the server's keys. A key missing from the JSON leaves the
 * boolean false and the list or string null, so callers reading prefixOptions, suffixOptions or
 * dateFormat can get null.
 */
public class CreateAccountFormDataParcelable extends BaseModel implements Parcelable {

    @Expose
    @SerializedName(value = "isPrefixVisible")
    private boolean isPrefixVisible;
    @Expose
    @SerializedName(value = "isPrefixRequired")
    private boolean isPrefixRequired;
    @Expose
    @SerializedName(value = "prefixHasOptions")
    private boolean prefixHasOptions;
    /**
     * Kept apart from prefixHasOptions: that flag is stored and parcelled on its own and is never
     * derived from whether this list is empty or null; the suffix pair below follows the same
     * rule.
     */
    @Expose
    @SerializedName(value = "prefixOptions")
    private List<String> prefixOptions;
    @Expose
    @SerializedName(value = "isMiddlenameVisible")
    private boolean isMiddlenameVisible;
    @Expose
    @SerializedName(value = "isSuffixVisible")
    private boolean isSuffixVisible;
    @Expose
    @SerializedName(value = "isSuffixRequired")
    private boolean isSuffixRequired;
    @Expose
    @SerializedName(value = "suffixHasOptions")
    private boolean suffixHasOptions;
    @Expose
    @SerializedName(value = "suffixOptions")
    private List<String> suffixOptions;
    @Expose
    @SerializedName(value = "isDOBVisible")
    private boolean isDOBVisible;
    @Expose
    @SerializedName(value = "isDOBRequired")
    private boolean isDOBRequired;
    @Expose
    @SerializedName(value = "isTaxVisible")
    private boolean isTaxVisible;
    @Expose
    @SerializedName(value = "isTaxRequired")
    private boolean isTaxRequired;
    @Expose
    @SerializedName(value = "isGenderVisible")
    private boolean isGenderVisible;
    @Expose
    @SerializedName(value = "isGenderRequired")
    private boolean isGenderRequired;
    @Expose
    @SerializedName(value = "dateFormat")
    private String dateFormat;

    /**
     * The entered values start as empty strings rather than null, so a fresh object can be read
     * without null checks; a null passed to a setter, however, is stored, parcelled and restored
     * as null.
     */
    private String prefix = "";
    private String firstName = "";
    private String middleName = "";
    private String lastName = "";
    private String suffix = "";
    private String dob = "";
    private String taxVat = "";
    /**
     * Gender is an int code that defaults to 0; this class gives the numbers no meaning and only
     * stores and parcels them.
     */
    private int gender = 0;
    private String emailAddr = "";
    private String password = "";
    private String confirmPassword = "";
    private String pictureURL = "";
    private String loginFrom = "";
    /**
     * isSocial is an int, not a boolean, and defaults to 0; isFormValidated defaults to false and
     * has only a setter here, yet it still travels through the parcel.
     */
    private int isSocial;
    private boolean isFormValidated;

    /**
     * Used by Gson and by code that builds a form by hand; every field keeps its declared default
     * until it is set.
     */
    public CreateAccountFormDataParcelable() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading each value in the same
     * order. Any nonzero byte becomes true, lists come back through createStringArrayList, which
     * gives null for a null list, and strings come back through readString. Adding, removing or
     * moving one read without the matching write shifts every later value: reading gender before
     * taxVat, for example, would take a string slot as an int.
     */
    public CreateAccountFormDataParcelable(Parcel in) {
        isPrefixVisible = in.readByte() != 0;
        isPrefixRequired = in.readByte() != 0;
        prefixHasOptions = in.readByte() != 0;
        prefixOptions = in.createStringArrayList();
        isMiddlenameVisible = in.readByte() != 0;
        isSuffixVisible = in.readByte() != 0;
        isSuffixRequired = in.readByte() != 0;
        suffixHasOptions = in.readByte() != 0;
        suffixOptions = in.createStringArrayList();
        isDOBVisible = in.readByte() != 0;
        isDOBRequired = in.readByte() != 0;
        isTaxVisible = in.readByte() != 0;
        isTaxRequired = in.readByte() != 0;
        isGenderVisible = in.readByte() != 0;
        isGenderRequired = in.readByte() != 0;
        dateFormat = in.readString();
        prefix = in.readString();
        firstName = in.readString();
        middleName = in.readString();
        lastName = in.readString();
        suffix = in.readString();
        dob = in.readString();
        taxVat = in.readString();
        gender = in.readInt();
        emailAddr = in.readString();
        password = in.readString();
        confirmPassword = in.readString();
        pictureURL = in.readString();
        loginFrom = in.readString();
        isSocial = in.readInt();
        isFormValidated = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field named CREATOR when it unparcels the class;
     * createFromParcel hands off to the Parcel constructor, and newArray lets typed arrays of this
     * class be restored.
     */
    public static final Creator<CreateAccountFormDataParcelable> CREATOR = new Creator<CreateAccountFormDataParcelable>() {
        @Override
        public CreateAccountFormDataParcelable createFromParcel(Parcel in) {
            return new CreateAccountFormDataParcelable(in);
        }

        @Override
        public CreateAccountFormDataParcelable[] newArray(int size) {
            return new CreateAccountFormDataParcelable[size];
        }
    };

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getDob() {
        return dob;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getGender() {
        return gender;
    }

    public int getIsSocial() {
        return isSocial;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLoginFrom() {
        return loginFrom;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getPassword() {
        return password;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object; it is null
     * when neither the JSON nor a setter supplied one.
     */
    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public String getSuffix() {
        return suffix;
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public String getTaxVat() {
        return taxVat;
    }

    public boolean isIsDOBRequired() {
        return isDOBRequired;
    }

    public boolean isIsDOBVisible() {
        return isDOBVisible;
    }

    public boolean isIsGenderRequired() {
        return isGenderRequired;
    }

    public boolean isIsGenderVisible() {
        return isGenderVisible;
    }

    public boolean isIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public boolean isIsPrefixRequired() {
        return isPrefixRequired;
    }

    public boolean isIsPrefixVisible() {
        return isPrefixVisible;
    }

    public boolean isIsSuffixRequired() {
        return isSuffixRequired;
    }

    public boolean isIsSuffixVisible() {
        return isSuffixVisible;
    }

    public boolean isIsTaxRequired() {
        return isTaxRequired;
    }

    public boolean isIsTaxVisible() {
        return isTaxVisible;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFormValidated(boolean formValidated) {
        isFormValidated = formValidated;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIsDOBRequired(boolean isDOBRequired) {
        this.isDOBRequired = isDOBRequired;
    }

    public void setIsDOBVisible(boolean isDOBVisible) {
        this.isDOBVisible = isDOBVisible;
    }

    public void setIsGenderRequired(boolean isGenderRequired) {
        this.isGenderRequired = isGenderRequired;
    }

    public void setIsGenderVisible(boolean isGenderVisible) {
        this.isGenderVisible = isGenderVisible;
    }

    public void setIsMiddlenameVisible(boolean IsMiddlenameVisible) {
        this.isMiddlenameVisible = IsMiddlenameVisible;
    }

    public void setIsPrefixRequired(boolean isPrefixRequired) {
        this.isPrefixRequired = isPrefixRequired;
    }

    public void setIsPrefixVisible(boolean isPrefixVisible) {
        this.isPrefixVisible = isPrefixVisible;
    }

    public void setIsSocial(int isSocial) {
        this.isSocial = isSocial;
    }

    public void setIsSuffixRequired(boolean isSuffixRequired) {
        this.isSuffixRequired = isSuffixRequired;
    }

    public void setIsSuffixVisible(boolean isSuffixVisible) {
        this.isSuffixVisible = isSuffixVisible;
    }

    public void setIsTaxRequired(boolean isTaxRequired) {
        this.isTaxRequired = isTaxRequired;
    }

    public void setIsTaxVisible(boolean isTaxVisible) {
        this.isTaxVisible = isTaxVisible;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoginFrom(String loginFrom) {
        this.loginFrom = loginFrom;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setPrefixHasOptions(boolean prefixHasOptions) {
        this.prefixHasOptions = prefixHasOptions;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later edits to that list show up here and
     * in the next writeToParcel.
     */
    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setSuffixHasOptions(boolean suffixHasOptions) {
        this.suffixHasOptions = suffixHasOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }

    public void setTaxVat(String taxVat) {
        this.taxVat = taxVat;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors, which matches the writes below:
        // only bytes, ints, strings and string lists.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as single bytes, 1 or 0, and the reader maps any nonzero byte back
        // to true. The flags and option lists go first in field order, followed by the entered
        // values.
        dest.writeByte((byte) (isPrefixVisible ? 1 : 0));
        dest.writeByte((byte) (isPrefixRequired ? 1 : 0));
        dest.writeByte((byte) (prefixHasOptions ? 1 : 0));
        // writeStringList records the size before the items, or a marker for null, so on the other
        // side createStringArrayList restores an empty list as empty and a null list as null.
        dest.writeStringList(prefixOptions);
        dest.writeByte((byte) (isMiddlenameVisible ? 1 : 0));
        dest.writeByte((byte) (isSuffixVisible ? 1 : 0));
        dest.writeByte((byte) (isSuffixRequired ? 1 : 0));
        dest.writeByte((byte) (suffixHasOptions ? 1 : 0));
        dest.writeStringList(suffixOptions);
        dest.writeByte((byte) (isDOBVisible ? 1 : 0));
        dest.writeByte((byte) (isDOBRequired ? 1 : 0));
        dest.writeByte((byte) (isTaxVisible ? 1 : 0));
        dest.writeByte((byte) (isTaxRequired ? 1 : 0));
        dest.writeByte((byte) (isGenderVisible ? 1 : 0));
        dest.writeByte((byte) (isGenderRequired ? 1 : 0));
        dest.writeString(dateFormat);
        dest.writeString(prefix);
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(lastName);
        dest.writeString(suffix);
        dest.writeString(dob);
        dest.writeString(taxVat);
        // Gender is written with writeInt between two strings, so the reader must call readInt at
        // exactly this position.
        dest.writeInt(gender);
        dest.writeString(emailAddr);
        dest.writeString(password);
        dest.writeString(confirmPassword);
        dest.writeString(pictureURL);
        dest.writeString(loginFrom);
        dest.writeInt(isSocial);
        // isFormValidated must stay the last byte written because the Parcel constructor reads it
        // last.
        dest.writeByte((byte) (isFormValidated ? 1 : 0));
    }
}
