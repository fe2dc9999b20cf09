package com.lorvilia.mobikul.model.customer.signin;

/**
 * The e-mail of the forgot-password dialog, filled in from the sign-in form and edited in the
 * dialog.
 */
public class SignInForgetPasswordData {

    private String email;

    public SignInForgetPasswordData(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
