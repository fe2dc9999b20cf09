/*
 * Lists search tag suggestions, binding each row to a SuggestionTagData and to a new
 * SuggestionTagHolder made from the context and that tag. It has the same shape as the product
 * suggestion adapter.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ItemSearchSuggestionTagsBinding;
import com.lorvilia.mobikul.presenter.SuggestionTagHolder;
import com.lorvilia.mobikul.model.extra.SuggestionTagData;

import java.util.List;

public final class SearchSuggestionTagAdapter extends RecyclerView.Adapter<SearchSuggestionTagAdapter.SearchSuggestionTagViewHolder> {
    private final Context context;
    /**
     * Public and non-final, so callers can swap the list; any change must be followed by a notify
     * call.
     */
    public List<SuggestionTagData> suggestions;


    public SearchSuggestionTagAdapter(Context context, List<SuggestionTagData> suggestions) {
        this.context = context;
        this.suggestions = suggestions;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public SearchSuggestionTagViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_search_suggestion_tags, parent, false);
        return new SearchSuggestionTagViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchSuggestionTagViewHolder holder, final int pos) {
        // Bindings are not flushed here, so the row's content updates on the next binding pass.
        holder.binding.setTagData(suggestions.get(pos));
        // A new holder on every bind keeps each recycled row tied to the tag it currently shows.
        holder.binding.setViewModel(new SuggestionTagHolder(context, suggestions.get(pos)));
    }

    static final class SearchSuggestionTagViewHolder extends RecyclerView.ViewHolder {
        private final ItemSearchSuggestionTagsBinding binding;

        private SearchSuggestionTagViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
