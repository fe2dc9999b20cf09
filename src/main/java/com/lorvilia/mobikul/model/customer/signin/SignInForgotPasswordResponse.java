/*
 * Names the forgot-password response as a BaseModel type that adds no fields of its own.
 */
package com.lorvilia.mobikul.model.customer.signin;

import com.lorvilia.mobikul.model.BaseModel;

public class SignInForgotPasswordResponse extends BaseModel {
}
