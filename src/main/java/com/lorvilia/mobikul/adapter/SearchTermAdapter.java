/*
 * Lists search terms, binding each row to its TermList and a new SearchTermHolder, then starting a
 * slide-in animation on the row. The slideLeft flag is adapter state shared by all rows, and it
 * flips on every bind.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ItemSearchTermBinding;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.presenter.SearchTermHolder;
import com.lorvilia.mobikul.model.search.TermList;

import java.util.List;

public final class SearchTermAdapter extends RecyclerView.Adapter<SearchTermAdapter.SearchTermViewHolder> {
    private final Context context;
    private final List<TermList> terms;
    /**
     * Tracks the direction for the next bind call, not for any particular position.
     */
    private boolean slideLeft = true;

    public SearchTermAdapter(Context context, List<TermList> terms) {
        this.context = context;
        this.terms = terms;
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }

    @Override
    public SearchTermViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SearchTermViewHolder(inflater.inflate(R.layout.item_search_term, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchTermViewHolder holder, int pos) {
        final TermList term = terms.get(pos);
        holder.binding.setTermModel(term);
        holder.binding.setViewModel(new SearchTermHolder(context));
        holder.binding.executePendingBindings();

        // alternate the slide-in direction between consecutive bound items
        if (slideLeft) {
            slideLeft = false;
            // Left uses the platform's built-in animation and right uses the app's own resource.
            ScreenUtils.setItemAnimation(holder.itemView, pos, android.R.anim.slide_in_left, context);
        } else {
            slideLeft = true;
            ScreenUtils.setItemAnimation(holder.itemView, pos, R.anim.slide_in_right, context);
        }
    }

    static final class SearchTermViewHolder extends RecyclerView.ViewHolder {
        private ItemSearchTermBinding binding;

        private SearchTermViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
