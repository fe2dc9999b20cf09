/*
 * Models one node of a category tree. Gson maps the snake_case JSON keys onto the fields, and
 * children holds nested nodes of the same type. Parcelling is recursive: writeToParcel writes the
 * child list with writeTypedList, which parcels each child through its own writeToParcel, and the
 * constructor rebuilds the children through CREATOR. Reading must follow the writing order field
 * for field.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class SubCategory implements Parcelable {

    @Expose
    @SerializedName(value = "category_id")
    private int categoryId;

    /**
     * Kept as a String while categoryId is an int, so comparing a node's parentId with another
     * node's categoryId needs a conversion.
     */
    @Expose
    @SerializedName(value = "parent_id")
    private String parentId;

    @Expose
    @SerializedName(value = "name")
    private String name;

    @SuppressWarnings("unused")
    @Expose
    @SerializedName(value = "is_active")
    private String isActive;

    @SuppressWarnings("unused")
    @Expose
    @SerializedName(value = "position")
    private String position;

    @SuppressWarnings("unused")
    @Expose
    @SerializedName(value = "level")
    private String level;

    /**
     * Null when the JSON has no "children" key. A null list is parcelled and restored as null, not
     * as an empty list.
     */
    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName(value = "children")
    private List<SubCategory> children = null;

    /**
     * Lets code create an empty node and fill it through the setters.
     */
    public SubCategory() {
    }

    /**
     * Reads the six scalar fields in the order writeToParcel writes them, before the child list.
     */
    protected SubCategory(Parcel in) {
        categoryId = in.readInt();
        parentId = in.readString();
        name = in.readString();
        isActive = in.readString();
        position = in.readString();
        level = in.readString();
        // Uses this class's own CREATOR for each element, so the whole subtree is rebuilt
        // depth-first. This must stay the last read because children are written last.
        children = in.createTypedArrayList(SubCategory.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(parentId);
        dest.writeString(name);
        dest.writeString(isActive);
        dest.writeString(position);
        dest.writeString(level);
        // Each child writes its own children in turn, so the parcel holds the entire subtree and
        // grows with its depth and breadth.
        dest.writeTypedList(children);
    }

    public static final Creator<SubCategory> CREATOR = new Creator<SubCategory>() {
        @Override
        public SubCategory createFromParcel(Parcel in) {
            return new SubCategory(in);
        }

        @Override
        public SubCategory[] newArray(int size) {
            return new SubCategory[size];
        }
    };

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @SuppressWarnings("unused")
    public String getPosition() {
        return position;
    }

    @SuppressWarnings("unused")
    public void setPosition(String position) {
        this.position = position;
    }

    @SuppressWarnings("unused")
    public String getIsActive() {
        return isActive;
    }

    @SuppressWarnings("unused")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @SuppressWarnings("unused")
    public String getLevel() {
        return level;
    }

    @SuppressWarnings("unused")
    public void setLevel(String level) {
        this.level = level;
    }

    public List<SubCategory> getChildren() {
        return children;
    }

    public void setChildren(List<SubCategory> children) {
        this.children = children;
    }
}
