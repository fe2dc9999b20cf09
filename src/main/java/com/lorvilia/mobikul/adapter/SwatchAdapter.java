/*
 * Shows one product attribute's swatches inside the quick-view fragment. Each bind stamps the
 * swatch with its index and attaches a SwatchState holding the fragment, the attribute id, the
 * multi-select flag and the same swatch list. Every row's handler therefore sees the whole set
 * rather than only its own swatch.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ItemAttributeSwatchBinding;
import com.lorvilia.mobikul.fragments.ProductQuickViewFragment;
import com.lorvilia.mobikul.model.catalog.SwatchData;
import com.lorvilia.mobikul.presenter.SwatchState;

import java.util.ArrayList;

/**
 * Custom swatch list adapter.
 */

public final class SwatchAdapter extends RecyclerView.Adapter {

    private ProductQuickViewFragment fragment;

    private int attributeId;
    private boolean multiSelect;
    /**
     * Public, and shared by reference with each SwatchState built in onBindViewHolder.
     */
    public ArrayList<SwatchData> swatches;

    public SwatchAdapter(ProductQuickViewFragment fragment, int attributeId, boolean multiSelect, ArrayList<SwatchData> swatches) {
        this.fragment = fragment;
        this.attributeId = attributeId;
        this.multiSelect = multiSelect;
        this.swatches = swatches;
    }

    @Override
    public int getItemCount() {
        return swatches.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the fragment's context, so the fragment must be attached when rows are
        // created.
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_attribute_swatch, parent, false);
        return new SwatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SwatchViewHolder swatchViewHolder = (SwatchViewHolder) holder;
        SwatchData swatch = swatches.get(position);
        swatch.setPosition(position);
        swatchViewHolder.binding.setSwatch(swatch);
        // This adapter always passes null as the second argument.
        swatchViewHolder.binding.setHandler(new SwatchState(fragment, null, attributeId, multiSelect, swatches));
        swatchViewHolder.binding.executePendingBindings();
    }

    static final class SwatchViewHolder extends RecyclerView.ViewHolder {

        private ItemAttributeSwatchBinding binding;

        private SwatchViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
