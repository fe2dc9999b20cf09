/*
 * Supplies home banner pages to a ViewPager. instantiateItem inflates and binds one page per
 * banner, adds its root view to the container and returns that root as the page key. destroyItem
 * removes that key again, and isViewFromObject matches a view against it by identity, so the page
 * count is simply the banner list's size.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ItemViewPagerHomeBannerBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.BannerImage;
import com.lorvilia.mobikul.presenter.HomeBannerHandler;

import java.util.List;

public final class BannerPagerAdapter extends PagerAdapter {

    private final Context context;
    private List<BannerImage> banners;

    public BannerPagerAdapter(Context context, List<BannerImage> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Inflating with attachToRoot false leaves the adding of the view to the explicit addView
        // call below.
        ItemViewPagerHomeBannerBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.item_view_pager_home_banner, container, false));
        binding.setBanner(banners.get(position));
        binding.setViewModel(new HomeBannerHandler());
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        // Mirror the banner for right-to-left Arabic layout
        if (SessionHelper.getLanguageCode(context).equals("ar")) {
            binding.bannerContainer.setRotationY(180);
        }
        // The returned root is the key later passed to destroyItem and isViewFromObject, which is
        // why both treat the object as the view itself.
        return binding.getRoot();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final int getCount() {
        return banners.size();
    }
}
