/*
 * Backs the start drawer's expandable category list: each parent row binds one CategoriesData and
 * each child row binds one SubCategory, through data-binding layouts inflated from a static
 * Context that the constructor sets. The category list goes to the expandable base class and is
 * also kept here, and parent binds read it by adapter position. A separate CategoriesImageData
 * list supplies each row's thumbnail by matching category id. Leaf categories open the
 * product-list activity on click, while categories with children hand the click to their holder,
 * which lets the superclass run first and then swaps the arrow drawable.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.databinding.DrawerStartCategoryBinding;
import com.lorvilia.mobikul.databinding.DrawerStartSubcategoryBinding;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.CategoriesData;
import com.lorvilia.mobikul.model.catalog.CategoriesImageData;
import com.lorvilia.mobikul.model.catalog.SubCategory;
import com.lorvilia.mobikul.presenter.ContextCodeHolder;

import java.util.List;

public final class CategoriesAdapter extends com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter {

    /**
     * Static, so every instance and the nested holders share it; each constructor call replaces
     * it, and CategoryViewHolder reads it for the language code.
     */
    static Context context;
    /**
     * The same list passed to the superclass; onBindParentViewHolder indexes into it, so it must
     * stay in the order the base class shows.
     */
    private List<CategoriesData> categories;
    /**
     * Searched in order on every parent bind; a category with no matching id gets a null image
     * URL.
     */
    private List<CategoriesImageData> categoryImages;

    public CategoriesAdapter(Context context, List<CategoriesData> categoryList, List<CategoriesImageData> categoryImages) {
        super(categoryList);
        CategoriesAdapter.context = context;
        this.categories = categoryList;
        this.categoryImages = categoryImages;
    }

    @Override
    public CategoryViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to parent, since the RecyclerView adds the row itself.
        return new CategoryViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_drawer_start_category, parent, false));
    }

    /**
     * Casts the library's child object to SubCategory, so every child a category exposes must be
     * one; the handler is built from the shared context and pos, the child's index inside its
     * parent.
     */
    @Override
    public void onBindChildViewHolder(com.bignerdranch.expandablerecyclerview.ChildViewHolder childHolder, int parentPosition, int pos, Object childObject) {
        SubCategoryViewHolder holder = (SubCategoryViewHolder) childHolder;
        SubCategory sub = (SubCategory) childObject;
        holder.binding.setSubCategory(sub);
        holder.binding.setHandler(new ContextCodeHolder(context, pos));
        // Applies the bindings now instead of on the next frame, so a recycled row does not
        // briefly show the previous values.
        holder.binding.executePendingBindings();
    }

    @Override
    public void onBindParentViewHolder(com.bignerdranch.expandablerecyclerview.ParentViewHolder groupHolder, int parentPosition, com.bignerdranch.expandablerecyclerview.model.Parent category) {
        CategoryViewHolder holder = (CategoryViewHolder) groupHolder;
        // Row data comes from this adapter's own categories list at the index that holder.getParentAdapterPosition()
        // gives, not from the category argument.
        final CategoriesData data = categories.get(holder.getParentAdapterPosition());
        holder.binding.setCategory(data);
        // Only leaf categories, those with no children, get this listener, which opens the product
        // list and then calls closeDrawers() on the drawer. Rows with children keep the holder's own onClick.
        if (data.getChildren().size() == 0) {
            holder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = CategoriesAdapter.context;
                    CategoriesAdapter.context.getApplicationContext();
                    Intent intent = new Intent(context, MobikulApplication.getCatalogProductActivityClass());
                    intent.putExtra("categoryId", data.getCategoryId());
                    intent.putExtra("categoryName", data.getName());
                    // Starts the product list first, then closes the drawer through the
                    // HomeActivity binding; the clicked view's context must be a HomeActivity or
                    // that cast throws ClassCastException.
                    context.startActivity(intent);
                    ((HomeActivity) v.getContext()).binding.drawerLayout.closeDrawers();
                }
            });
        } else {
            // A listener is set in both branches because holders are recycled: without this, a row
            // with children reusing a leaf's holder would keep the leaf's product-list listener.
            holder.binding.container.setOnClickListener(holder);
        }

        // First match wins: for categoryId 12 and images with ids 5, 12, 12, the loop stops at the
        // second entry and takes its thumbnail; with no match the URL stays null.
        String categoryImage = null;
        int categoryId = data.getCategoryId();
        for (CategoriesImageData image : categoryImages) {
            if (image.getId() == categoryId) {
                categoryImage = image.getThumbnail();
                break;
            }
        }
        holder.binding.setImageUrl(categoryImage);

        holder.binding.executePendingBindings();
    }

    @Override
    public SubCategoryViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new SubCategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_drawer_start_subcategory, parent, false));
    }

    /**
     * Parent row holder; its binding exposes the container that receives clicks and the arrow view
     * whose drawable tracks expansion.
     */
    static final class CategoryViewHolder extends com.bignerdranch.expandablerecyclerview.ParentViewHolder {

        private DrawerStartCategoryBinding binding;

        private CategoryViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }

        /**
         * After the superclass handles the click, isExpanded() picks the arrow: a down arrow when it
         * is true, a side arrow otherwise. For language code "ar" the drawable goes on the left and
         * uses the Arabic side arrow. Otherwise it goes on the right.
         */
        @Override
        public void onClick(View view) {
            super.onClick(view);
            if (isExpanded()) {
                if (SessionHelper.getLanguageCode(context).equals("ar")) {
                    binding.arrow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vector_down_arrow_wrapper, 0, 0, 0);
                } else {
                    binding.arrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vector_down_arrow_wrapper, 0);
                }
            } else {
                if (SessionHelper.getLanguageCode(context).equals("ar")) {
                    binding.arrow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vector_side_arrow_arabic_wrapper, 0, 0, 0);
                } else {
                    binding.arrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vector_side_arrow_wrapper, 0);
                }
            }

        }
    }

    /**
     * Child row holder that only keeps the binding for onBindChildViewHolder to fill.
     */
    static final class SubCategoryViewHolder extends com.bignerdranch.expandablerecyclerview.ChildViewHolder {

        private final DrawerStartSubcategoryBinding binding;

        private SubCategoryViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
