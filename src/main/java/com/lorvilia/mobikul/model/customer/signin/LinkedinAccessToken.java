package com.lorvilia.mobikul.model.customer.signin;

/**
 * Answer of the LinkedIn access-token request. No field of it is read.
 */
public class LinkedinAccessToken {
}
