/*
 * Lists attribute values as text rows for product comparison, removing style blocks from each
 * string before it is bound.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.CompareProductsAttributeValueBinding;

import java.util.ArrayList;

/**
 * Compare Attribute Adapter class
 */

public final class CompareAttributeAdapter extends RecyclerView.Adapter {

    /**
     * Raw strings that may contain markup; read on each bind and never changed here.
     */
    private final ArrayList<String> items;
    private final Context context;

    public CompareAttributeAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_compare_products_attribute_value, parent, false);
        return new CompareAttributeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompareAttributeViewHolder compareAttributeViewHolder = (CompareAttributeViewHolder) holder;
        String item = items.get(position);
        // The lazy pattern removes each "<style" ... "</style>" block separately, and it works
        // across line breaks because [\s\S] matches newlines. For
        // "a<style>x</style>b<style>y</style>c" the result is "abc", with no single match spanning
        // both blocks. Any other markup stays in the value.
        compareAttributeViewHolder.binding.setAttributeValue(item.replaceAll("<style([\\s\\S]+?)</style>", ""));
        compareAttributeViewHolder.binding.executePendingBindings();
    }

    static final class CompareAttributeViewHolder extends RecyclerView.ViewHolder {

        private CompareProductsAttributeValueBinding binding;

        private CompareAttributeViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
