/*
 * Holds the customer account form in two parts: fields Gson fills from the server reply (names,
 * contact, gender, tax, date of birth, prefix and suffix options, and visibility and required
 * flags for each field), and local state the screen edits (passwords, change checkboxes, spinner
 * positions). The init*SelectedItemPosition methods turn the stored prefix or suffix into a
 * spinner index. isFormValidated reads the current values through the getters, checks each against
 * its flags and writes error text straight onto the AccountInfoActivity binding views. The two
 * checkbox setters notify data binding so bound views refresh.
 */
package com.lorvilia.mobikul.model.customer.accountInfo;

import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.activity.AccountInfoActivity;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * <h1>AccountInfoResponseData</h1>
 * <p>
 * Module to handle customer account information api response
 * </p>
 */
public class AccountInfoResponseData extends BaseModel {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("prefixValue")
    @Expose
    private String prefixValue;
    @SerializedName("suffixValue")
    @Expose
    private String suffixValue;
    /**
     * Coded gender: setGenderValue stores 1 for "Male", 2 for "Female" and 0 for anything else,
     * and validation treats 0 as nothing selected.
     */
    @SerializedName("genderValue")
    @Expose
    private int genderValue;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("taxValue")
    @Expose
    private String taxValue;
    @SerializedName("DOBValue")
    @Expose
    private String dOBValue;
    /**
     * Raw option labels; the init methods compare each one, trimmed, against prefixValue or
     * suffixValue, so the list must be set before they are called.
     */
    @SerializedName("prefixOptions")
    @Expose
    private List<String> prefixOptions = null;
    @SerializedName("suffixOptions")
    @Expose
    private List<String> suffixOptions = null;
    @SerializedName("isPrefixVisible")
    @Expose
    private boolean isPrefixVisible;
    @SerializedName("isSuffixVisible")
    @Expose
    private boolean isSuffixVisible;
    @SerializedName("isMiddlenameVisible")
    @Expose
    private boolean isMiddlenameVisible;
    @SerializedName("isGenderVisible")
    @Expose
    private boolean isGenderVisible;
    @SerializedName("isTaxVisible")
    @Expose
    private boolean isTaxVisible;
    @SerializedName("isDOBVisible")
    @Expose
    private boolean isDOBVisible;
    @SerializedName("isMobileVisible")
    @Expose
    private boolean isMobileVisible;
    @SerializedName("isPrefixRequired")
    @Expose
    private boolean isPrefixRequired;
    @SerializedName("isSuffixRequired")
    @Expose
    private boolean isSuffixRequired;
    @SerializedName("isGenderRequired")
    @Expose
    private boolean isGenderRequired;
    @SerializedName("isTaxRequired")
    @Expose
    private boolean isTaxRequired;
    @SerializedName("isDOBRequired")
    @Expose
    private boolean isDOBRequired;
    @SerializedName("isMobileRequired")
    @Expose
    private boolean isMobileRequired;
    @SerializedName("dateFormat")
    @Expose
    private String dateFormat;
    /**
     * Chooses how validation checks the prefix: as a spinner choice compared with the placeholder
     * text, or as a text field that must not be empty.
     */
    @SerializedName("prefixHasOptions")
    @Expose
    private boolean prefixHasOptions;
    @SerializedName("suffixHasOptions")
    @Expose
    private boolean suffixHasOptions;
    /**
     * These fields carry no Gson annotations and are set by the screen; the passwords start as
     * empty strings, so the empty checks in validation work before the user types anything.
     */
    private String currentPassword = "";
    private String newPassword = "";
    private String confirmNewPassword = "";
    private boolean isChangesEmailChecked = false;
    private boolean isChangesPasswordChecked = false;
    /**
     * Result of the last validation run; isFormValidated resets it to true at the start of each
     * call.
     */
    private boolean isFormValidated;
    /**
     * Spinner index from initPrefixSelectedItemPosition; it stays 0 until that method finds a
     * match.
     */
    private int prefixSelectedItemPosition = 0;
    private int suffixSelectedItemPosition = 0;


    public String getConfirmNewPassword() {
        return confirmNewPassword;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public String getDOBValue() {
        return dOBValue;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getGenderValue() {
        return genderValue;
    }

    public boolean getIsDOBRequired() {
        return isDOBRequired;
    }

    public boolean getIsDOBVisible() {
        return isDOBVisible;
    }

    public boolean getIsGenderRequired() {
        return isGenderRequired;
    }

    public boolean getIsGenderVisible() {
        return isGenderVisible;
    }

    public boolean getIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public boolean getIsPrefixRequired() {
        return isPrefixRequired;
    }

    public boolean getIsPrefixVisible() {
        return isPrefixVisible;
    }

    public boolean getIsSuffixRequired() {
        return isSuffixRequired;
    }

    public boolean getIsSuffixVisible() {
        return isSuffixVisible;
    }

    public boolean getIsTaxRequired() {
        return isTaxRequired;
    }

    public boolean getIsTaxVisible() {
        return isTaxVisible;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public int getPrefixSelectedItemPosition() {
        return prefixSelectedItemPosition;
    }

    public String getPrefixValue() {
        return prefixValue;
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public int getSuffixSelectedItemPosition() {
        return suffixSelectedItemPosition;
    }

    public String getSuffixValue() {
        return suffixValue;
    }

    public String getTaxValue() {
        return taxValue;
    }

    /**
     * Finds the option whose trimmed text equals prefixValue and stores its index, shifted by one
     * when the prefix is optional. With options ["Mr", "Ms"] and value "Ms" the result is 1 if
     * required and 2 if not. If nothing matches, the old position stays; if several match, the
     * last one wins.
     */
    public void initPrefixSelectedItemPosition() {
        for (int i = 0; i < getPrefixOptions().size(); i++) {
            if (getPrefixOptions().get(i).trim().equals(prefixValue)) {
                if (getIsPrefixRequired()) {
                    prefixSelectedItemPosition = i;
                } else {
                    prefixSelectedItemPosition = i + 1;
                }

            }
        }
    }

    /**
     * Same rule as for the prefix: the index of the matching trimmed suffix option, plus one when
     * the suffix is optional; no match keeps the old position.
     */
    public void initSuffixSelectedItemPosition() {
        for (int i = 0; i < getSuffixOptions().size(); i++) {
            if (getSuffixOptions().get(i).trim().equals(suffixValue)) {
                if (getIsSuffixRequired()) {
                    suffixSelectedItemPosition = i;
                } else {
                    suffixSelectedItemPosition = i + 1;
                }
            }
        }
    }

    public boolean isChangesEmailChecked() {
        return isChangesEmailChecked;
    }

    public boolean isChangesPasswordChecked() {
        return isChangesPasswordChecked;
    }

    /**
     * Every check runs even after one fails, so all errors show at once and the result is the AND
     * of them all. Each failure calls requestFocus, so focus ends on the last failing check in
     * this order: passwords, email, gender, tax, date of birth, suffix, last name, first name,
     * prefix. Passing text fields have their error cleared. Spinner checks have no clearing
     * branch.
     */
    public boolean isFormValidated(AccountInfoActivity accountInfoActivity) {
        isFormValidated = true;
        if (isChangesPasswordChecked) {
            // Mismatch is checked before emptiness. New "abc" with an empty confirm shows the
            // mismatch message; the "fill confirm" message appears only when both fields are
            // empty.
            if (!getNewPassword().equals(getConfirmNewPassword())) {
                accountInfoActivity.binding.confirmNewPasswordField.requestFocus();
                accountInfoActivity.binding.confirmNewPasswordField.setError("Password and confirm password must match");
                isFormValidated = false;
            } else if (getConfirmNewPassword().matches("")) {
                accountInfoActivity.binding.confirmNewPasswordField.requestFocus();
                accountInfoActivity.binding.confirmNewPasswordField.setError("Please fill confirm password !!!");
                isFormValidated = false;
            } else {
                accountInfoActivity.binding.confirmNewPasswordField.setError(null);
            }

            // Checked after the confirm field, so when both fail the new-password field keeps the
            // focus.
            if (getNewPassword().matches("")) {
                accountInfoActivity.binding.newPasswordField.requestFocus();
                accountInfoActivity.binding.newPasswordField.setError("Please fill New password !!!");
                isFormValidated = false;
            } else {
                accountInfoActivity.binding.newPasswordField.setError(null);
            }
        }

        // The current password is required whenever either the password or the email change is
        // ticked.
        if (isChangesPasswordChecked || isChangesEmailChecked) {
            if (getCurrentPassword().matches("")) {
                accountInfoActivity.binding.currentPasswordField.requestFocus();
                accountInfoActivity.binding.currentPasswordField.setError("Please fill password !!!");
                isFormValidated = false;
            } else {
                accountInfoActivity.binding.currentPasswordField.setError(null);
            }
        }

        if (isChangesEmailChecked) {
            if (getEmail().matches("")) {
                accountInfoActivity.binding.emailField.requestFocus();
                accountInfoActivity.binding.emailField.setError("Please fill email address !!!");
                isFormValidated = false;
            } else if (!ValidationPatterns.EMAIL.matcher(getEmail()).matches()) {
                accountInfoActivity.binding.emailField.requestFocus();
                accountInfoActivity.binding.emailField.setError("Enter a valid email address");
                isFormValidated = false;
            } else {
                accountInfoActivity.binding.emailField.setError(null);
            }
        }

        // Fails only when gender is visible, required and still coded 0.
        if (getIsGenderVisible() && (getIsGenderRequired() && getGenderValue() == 0)) {
            setSpinnerError(accountInfoActivity.binding.genderSpinner, "Please select gender");
            isFormValidated = false;
        }
        if (getIsTaxVisible() && getIsTaxRequired()) {
            if (getTaxValue().matches("")) {
                accountInfoActivity.binding.taxField.requestFocus();
                accountInfoActivity.binding.taxField.setError("Please fill TAX/VAT !!!");
                isFormValidated = false;
            } else {
                accountInfoActivity.binding.taxField.setError(null);
            }
        }
        if (getIsDOBVisible() && getIsDOBRequired()) {
            if (getDOBValue().matches("")) {
                accountInfoActivity.binding.dobField.requestFocus();
                accountInfoActivity.binding.dobField.setError("Please fill date of birth !!!");
                isFormValidated = false;
            } else {
                accountInfoActivity.binding.dobField.setError(null);
            }
        }
        if (getIsSuffixVisible() && getIsSuffixRequired()) {
            if (isSuffixHasOptions()) {
                // matches takes a regex, and each dot in it matches any character, so the
                // unchanged spinner placeholder text counts as no selection.
                if (getSuffixValue().matches("Please choose ...")) {
                    setSpinnerError(accountInfoActivity.binding.suffixSpinner, "Please select suffix");
                    isFormValidated = false;
                }
            } else {
                if (getSuffixValue().matches("")) {
                    accountInfoActivity.binding.suffixField.requestFocus();
                    accountInfoActivity.binding.suffixField.setError("Please fill suffix !!!");
                    isFormValidated = false;
                } else {
                    accountInfoActivity.binding.suffixField.setError(null);
                }
            }
        }

        // First and last name are checked on every call, whatever the visibility and required
        // flags say.
        if (getLastName().matches("")) {
            accountInfoActivity.binding.lastNameField.requestFocus();
            accountInfoActivity.binding.lastNameField.setError("Please fill last Name !!!");
            isFormValidated = false;
        } else {
            accountInfoActivity.binding.lastNameField.setError(null);
        }

        if (getFirstName().matches("")) {
            accountInfoActivity.binding.firstNameField.requestFocus();
            accountInfoActivity.binding.firstNameField.setError("Please fill first Name !!!");
            isFormValidated = false;
        } else {
            accountInfoActivity.binding.firstNameField.setError(null);
        }


        if (getIsPrefixVisible() && getIsPrefixRequired()) {
            if (isPrefixHasOptions()) {
                if (getPrefixValue().matches("Please choose ...")) {
                    setSpinnerError(accountInfoActivity.binding.prefixSpinner, "Please select prefix");
                    isFormValidated = false;
                }
            } else {
                if (getPrefixValue().matches("")) {
                    accountInfoActivity.binding.prefixField.requestFocus();
                    accountInfoActivity.binding.prefixField.setError("Please fill prefix !!!");
                    isFormValidated = false;
                } else {
                    accountInfoActivity.binding.prefixField.setError(null);
                }
            }
        }

        return isFormValidated;
    }

    public boolean isIsMobileRequired() {
        return isMobileRequired;
    }

    public boolean isIsMobileVisible() {
        return isMobileVisible;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public void setChangesEmailChecked(boolean changesEmailChecked) {
        isChangesEmailChecked = changesEmailChecked;
        // Property id 24 tells data binding observers that this flag changed, so bound views
        // redraw.
        notifyPropertyChanged(24);
    }

    public void setChangesPasswordChecked(boolean changesPasswordChecked) {
        isChangesPasswordChecked = changesPasswordChecked;
        // Same notification as the email checkbox, using property id 25 for the password flag.
        notifyPropertyChanged(25);
    }

    public void setConfirmNewPassword(String confirmNewPassword) {
        this.confirmNewPassword = confirmNewPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setDOBValue(String DOBValue) {
        this.dOBValue = DOBValue;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFormValidated(boolean formValidated) {
        isFormValidated = formValidated;
    }

    /**
     * Takes the label, not the code. The match is case-sensitive, so "male" or an empty string
     * stores 0, which fails validation when gender is required.
     */
    public void setGenderValue(String genderValue) {
        if (genderValue.equals("Male"))
            this.genderValue = 1;
        else if (genderValue.equals("Female"))
            this.genderValue = 2;
        else
            this.genderValue = 0;
    }

    public void setIsDOBRequired(boolean DOBRequired) {
        isDOBRequired = DOBRequired;
    }

    public void setIsDOBVisible(boolean DOBVisible) {
        isDOBVisible = DOBVisible;
    }

    public void setIsGenderRequired(boolean genderRequired) {
        isGenderRequired = genderRequired;
    }

    public void setIsGenderVisible(boolean genderVisible) {
        isGenderVisible = genderVisible;
    }

    public void setIsMiddlenameVisible(boolean middlenameVisible) {
        isMiddlenameVisible = middlenameVisible;
    }

    public void setIsPrefixRequired(boolean prefixRequired) {
        isPrefixRequired = prefixRequired;
    }

    public void setIsPrefixVisible(boolean prefixVisible) {
        isPrefixVisible = prefixVisible;
    }

    public void setIsSuffixRequired(boolean suffixRequired) {
        isSuffixRequired = suffixRequired;
    }

    public void setIsSuffixVisible(boolean suffixVisible) {
        isSuffixVisible = suffixVisible;
    }

    public void setIsTaxRequired(boolean taxRequired) {
        isTaxRequired = taxRequired;
    }

    public void setIsTaxVisible(boolean taxVisible) {
        isTaxVisible = taxVisible;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileRequired(boolean mobileRequired) {
        isMobileRequired = mobileRequired;
    }

    public void setMobileVisible(boolean mobileVisible) {
        isMobileVisible = mobileVisible;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setPrefixHasOptions(boolean prefixHasOptions) {
        this.prefixHasOptions = prefixHasOptions;
    }

    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }

    public void setPrefixValue(String prefixValue) {
        this.prefixValue = prefixValue;
    }

    public void setSuffixHasOptions(boolean suffixHasOptions) {
        this.suffixHasOptions = suffixHasOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }

    public void setSuffixValue(String suffixValue) {
        this.suffixValue = suffixValue;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    /**
     * Acts only when the spinner's selected view is a TextView. It replaces the shown text with
     * the error in red, then performClick opens the spinner's list so the user must pick a value.
     * The error text stays until the spinner redraws its selection.
     */
    private void setSpinnerError(Spinner spinner, String error) {
        View selectedView = spinner.getSelectedView();
        if (selectedView != null && selectedView instanceof TextView) {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setTextColor(Color.RED);
            selectedTextView.setText(error);
            spinner.performClick();
        }
    }

}
