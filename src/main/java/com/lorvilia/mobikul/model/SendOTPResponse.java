package com.lorvilia.mobikul.model;

/**
 * Answer of the OTP calls (send, verify, forgot-verify, verify-and-update); only success and
 * message are read.
 */
public class SendOTPResponse extends BaseModel {
}
