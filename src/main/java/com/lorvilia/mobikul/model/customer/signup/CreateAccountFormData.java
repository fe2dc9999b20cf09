/*
 * Holds the account sign-up form. Flags read by Gson from the annotated keys say which optional
 * fields (prefix, suffix, date of birth, tax/VAT, gender, mobile, middle name) are shown or
 * required, and whether prefix and suffix come from option lists. The unannotated fields hold what
 * the user enters, and most string getters trim it before handing it out. isFormValidated reads
 * both groups, writes error text and focus onto the views in the given AccountCallback's binding,
 * and returns whether every check passed. The flags must therefore be set before validation runs,
 * or the optional-field checks are skipped.
 */
package com.lorvilia.mobikul.model.customer.signup;

import com.alharamainperfumes.alharamain.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.fragments.AccountCallback;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Extends BaseModel and uses its notifyPropertyChanged in setSignUpAsSeller. The other setters
 * only assign their field.
 */
public class CreateAccountFormData extends BaseModel {

    /**
     * Taken from the JSON key dateFormat and returned unchanged by getDateFormat. Nothing in this
     * class formats or parses dob with it.
     */
    @Expose
    @SerializedName("dateFormat")
    private String dateFormat;
    @Expose
    @SerializedName("isDOBRequired")
    private boolean isDOBRequired;
    @Expose
    @SerializedName("isDOBVisible")
    private boolean isDOBVisible;
    /**
     * Not read from JSON. Each isFormValidated call resets it to true and then clears it on any
     * failed check, so it reflects only the latest run unless setFormValidated overwrites it.
     */
    private boolean isFormValidated;
    @Expose
    @SerializedName("isGenderRequired")
    private boolean isGenderRequired;
    @Expose
    @SerializedName("isGenderVisible")
    private boolean isGenderVisible;
    @Expose
    @SerializedName("isMiddlenameVisible")
    private boolean isMiddlenameVisible;
    @Expose
    @SerializedName("isMobileRequired")
    private boolean isMobileRequired;
    @Expose
    @SerializedName("isMobileVisible")
    private boolean isMobileVisible;
    @Expose
    @SerializedName("isPrefixRequired")
    private boolean isPrefixRequired;
    @Expose
    @SerializedName("isPrefixVisible")
    private boolean isPrefixVisible;
    @Expose
    @SerializedName("isSuffixRequired")
    private boolean isSuffixRequired;
    @Expose
    @SerializedName("isSuffixVisible")
    private boolean isSuffixVisible;
    @Expose
    @SerializedName("isTaxRequired")
    private boolean isTaxRequired;
    @Expose
    @SerializedName("isTaxVisible")
    private boolean isTaxVisible;
    /**
     * Chooses how a required prefix is checked. When true, the prefix comes from a spinner and is
     * tested untrimmed. When false, it is typed into prefixInput and tested after trimming.
     */
    @Expose
    @SerializedName("prefixHasOptions")
    private boolean prefixHasOptions;
    /**
     * Not initialised here, so it stays null until it is set or filled from the prefixOptions key.
     */
    @Expose
    @SerializedName("prefixOptions")
    private List<String> prefixOptions;
    /**
     * Filled from the JSON key sellerRegistrationStatus, despite the field's name, and writable
     * through setShowSellerSignUp.
     */
    @Expose
    @SerializedName("sellerRegistrationStatus")
    private boolean showSellerSignUp;
    /**
     * The user's own choice, not read from JSON. Its setter is the only one in the class that also
     * raises a property-change notification.
     */
    private boolean signUpAsSeller;
    @Expose
    @SerializedName("suffixHasOptions")
    private boolean suffixHasOptions;
    @Expose
    @SerializedName("suffixOptions")
    private List<String> suffixOptions;
    /**
     * User-entered values start as empty strings, so the trim and matches calls work before
     * anything is typed. Validation treats an empty or all-blank string as missing.
     */
    private String prefix = "";
    private String firstName = "";
    private String middleName = "";
    private String lastName = "";
    private String suffix = "";
    private String dob = "";
    private String taxVat = "";
    /**
     * 0 is the unchosen state. Validation rejects it only when gender is both visible and
     * required.
     */
    private int gender = 0;
    private String emailAddr = "";
    private String password = "";
    private String confirmPassword = "";
    private String pictureURL = "";
    private String mobile = "";
    private String shopURL = "";
    private String shopName = "";
    /**
     * Defaults to 0 and is only stored and returned. No check in this class reads it.
     */
    private int isSocial;


    /**
     * Returned trimmed, matching the trimmed comparison isFormValidated uses. For example, "abc123
     * " and "abc123" count as equal passwords.
     */
    public String getConfirmPassword() {
        return confirmPassword.trim();
    }

    public String getDateFormat() {
        return dateFormat;
    }

    /**
     * Returned as stored, without trimming, unlike the name, email, password, prefix, suffix and
     * tax getters.
     */
    public String getDob() {
        return dob;
    }

    public String getEmailAddr() {
        return emailAddr.trim();
    }

    public String getFirstName() {
        return firstName.trim();
    }

    public int getGender() {
        return gender;
    }

    public int getIsSocial() {
        return isSocial;
    }

    public String getLastName() {
        return lastName.trim();
    }

    public String getMiddleName() {
        return middleName.trim();
    }

    /**
     * Returned untrimmed. The mobile visibility and required flags have getters and setters, but
     * isFormValidated never reads them.
     */
    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password.trim();
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public String getPrefix() {
        return prefix.trim();
    }

    /**
     * Hands back the stored list itself, not a copy, and it may be null.
     */
    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopURL() {
        return shopURL;
    }

    public String getSuffix() {
        return suffix.trim();
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public String getTaxVat() {
        return taxVat.trim();
    }

    /**
     * Runs every check on every call, without stopping at the first failure, so all failing fields
     * show their errors at once. Text fields get setError plus requestFocus, while spinners get a
     * ScreenUtils.showMessage instead. The checks run from confirm password back to prefix, so
     * when several text fields fail, the one checked last keeps focus. For example, with the
     * password and first name both empty, firstNameInput ends up focused. Returns the final
     * isFormValidated value.
     */
    public boolean isFormValidated(AccountCallback accountCallback) {
        // Starts from passing so that any later check can only turn the result false.
        isFormValidated = true;
        // Mismatch is tested before emptiness. A password "secret1" with an empty confirmation
        // shows the match error, and the empty-confirmation error appears only when both are
        // empty.
        if (!password.trim().equals(confirmPassword.trim())) {                                                                         // IF CONFIRM PASSWORD IS NOT EQUAL TO PASSWORD
            accountCallback.binding.confirmPasswordInput.requestFocus();                                                                             // REQUEST FOCUS ON confirmPassword
            accountCallback.binding.confirmPasswordInput.setError(accountCallback.getString(R.string.password_match_issue));                                 // SHOW ERROR
            isFormValidated = false;
        } else if (confirmPassword.trim().matches("")) {                                                                                // IF confirmPassword IS EMPTY
            accountCallback.binding.confirmPasswordInput.requestFocus();                                                                             // REQUEST FOCUS ON confirmPassword
            accountCallback.binding.confirmPasswordInput.setError(accountCallback.getString(R.string.confirm_password_error));                              // SHOW ERROR
            isFormValidated = false;
        } else {
            accountCallback.binding.confirmPasswordInput.setError(null);
        }
        // Password checks come after the confirm checks, so a failing password takes focus away
        // from confirmPasswordInput.
        if (password.trim().matches("")) {                                                                                              // IF password IS EMPTY
            accountCallback.binding.passwordInput.requestFocus();                                                                                    // REQUEST FOCUS ON password
            accountCallback.binding.passwordInput.setError(accountCallback.getString(R.string.fill_password));                                                         // SHOW ERROR
            isFormValidated = false;
        } else if (password.trim().length() < 6) {                                                                                      // IF password LENGTH IS LESS THAN 6
            accountCallback.binding.passwordInput.requestFocus();                                                                                    // REQUEST FOCUS ON password
            accountCallback.binding.passwordInput.setError(accountCallback.getActivity().getString(R.string.alert_password_length));                                                              // SHOW ERROR
            isFormValidated = false;
        } else {
            accountCallback.binding.passwordInput.setError(null);
        }
        // Unlike the other text checks, this chain has no else branch, so a valid email leaves any
        // earlier error on emailInput in place.
        if (emailAddr.trim().matches("")) {                                                                                             // IF EMAIL FIELD IS EMPTY
            accountCallback.binding.emailInput.requestFocus();                                                                                       // REQUEST FOCUS ON emailAddr
            accountCallback.binding.emailInput.setError(accountCallback.getString(R.string.fill_email_error));                                                            // SHOW ERROR
            isFormValidated = false;
        } else if (!ValidationPatterns.EMAIL.matcher(emailAddr.trim()).matches()) {                                                     // FOR VALIDATING EMAIL ADDRESS
            accountCallback.binding.emailInput.requestFocus();                                                                                       // REQUEST FOCUS ON emailAddr
            accountCallback.binding.emailInput.setError(accountCallback.getString(R.string.fill_valid_email));                                                             // SHOW ERROR
            isFormValidated = false;
        }
        // Gender is a spinner, so it gets a message but no focus or setError. It fails only in the
        // default unchosen state, 0.
        if (isIsGenderVisible() && isIsGenderRequired() && gender == 0) {                                                               // IF VISIBLE AND REQUIRED
            ScreenUtils.showMessage(accountCallback.binding.genderSpinner, accountCallback.getString(R.string.select_gender_error));                                        // SHOW ERROR
            isFormValidated = false;
        }
        // Tax/VAT is checked only when the server both shows and requires it. Otherwise
        // taxVatInput's error state is left as it was.
        if (isIsTaxVisible() && isIsTaxRequired()) {                                                                                    // IF VISIBLE AND REQUIRED
            if (taxVat.trim().matches("")) {                                                                                            // IF taxVat IS EMPTY
                accountCallback.binding.taxVatInput.requestFocus();                                                                                     // REQUEST FOCUS ON taxVat
                accountCallback.binding.taxVatInput.setError(accountCallback.getString(R.string.fill_tax_error));                                                             // SHOW ERROR
                isFormValidated = false;
            } else {
                accountCallback.binding.taxVatInput.setError(null);
            }
        }
        // Date of birth is tested only for being non-blank. Its content is not checked against
        // dateFormat.
        if (isIsDOBVisible() && isIsDOBRequired()) {                                                                                 // IF VISIBLE AND REQUIRED
            if (dob.trim().matches("")) {                                                                                           // IF DOB IS EMPTY
                accountCallback.binding.dobInput.requestFocus();                                                                                  // REQUEST FOCUS ON dob
                accountCallback.binding.dobInput.setError(accountCallback.getString(R.string.fill_dob_error));                                                           // SHOW ERROR
                isFormValidated = false;
            } else {
                accountCallback.binding.dobInput.setError(null);
            }
        }
        // A required suffix is validated either as a spinner choice or as typed text, depending on
        // suffixHasOptions.
        if (isIsSuffixVisible() && isIsSuffixRequired()) {                                                                              // IF VISIBLE AND REQUIRED
            if (suffixHasOptions) {                                                                                                     // CHECK FOR SUFFIX HAS OPTIONS
                // The spinner value is compared untrimmed, so a single space would count as a
                // selection here, while it would fail the text-field branch below.
                if (suffix.matches("")) {                                                                                              // IF NO SUFFIX IS SELECTED
                    ScreenUtils.showMessage(accountCallback.binding.suffixSpinner, accountCallback.getString(R.string.select_suffix_error));                             // SHOW ERROR
                    isFormValidated = false;
                }
            } else if (suffix.trim().matches("")) {                                                                                    // IF SUFFIX IS EMPTY
                accountCallback.binding.suffixInput.requestFocus();                                                                                       // REQUEST FOCUS ON SUFFIX
                accountCallback.binding.suffixInput.setError(accountCallback.getString(R.string.fill_suffix_error));                                                             // SHOW ERROR
                isFormValidated = false;
            } else {
                accountCallback.binding.suffixInput.setError(null);
            }
        }
        // Last and first name are always required, whatever the visibility flags say. Middle name
        // is never checked.
        if (lastName.trim().matches("")) {                                                                                              // IF lastName field IS EMPTY
            accountCallback.binding.lastNameInput.requestFocus();                                                                                    // REQUEST FOCUS ON lastName
            accountCallback.binding.lastNameInput.setError(accountCallback.getString(R.string.fill_last_name_error));                                                            // SHOW ERROR
            isFormValidated = false;
        } else {
            accountCallback.binding.lastNameInput.setError(null);
        }
        // Checked after last name, so an empty first name takes focus from every field checked
        // earlier.
        if (firstName.trim().matches("")) {                                                                                             // IF firstName IS EMPTY
            accountCallback.binding.firstNameInput.requestFocus();                                                                                   // FOCUS ON firstName
            accountCallback.binding.firstNameInput.setError(accountCallback.getString(R.string.fill_first_name_error));                                                         // SHOW ERROR
            isFormValidated = false;
        } else {
            accountCallback.binding.firstNameInput.setError(null);
        }
        // Same two-way rule as the suffix: an untrimmed spinner value when prefixHasOptions is
        // true, otherwise a trimmed prefixInput value. Being last, a failing typed prefix takes
        // the final focus.
        if (isIsPrefixVisible() && isIsPrefixRequired()) {                                                                              // IF VISIBLE AND REQUIRED
            if (prefixHasOptions) {                                                                                                     // IF PREFIX HAS OPTIONS
                if (prefix.matches("")) {                                                                                              // IF NO PREFIX IS SELECTED
                    ScreenUtils.showMessage(accountCallback.binding.prefixSpinner, accountCallback.getString(R.string.select_prefix_error));                             // SHOW ERROR
                    isFormValidated = false;
                }
            } else if (prefix.trim().matches("")) {                                                                                    // IF PREFIX IS EMPTY
                accountCallback.binding.prefixInput.requestFocus();                                                                                       // REQUEST FOCUS ON prefix
                accountCallback.binding.prefixInput.setError(accountCallback.getString(R.string.please_fill_prefix));                                                            // SHOW ERROR
                isFormValidated = false;
            } else {
                accountCallback.binding.prefixInput.setError(null);
            }
        }
        // True only if no check above set the flag to false. The value also stays in the field for
        // later reads.
        return isFormValidated;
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

    public boolean isIsMobileRequired() {
        return isMobileRequired;
    }

    public boolean isIsMobileVisible() {
        return isMobileVisible;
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

    public boolean isShowSellerSignUp() {
        return false;
    }

    public boolean isSignUpAsSeller() {
        return signUpAsSeller;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    /**
     * The setters store values as given. A null here makes the trimming getters and
     * isFormValidated throw, so callers should pass empty strings instead.
     */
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

    /**
     * Overrides the stored result directly. The next isFormValidated call recomputes it from
     * scratch.
     */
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

    public void setIsMiddlenameVisible(boolean isMiddlenameVisible) {
        this.isMiddlenameVisible = isMiddlenameVisible;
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

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Changing this between validation runs switches the prefix check between the spinner and the
     * text field.
     */
    public void setPrefixHasOptions(boolean prefixHasOptions) {
        this.prefixHasOptions = prefixHasOptions;
    }

    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopURL(String shopURL) {
        this.shopURL = shopURL;
    }

    public void setShowSellerSignUp(boolean showSellerSignUp) {
        this.showSellerSignUp = showSellerSignUp;
    }

    /**
     * After storing the choice, it calls the inherited notifyPropertyChanged with a fixed id, so
     * anything observing this model through BaseModel is told of the change.
     */
    public void setSignUpAsSeller(boolean signUpAsSeller) {
        this.signUpAsSeller = signUpAsSeller;
        notifyPropertyChanged(100);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Same role for the suffix as prefixHasOptions has for the prefix: it decides which of the two
     * branches isFormValidated uses.
     */
    public void setSuffixHasOptions(boolean suffixHasOptions) {
        this.suffixHasOptions = suffixHasOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }

    /**
     * Stored untrimmed. getTaxVat and the tax check trim it, so a value of only spaces fails when
     * tax is visible and required.
     */
    public void setTaxVat(String taxVat) {
        this.taxVat = taxVat;
    }
}
