package com.lorvilia.mobikul.model;

/**
 * One row of an index or nav drawer list: its label, its icon and the type its click handler
 * switches on. Built by the app, not parsed.
 */
public class IndexRvDataModel {

    private String label;

    private int imageId;

    private int type;

    public IndexRvDataModel(String label, int imageId, int type) {
        this.label = label;
        this.imageId = imageId;
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public int getImageId() {
        return imageId;
    }

    public int getType() {
        return type;
    }
}
