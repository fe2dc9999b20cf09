package com.lorvilia.mobikul.model.search;

/**
 * One row of the drawer's search menu: name, icon and the type its click handler switches on.
 */
public class NavDrawerStartSearchMenuData {

    private String name;

    private int drawableId;

    private int type;

    public String getName() {
        return name;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getType() {
        return type;
    }
}
