/*
 * Holds the sender name, email, message and invitee list for sharing a product by email; the three
 * string getters turn null into an empty string so callers need no null checks.
 */
package com.lorvilia.mobikul.model.product;

import java.util.ArrayList;

/**
 * ProductEmailData Model class encapsulates all the Email string required to send product as Email.
 */
public class ProductEmailData {

    private String email;
    private ArrayList<InviteeItem> inviteeItemsList = new ArrayList<>();
    private String message;
    private String name;

    public String getEmail() {
        return (email == null ? "" : email);
    }

    public ArrayList<InviteeItem> getInviteeItemsList() {
        return inviteeItemsList;
    }

    public String getMessage() {
        return (message == null ? "" : message);
    }

    public String getName() {
        return (name == null ? "" : name);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The list starts empty, but passing null here makes getInviteeItemsList return null.
     */
    public void setInviteeItemsList(ArrayList<InviteeItem> inviteeItemsList) {
        this.inviteeItemsList = inviteeItemsList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }
}
