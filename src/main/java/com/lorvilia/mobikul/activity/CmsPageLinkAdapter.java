/*
 * Shows a list of CMS page entries in a RecyclerView, one data-bound item_cms_page_link row per
 * entry. The adapter reads the list it was given by position, and each bind gives the row its
 * entry plus a new ContextHolder, built from the adapter's context, as its handler.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.CmsPageLinkBinding;
import com.lorvilia.mobikul.model.catalog.CMSPageData;
import com.lorvilia.mobikul.presenter.ContextHolder;

import java.util.List;

public final class CmsPageLinkAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<CMSPageData> cmsPages;

    public CmsPageLinkAdapter(Context context, List<CMSPageData> cmsPages) {
        this.context = context;
        this.cmsPages = cmsPages;
    }

    @Override
    public int getItemCount() {
        return cmsPages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        return new CmsPageViewHolder(inflater.inflate(R.layout.item_cms_page_link, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CmsPageViewHolder holder = (CmsPageViewHolder) viewHolder;
        //noinspection UnnecessaryLocalVariable
        CMSPageData cmsPage = cmsPages.get(position);
        holder.cmsPageBinding.setCmsPage(cmsPage);
        holder.cmsPageBinding.setHandler(new ContextHolder(context));
        // Applies the new variables at once rather than on the next frame, so a recycled row never
        // briefly shows the previous entry.
        holder.cmsPageBinding.executePendingBindings();
    }

    static final class CmsPageViewHolder extends RecyclerView.ViewHolder {
        private CmsPageLinkBinding cmsPageBinding;

        private CmsPageViewHolder(View itemView) {
            super(itemView);
            // The holder keeps the binding so each bind can set variables without looking up views
            // again.
            cmsPageBinding = DataBindingUtil.bind(itemView);
        }
    }
}
