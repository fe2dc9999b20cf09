/*
 * Drives a fingerprint-confirmed save of the customer's account details for the account info
 * screen. initCipher prepares an AES/CBC/PKCS7 cipher from the key stored under the alias "key" in
 * keyStore. FingerprintCallback reports errors, failures and hints as toasts, and on success hides
 * the fingerprint prompt and calls saveAccountInfo2. That method reads the form values from
 * accountInfo, sends them through the API off the main thread, and on a successful reply stores
 * the new name and email in preferences. The helper keeps its state in public fields that the
 * activity and its binding read and set.
 */
package com.lorvilia.mobikul.presenter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.AccountInfoActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;
import com.lorvilia.mobikul.model.customer.accountInfo.SaveAccountInfoResponseData;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class AccountInfoFingerprintHelper {

    /**
     * Obtained by casting the constructor's context, so the helper must be created from an
     * AccountInfoActivity; every UI update here goes through its binding.
     */
    public AccountInfoActivity activity;

    public CancellationSignal cancellationSignal;

    public boolean isListening = false;
    public boolean isSelfCancelled = false;
    public boolean isAuthenticated = false;

    /**
     * Whether each password field of the form currently shows its text; the binding's toggle clicks
     * flip them.
     */
    public boolean currentPasswordVisible, newPasswordVisible, confirmPasswordVisible;

    /**
     * Assigned by initCipher; when that call returns false the instance exists but was not
     * initialised with the key.
     */
    public Cipher cipher;
    public FingerprintCallback callback;


    /**
     * Must be assigned before initCipher runs, because that method loads it and reads the key
     * aliased "key" from it.
     */
    public KeyStore keyStore;
    /**
     * Source of the values saveAccountInfo2 sends; it must be set before that call, since the
     * first getter is called on it directly.
     */
    public AccountInfoResponseData accountInfo;

    public AccountInfoFingerprintHelper(Context context) {
        activity = (AccountInfoActivity) context;
    }


    /**
     * Returns true once the cipher is initialised for encryption with the stored key. It returns
     * false when init rejects the key with InvalidKeyException, a type that includes
     * KeyPermanentlyInvalidatedException, so the caller can react instead of crashing. A failure
     * to create the cipher or to load or read the key store is wrapped in a RuntimeException. The
     * KeyProperties constants need API 23.
     */
    @TargetApi(23)
    public final boolean initCipher() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            // load(null) initialises the store without an input stream or password, which is the
            // form that provider-backed key stores such as Android's accept.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("key", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (InvalidKeyException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * This is an inner class so the callbacks can reach the enclosing activity. It is created
     * through a helper instance (the binding's submit click does so).
     */
    public final class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

        public FingerprintCallback() {
        }

        /**
         * The error, failure and help callbacks only show a toast; the error and help toasts add
         * the system's message after a line break.
         */
        @Override
        public final void onAuthenticationError(int errMsgId, CharSequence errString) {
            ToastHelper.showToast(activity, "Authentication error\n" + errString, Toast.LENGTH_LONG, 0);
        }

        @Override
        public final void onAuthenticationFailed() {
            ToastHelper.showToast(activity, "Authentication failed.", Toast.LENGTH_SHORT, 0);
        }

        @Override
        public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            ToastHelper.showToast(activity, "Authentication help\n" + helpString, Toast.LENGTH_LONG, 0);
        }

        /**
         * The save goes ahead only when both values read from SessionHelper are non-empty;
         * otherwise this callback does nothing at all. On success the fingerprint container is
         * hidden before the request starts, and the success toast appears right away, before the
         * server replies.
         */
        @Override
        public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            String mCaptureImageFileName = SessionHelper.getSavedUsername(activity);
            String mCurrentPhotoPath = SessionHelper.getSavedPassword(activity);

            if (mCaptureImageFileName.equals("") || mCurrentPhotoPath.equals("")) {
                // Userdata not available
            } else {
                activity.binding.fingerprintLoginContainer.setVisibility(View.GONE);
                saveAccountInfo2();
                ToastHelper.showToast(activity, activity.getString(R.string.auth_succeeded), Toast.LENGTH_SHORT, 0);
            }
        }
    }

    /**
     * Sends the whole account form in one request. Store and website ids go as 0, the customer id
     * and token come from the session, and the email and password change checkboxes go as 1 or 0.
     * The binding's flag is set to true before the request and cleared when either the reply or an
     * error arrives.
     */
    public final void saveAccountInfo2() {
        activity.binding.setFlag(true);
        int storeId = 0;
        int websiteId = 0;
        int customerId = SessionHelper.getCustomerId(activity);
        String customerToken = SessionHelper.getCustomerToken(activity);
        String prefix = accountInfo.getPrefixValue();
        String firstName = accountInfo.getFirstName();
        String middleName = accountInfo.getMiddleName();
        String lastName = accountInfo.getLastName();
        String email = accountInfo.getEmail();
        // The API receives dashes instead of slashes, so a form value of 07/05/1990 is sent as
        // 07-05-1990.
        String dob = accountInfo.getDOBValue().replace("/", "-");
        String taxVat = accountInfo.getTaxValue();
        String suffix = accountInfo.getSuffixValue();
        int gender = accountInfo.getGenderValue();
        int changeEmail = accountInfo.isChangesEmailChecked() ? 1 : 0;
        int changePassword = accountInfo.isChangesPasswordChecked() ? 1 : 0;
        String currentPassword = accountInfo.getCurrentPassword();
        String newPassword = accountInfo.getNewPassword();
        String confirmPassword = accountInfo.getConfirmNewPassword();
        String telephone = accountInfo.getMobile();

        // The request runs on the io scheduler and its callbacks run on the main thread, which is
        // what lets them update the binding and show dialogs.
        NetworkClient
                .getRetrofit()
                .create(ApiInterface.class)
                .saveAccountInfo(storeId, websiteId, customerId, customerToken, prefix, firstName, middleName, lastName,
                        email, dob, taxVat, suffix, gender, changeEmail, changePassword, currentPassword, newPassword, confirmPassword,
                        telephone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<SaveAccountInfoResponseData>(activity) {
                    @Override
                    public final void onError(Throwable e) {
                        super.onError(e);
                        activity.binding.setFlag(false);
                    }

                    // The customer name comes from the reply, while the email comes from the local
                    // form; both are written to the customerPreference file. An exception while
                    // getting or using the editor is only printed. A reply that is not successful
                    // shows the server message in an error dialog.
                    @Override
                    public final void onNext(SaveAccountInfoResponseData responseData) {
                        super.onNext(responseData);
                        activity.binding.setFlag(false);
                        if (responseData.isSuccess()) {
                            SweetAlertHelper.showAlert(activity, SweetAlertDialog.SUCCESS_TYPE, activity.getString(R.string.message_account_info_updated), responseData.getMessage());
                            String customerName = responseData.getCustomerName();
                            String customerEmail = accountInfo.getEmail();
                            try {
                                SharedPreferences.Editor editor = SessionHelper.getPreferenceEditor(activity, "customerPreference");
                                editor.putString("customerName", customerName);
                                editor.putString("customerEmail", customerEmail);
                                editor.apply();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            SweetAlertHelper.showAlert(activity, SweetAlertDialog.ERROR_TYPE, activity.getString(R.string.something_went_wrong), responseData.getMessage());
                        }
                    }
                });
    }
}
