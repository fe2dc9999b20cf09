package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.FullScreenImageScrollBinding;
import com.lorvilia.mobikul.databinding.ProductSmallImageViewBinding;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;

import java.util.ArrayList;

/**
 * The product gallery in full screen: "largeImageGalleryData" in a pager opened at "position",
 * "smallImageGalleryData" as a row of thumbnails below that jump to their image, and
 * "productName" as the title.
 */
public class FullScreenImageScrollActivity extends BaseActivity {

    public FullScreenImageScrollBinding binding;
    private ArrayList<String> largeImages;
    private ArrayList<String> smallImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_image_scroll);
        enableHomeButton();
        setToolbarTitle(getIntent().getStringExtra("productName"));
        largeImages = getIntent().getStringArrayListExtra("largeImageGalleryData");
        smallImages = getIntent().getStringArrayListExtra("smallImageGalleryData");
        if (largeImages == null) {
            largeImages = new ArrayList<>();
        }
        if (smallImages == null) {
            smallImages = new ArrayList<>();
        }

        binding.fullScreenProductViewPager.setAdapter(new LargeImagePagerAdapter());
        for (int i = 0; i < smallImages.size(); i++) {
            ProductSmallImageViewBinding smallImageBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.item_product_small_image_view, binding.smallImageContainer, false);
            smallImageBinding.setImageUrl(smallImages.get(i));
            smallImageBinding.executePendingBindings();
            final int position = i;
            smallImageBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.fullScreenProductViewPager.setCurrentItem(position);
                }
            });
            binding.smallImageContainer.addView(smallImageBinding.getRoot());
        }
        binding.fullScreenProductViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markSelected(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        binding.fullScreenProductViewPager.setCurrentItem(position);
        markSelected(position);
    }

    /**
     * Marks the thumbnail of the image shown.
     */
    private void markSelected(int position) {
        for (int i = 0; i < binding.smallImageContainer.getChildCount(); i++) {
            binding.smallImageContainer.getChildAt(i).setSelected(i == position);
        }
    }

    private final class LargeImagePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoaderHelper.loadImage(imageView, largeImages.get(position), null);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return largeImages.size();
        }
    }
}
