/*
 * Backs a sign-in form through Android data binding. It holds the entered username and password,
 * validates each as it is set, and publishes error text and validity flags to bound views through
 * notifyPropertyChanged. Error messages are produced only while canDisplayError is on, so callers
 * turn that flag on before pushing input if errors should show. loginType, set by SetLoginType,
 * chooses which username messages apply, and SessionHelper decides whether phone-number checks
 * run. It also reports whether fingerprint hardware is present, using the system
 * FingerprintManager.
 */
package com.lorvilia.mobikul.model.customer.signin;

import android.content.Context;
import android.databinding.BaseObservable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.Patterns;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.helper.SessionHelper;

public class SignInData extends BaseObservable {

    private Context mContext;
    /**
     * Stays null below API 23, where the fingerprint service is not requested; isFingerPrintEnable
     * checks for that before use.
     */
    private FingerprintManager fingerprintManager = null;
    private String username, password = "";
    private boolean usernameValidated, passwordValidated = false;
    private String usernameError, passwordError = "";
    private boolean canDisplayError = false;
    private boolean rememberMe = true;
    /**
     * Compared with "mobile" in setUsername; any other value, including the initial empty one,
     * selects the email or email-or-mobile messages.
     */
    public String loginType = "";

    public SignInData(Context context) {
        // Sets both strings and both error texts explicitly, because each multi-variable
        // declaration above initializes only its last name.
        username = password = "";
        this.mContext = context;
        usernameError = passwordError = "";
        rememberMe = true;
        // FingerprintManager exists only from API 23 (M) on, so older devices keep a null manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
        }
    }

    public void SetLoginType(String type) {
        this.loginType = type;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPasswordError() {
        return passwordError;
    }

    public String getUsername() {
        return this.username;
    }

    public String getUsernameError() {
        return usernameError;
    }

    public boolean isCanDisplayError() {
        return canDisplayError;
    }

    /**
     * Returns true only on API 23 and up when the manager exists and reports hardware. A
     * SecurityException, which the platform raises when the fingerprint permission is missing, is
     * printed and treated as no hardware.
     */
    public boolean isFingerPrintEnable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // the service is absent on devices without fingerprint support
                if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                    return true;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Delegates to SessionHelper on every call instead of caching the answer.
     */
    public boolean isMobileLoginEnabled() {
        return SessionHelper.isMobileLogin(mContext);
    }

    public boolean isPasswordValidated() {
        return this.passwordValidated;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public boolean isUsernameValidated() {
        return this.usernameValidated;
    }

    public void setCanDisplayError(boolean canDisplayError) {
        this.canDisplayError = canDisplayError;
    }

    /**
     * Validates before storing. A value that is empty after trimming fails, and so does one
     * shorter than 6 characters after trimming; for example, "  abc  " trims to length 3 and
     * fails. The validity flag is updated in every case, but error text is set only while
     * canDisplayError is on, and success clears the error to null. The untrimmed input is what
     * gets stored, and a null argument throws NullPointerException at trim.
     */
    public void setPassword(String password) {
        if (password.trim().toString().matches("")) {
            if (canDisplayError) {
                setPasswordError(mContext.getString(R.string.password) + " " + mContext.getResources().getString(R.string.is_require_text));
            }
            setPasswordValidated(false);
        } else if (password.trim().toString().length() < 6) {
            if (canDisplayError) {
                setPasswordError(mContext.getString(R.string.password) + " " + mContext.getResources().getString(R.string.alert_password_length));
            }
            setPasswordValidated(false);
        } else {
            setPasswordValidated(true);
            setPasswordError(null);
        }
        this.password = password;
    }

    public void setPasswordError(String passwordError) {
        this.passwordError = passwordError;
        // Passes this property's numeric binding id to BaseObservable so listeners bound to it
        // re-read the error text.
        notifyPropertyChanged(52);
    }

    public void setPasswordValidated(boolean passwordValidated) {
        this.passwordValidated = passwordValidated;
        // Notifies under its own id so views bound to the password validity flag refresh
        // independently of the error text.
        notifyPropertyChanged(53);
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    /**
     * Runs three checks in order: empty input; then, only when SessionHelper reports mobile login,
     * a phone-shaped entry whose length is not 14; then the email pattern. Only input that clears
     * the first two checks and matches ValidationPatterns.EMAIL becomes validated.
     * usernameValidated is written directly here, so unlike setUsernameValidated no change
     * notification fires for it, while error text still notifies through setUsernameError.
     */
    public void setUsername(String username) {
        // The "mobile" branch always uses mobile-number wording in its messages. The other branch
        // words them as email or email-or-mobile depending on SessionHelper.
        if (loginType.equals("mobile")) {
            if (username.matches("")) {
                usernameValidated = false;
                if (canDisplayError) {
                    if (SessionHelper.isMobileLogin(mContext)) {
                        setUsernameError(mContext.getString(R.string.mobile_) + " " + mContext.getResources().getString(R.string.is_require_text));
                    } else {
                        setUsernameError(mContext.getString(R.string.mobile_) + " " + mContext.getResources().getString(R.string.is_require_text));
                    }
                }
            } else if (SessionHelper.isMobileLogin(mContext) &&
                    Patterns.PHONE.matcher(username.trim().toString()).matches() &&
                    username.length() != 14) {
                // Reached when the entry matches Android's Patterns.PHONE but is not 14 characters
                // long, for example a 10-character number. In this branch the length is measured
                // before trimming.
                usernameValidated = false;
                if (canDisplayError) {
                    setUsernameError(mContext.getResources().getString(R.string.enter_valid_mobile));
                }
            } else if (!ValidationPatterns.EMAIL.matcher(username.trim().toString()).matches()) {
                usernameValidated = false;
                if (canDisplayError) {
                    setUsernameError(mContext.getResources().getString(R.string.enter_valid_mobile));
                }
            } else {
                usernameValidated = true;
                setUsernameError(null);
            }
        } else {
            if (username.matches("")) {
                usernameValidated = false;
                if (canDisplayError) {
                    if (SessionHelper.isMobileLogin(mContext)) {
                        setUsernameError(mContext.getString(R.string.email_or_mobile) + " " + mContext.getResources().getString(R.string.is_require_text));
                    } else {
                        setUsernameError(mContext.getString(R.string.email_address) + " " + mContext.getResources().getString(R.string.is_require_text));
                    }
                }
            } else if (SessionHelper.isMobileLogin(mContext) &&
                    Patterns.PHONE.matcher(username.trim().toString()).matches() &&
                    username.trim().toString().length() != 14) {
                // Same rule as the mobile branch, except that the length is measured after
                // trimming, so surrounding spaces do not count toward 14.
                usernameValidated = false;
                if (canDisplayError) {
                    setUsernameError(mContext.getResources().getString(R.string.enter_valid_mobile));
                }
            } else if (!ValidationPatterns.EMAIL.matcher(username.trim().toString()).matches()) {
                usernameValidated = false;
                if (canDisplayError) {
                    setUsernameError(mContext.getResources().getString(R.string.enter_valid_email));
                }
            } else {
                usernameValidated = true;
                setUsernameError(null);
            }
        }
        // Stored as entered, untrimmed, whatever the checks decided.
        this.username = username;
    }

    public void setUsernameError(String usernameError) {
        this.usernameError = usernameError;
        // Notifies listeners under the username-error property id so bound views refresh the
        // message.
        notifyPropertyChanged(112);
    }

    public void setUsernameValidated(boolean usernameValidated) {
        this.usernameValidated = usernameValidated;
        notifyPropertyChanged(113);
    }
}
