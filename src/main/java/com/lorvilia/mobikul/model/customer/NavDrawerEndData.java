package com.lorvilia.mobikul.model.customer;

/**
 * Name and e-mail shown in the logged-in header of the end drawer, taken from the session.
 */
public class NavDrawerEndData {

    private String customerName;

    private String customerEmail;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }
}
