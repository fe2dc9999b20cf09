/*
 * Pages through a product's gallery images with a PagerAdapter. It inflates one banner view per
 * page and binds it to that image, its position, the shared product label and an
 * ImageGalleryHolder built over the whole image list. The inflated root doubles as the page key:
 * instantiateItem adds it to the container and returns it, isViewFromObject matches by identity,
 * and destroyItem removes that same view.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ItemViewPagerProductBannerBinding;
import com.lorvilia.mobikul.presenter.ImageGalleryHolder;
import com.lorvilia.mobikul.model.product.ImageGalleryData;

import java.util.ArrayList;

public final class ImageGalleryPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<ImageGalleryData> images;
    private String label;

    public ImageGalleryPagerAdapter(Context context, String label, ArrayList<ImageGalleryData> images) {
        this.context = context;
        this.label = label;
        this.images = images;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        final ItemViewPagerProductBannerBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.item_view_pager_product_banner, container, false));
        binding.setPosition(position);
        ImageGalleryData image = images.get(position);
        binding.setImage(image);
        binding.setProductName(label);
        // Each page gets a new holder, and every holder is given the whole list rather than only
        // this page's image.
        binding.setViewModel(new ImageGalleryHolder(images));
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
