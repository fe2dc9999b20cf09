package com.lorvilia.mobikul.model.catalog;

import android.databinding.BaseObservable;

/**
 * One swatch of a configurable attribute, built from the product's swatch JSON. type tells
 * whether value is a colour, an image URL or text. Its row observes enabled (32) and selected (59).
 */
public class SwatchData extends BaseObservable {

    private String id;

    private String type;

    private String value;

    private int position;

    private boolean enabled;

    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(32);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(59);
    }
}
