package com.lorvilia.mobikul.model.search;

/**
 * One row of the drawer's search menu: name, icon and the type its click handler switches on.
 */
public class NavDrawerStartSearchMenuData {

    private String name;

    private int drawableId;

    private int type;

    public NavDrawerStartSearchMenuData(String name, int drawableId, int type) {
        this.name = name;
        this.drawableId = drawableId;
        this.type = type;
    }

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
