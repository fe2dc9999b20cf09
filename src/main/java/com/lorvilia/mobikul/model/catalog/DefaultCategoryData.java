/*
 * Describes the store's default category as the server sends it: id, parent id, name, active flag,
 * position and level, all kept as strings, plus a list of child categories under the JSON key
 * children. Gson fills it from the exposed keys, and Parcel support lets it travel nested inside
 * HomePageResponseData. The write and read sides must keep the same field order, with the child
 * list last.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DefaultCategoryData implements Parcelable {

    @Expose
    @SerializedName(value = "category_id")
    private String categoryId;
    @Expose
    @SerializedName(value = "parent_id")
    private String parentId;
    @Expose
    @SerializedName(value = "name")
    private String name;
    @Expose
    @SerializedName(value = "is_active")
    private String isActive;
    @Expose
    @SerializedName(value = "position")
    private String position;
    @Expose
    @SerializedName(value = "level")
    private String level;
    /**
     * Exposed through getCategoriesData and setCategoriesData rather than accessors named after
     * the field; it can be null when the JSON gives no children.
     */
    @Expose
    @SerializedName(value = "children")
    private List<CategoriesData> children = null;

    public List<CategoriesData> getCategoriesData() {
        return children;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPosition() {
        return position;
    }

    public void setCategoriesData(List<CategoriesData> categoriesData) {
        this.children = categoriesData;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.parentId);
        dest.writeString(this.name);
        dest.writeString(this.isActive);
        dest.writeString(this.position);
        dest.writeString(this.level);
        // Writes a length and then each child through its own writeToParcel. A null list is
        // written as length -1, which createTypedArrayList below turns back into null rather than
        // an empty list.
        dest.writeTypedList(this.children);
    }

    protected DefaultCategoryData(Parcel in) {
        this.categoryId = in.readString();
        this.parentId = in.readString();
        this.name = in.readString();
        this.isActive = in.readString();
        this.position = in.readString();
        this.level = in.readString();
        // Needs CategoriesData.CREATOR to rebuild each child, and must be the last read so it
        // lines up with the last write above.
        this.children = in.createTypedArrayList(CategoriesData.CREATOR);
    }

    public static final Creator<DefaultCategoryData> CREATOR = new Creator<DefaultCategoryData>() {
        @Override
        public DefaultCategoryData createFromParcel(Parcel source) {
            return new DefaultCategoryData(source);
        }

        @Override
        public DefaultCategoryData[] newArray(int size) {
            return new DefaultCategoryData[size];
        }
    };
}
