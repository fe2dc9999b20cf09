/*
 * Holds the state of the forgot-password phone flow, shared by the listener classes in this
 * package: the phone form binding, the entered number and OTP, the OTP dialog and a touch flag for
 * number validation. SendOtpClickListener fills in the number and opens the OTP dialog, whose
 * Verify button calls verifyOtp. On success verifyOtp opens ChangePasswordActivity with the number
 * and code and closes that dialog.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.activity.ChangePasswordActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.EnterNumberDialogBinding;
import com.lorvilia.mobikul.databinding.EnterOtpDialogLayoutBinding;
import com.lorvilia.mobikul.model.SendOTPResponse;

/**
 * Helper class to keep forms logic to the project.
 */
public final class ForgotPasswordHelper {

    public String mobileNumber;
    /**
     * Must be assigned before the form listeners run, since they read its phone field or country
     * picker directly.
     */
    public EnterNumberDialogBinding formBinding;
    public Context context;
    String otp;
    /**
     * Set by SendOtpClickListener after an OTP is sent; verifyOtp dismisses it on success, so it
     * is set by the time verification can be triggered.
     */
    android.support.v7.app.AlertDialog otpDialog;
    public EnterOtpDialogLayoutBinding otpDialogBinding;
    /**
     * -1 until the number field is touched; TouchFocusListener sets 0, and
     * NumberFocusChangeListener resets it to -1 after flagging an invalid number.
     */
    int numberFocusState = -1;


    public ForgotPasswordHelper(Context context) {
        this.context = context;
    }

    public final void verifyOtp(EnterOtpDialogLayoutBinding binding, String mobile, String otp) {
        int storeId = SessionHelper.getStoreId(context);
        NetworkClient.getRetrofit().create(ApiInterface.class)
                .forgetVerifyOtp(mobile, storeId, otp).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onNext(Object responseBody) {
                        SendOTPResponse registerResponse = (SendOTPResponse) responseBody;
                        super.onNext(registerResponse);
                        binding.progressBar.setVisibility(View.INVISIBLE);
                        // On a failed check the server message is shown and the OTP dialog stays
                        // open for another try.
                        if (!registerResponse.getSuccess()) {
                            ToastHelper.showToast(context, registerResponse.message, Toast.LENGTH_SHORT, 0);
                        } else {
                            Intent intent = new Intent(context, ChangePasswordActivity.class);
                            intent.putExtra("mobile", mobile);
                            intent.putExtra("otp", otp);
                            context.startActivity(intent);
                            otpDialog.dismiss();
                        }
                    }
                });
    }
}
