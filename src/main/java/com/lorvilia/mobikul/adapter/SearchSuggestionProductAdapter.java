/*
 * Lists product suggestions for a search. Each row is bound to a SuggestionProductData and to a
 * new SuggestionProductHolder built with the context and that same suggestion. The list field is
 * public and can be replaced, and getItemCount reads whatever list it holds at the time.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ItemSearchSuggestionProductBinding;
import com.lorvilia.mobikul.presenter.SuggestionProductHolder;
import com.lorvilia.mobikul.model.extra.SuggestionProductData;

import java.util.List;

public final class SearchSuggestionProductAdapter extends RecyclerView.Adapter<SearchSuggestionProductAdapter.SearchSuggestionProductViewHolder> {
    private final Context context;
    /**
     * Swapping or editing this list needs a notify call from the caller, because the adapter has
     * no setter that would make one.
     */
    public List<SuggestionProductData> suggestions;


    public SearchSuggestionProductAdapter(Context context, List<SuggestionProductData> suggestions) {
        this.context = context;
        this.suggestions = suggestions;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public SearchSuggestionProductAdapter.SearchSuggestionProductViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_search_suggestion_product, parent, false);
        return new SearchSuggestionProductAdapter.SearchSuggestionProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchSuggestionProductAdapter.SearchSuggestionProductViewHolder holder, final int pos) {
        // No executePendingBindings follows, so the values reach the views at the next binding
        // pass, not during this call.
        holder.binding.setSuggestion(suggestions.get(pos));
        // Each bind makes a new holder, so a recycled row never points at the suggestion it showed
        // before.
        holder.binding.setViewModel(new SuggestionProductHolder(context, suggestions.get(pos)));
    }

    static final class SearchSuggestionProductViewHolder extends RecyclerView.ViewHolder {
        private final ItemSearchSuggestionProductBinding binding;

        private SearchSuggestionProductViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
