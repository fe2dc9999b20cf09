package com.lorvilia.mobikul.model.product;

/**
 * One recipient of the share-product form, filled in by the user; position is its row.
 */
public class InviteeItem {

    private String name;

    private String email;

    private int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
