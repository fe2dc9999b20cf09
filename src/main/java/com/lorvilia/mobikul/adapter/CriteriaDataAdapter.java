/*
 * Shows a list of strings, one per row, binding each string directly into the row layout.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.CriteriaDataBinding;

import java.util.List;

public final class CriteriaDataAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> items;


    public CriteriaDataAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before its data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_criteria_data, parent, false);
        return new CriteriaDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CriteriaDataViewHolder criteriaDataViewHolder = (CriteriaDataViewHolder) holder;
        // There is no executePendingBindings call here, so the text is applied on the binding's
        // next scheduled pass rather than immediately.
        criteriaDataViewHolder.binding.setCriteriaData(items.get(position));
    }

    /*View holder class*/
    public final class CriteriaDataViewHolder extends RecyclerView.ViewHolder {

        private CriteriaDataBinding binding;

        /**
         * The holder is an inner class, so it keeps a reference to its adapter; it binds the
         * inflated view once, when it is created.
         */
        public CriteriaDataViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }
    }
}
