/*
 * A drawer category group that Gson fills from "category_id", "name" and "children". It parcels
 * itself together with its SubCategory list, and it serves as a Parent for the expandable recycler
 * list. getChildList hands back the same children list, so the list the drawer shows and the list
 * the parcel carries are one object.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A top category of the drawer, with its subcategories in children.
 */
public class CategoriesData implements Parcelable, com.bignerdranch.expandablerecyclerview.model.Parent<SubCategory> {

    @Expose
    @SerializedName(value = "category_id")
    private int categoryId;

    @Expose
    @SerializedName(value = "name")
    private String name;

    /**
     * Stays null if the answer has no "children" key, and the expandable list then gets null as
     * the child list.
     */
    @Expose
    @SerializedName(value = "children")
    private List<SubCategory> children = null;

    public CategoriesData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CategoriesData(Parcel in) {
        categoryId = in.readInt();
        name = in.readString();
        // Rebuilds each child through SubCategory.CREATOR. A list written as null by
        // writeTypedList comes back as null, not empty.
        children = in.createTypedArrayList(SubCategory.CREATOR);
    }

    public static final Creator<CategoriesData> CREATOR = new Creator<CategoriesData>() {
        @Override
        public CategoriesData createFromParcel(Parcel in) {
            return new CategoriesData(in);
        }

        @Override
        public CategoriesData[] newArray(int size) {
            return new CategoriesData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(name);
        // Written last, after categoryId and name, matching the read order of the parcel
        // constructor.
        dest.writeTypedList(children);
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public List<SubCategory> getChildren() {
        return children;
    }

    /** The drawer's expandable list shows these under the group's row. */
    @Override
    public List<SubCategory> getChildList() {
        return children;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every group starts collapsed; its children appear only once the row is expanded.
        return false;
    }
}
