/*
 * Backs the start drawer's expandable store list: each StoreData parent binds as a group row, and
 * each Store child binds as a store row marked selected when its id equals the session's current
 * store id. A static Context set by the constructor is used for inflation, for the session lookup,
 * which requires it to be a BaseActivity, and by the group holder for the language code. The group
 * holder lets the expandable superclass handle the click first and then swaps the arrow on the
 * name view.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.databinding.DrawerStartStoreBinding;
import com.lorvilia.mobikul.databinding.DrawerStartStoreViewBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.Store;
import com.lorvilia.mobikul.model.catalog.StoreData;
import com.lorvilia.mobikul.presenter.EmptyCarrier;

import java.util.List;

public final class StoreAdapter extends com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter {

    /**
     * Static, so it is shared by every instance and by the nested holders; each constructor call
     * replaces it.
     */
    static Context context;

    public StoreAdapter(Context context, List<StoreData> categories) {
        super(categories);
        // Assigns the static field through this, so it changes the context seen by all instances.
        this.context = context;
    }

    @Override
    public StoreGroupViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        return new StoreGroupViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_drawer_start_store, parent, false));
    }

    @Override
    public void onBindChildViewHolder(com.bignerdranch.expandablerecyclerview.ChildViewHolder childHolder, int parentPosition, int pos, Object childObject) {
        final StoreChildViewHolder holder = (StoreChildViewHolder) childHolder;
        final Store store = (Store) childObject;

        // Reads the current store id again on every child bind; the cast requires the adapter's
        // context to be a BaseActivity.
        int currStoreId = SessionHelper.getStoreId(((BaseActivity) context).getApplication());
        // For current id 3, store 3 binds selected true and every other store false; both branches
        // are set so a recycled row loses an earlier selection.
        if (store.getId() == currStoreId) {
            holder.binding.setSelected(true);
        } else {
            holder.binding.setSelected(false);
        }

        holder.binding.setStore(store);
        // EmptyCarrier takes no arguments, so the row handler gets no context from here.
        holder.binding.setHandler(new EmptyCarrier());
        holder.binding.executePendingBindings();
    }

    @Override
    public void onBindParentViewHolder(com.bignerdranch.expandablerecyclerview.ParentViewHolder groupHolder, int parentPosition, com.bignerdranch.expandablerecyclerview.model.Parent category) {
        StoreGroupViewHolder holder = (StoreGroupViewHolder) groupHolder;
        // Unlike CategoriesAdapter, the row data is the parent object the library passes, cast to
        // StoreData.
        StoreData data = (StoreData) category;
        holder.binding.setStoreData(data);
        holder.binding.executePendingBindings();
    }

    @Override
    public StoreChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new StoreChildViewHolder(LayoutInflater.from(context).inflate(R.layout.item_drawer_start_store_view, parent, false));
    }

    static final class StoreChildViewHolder extends com.bignerdranch.expandablerecyclerview.ChildViewHolder {

        private final DrawerStartStoreViewBinding binding;

        private StoreChildViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Group row holder; its binding's name view also carries the expand arrow.
     */
    static final class StoreGroupViewHolder extends com.bignerdranch.expandablerecyclerview.ParentViewHolder {

        private final DrawerStartStoreBinding binding;

        private StoreGroupViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }

        /**
         * Same arrow rules as the category rows, but the drawable sits on the name view. When isExpanded() is
         * true it shows a down arrow, otherwise a side arrow. For "ar" it goes on the left and uses
         * the Arabic side arrow.
         */
        @Override
        public void onClick(View view) {
            super.onClick(view);
            if (isExpanded()) {
                if (SessionHelper.getLanguageCode(context).equals("ar")) {
                    binding.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vector_down_arrow_wrapper, 0, 0, 0);
                } else {
                    binding.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vector_down_arrow_wrapper, 0);
                }
            } else {
                if (SessionHelper.getLanguageCode(context).equals("ar")) {
                    binding.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vector_side_arrow_arabic_wrapper, 0, 0, 0);
                } else {
                    binding.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vector_side_arrow_wrapper, 0);
                }
            }
        }
    }
}
