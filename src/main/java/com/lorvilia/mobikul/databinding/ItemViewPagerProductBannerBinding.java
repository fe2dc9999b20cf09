/*
 * Shows one image of a product's gallery in a pager and opens a full-screen gallery at that image
 * when it is tapped. Four setters store the view model, image, position and product name and set
 * bits 0x1, 0x2, 0x4 and 0x8; the constructor starts with 0x10 for the first bind.
 * executeBindings() attaches the click listener on the first bind only and reloads the large image
 * when the image or first-bind bit is set. So position, name and view model matter only at tap
 * time, where the handler reads them fresh.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.lorvilia.mobikul.activity.FullScreenImageScrollActivity;
import com.lorvilia.mobikul.model.product.ImageGalleryData;

import java.util.ArrayList;

public final class ItemViewPagerProductBannerBinding extends android.databinding.ViewDataBinding
    implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final ImageView bannerImage;

    private final View.OnClickListener mClickListener;
    private ImageGalleryData image;
    private String productName;
    private Integer position;
    private com.lorvilia.mobikul.presenter.ImageGalleryHolder viewModel;
    /**
     * Guarded by synchronized(this). Bit 0x10 is the first bind.
     */
    private long dirtyFlags = -1;

    private ItemViewPagerProductBannerBinding(android.databinding.DataBindingComponent bindingComponent,
                                      View root) {
        super(bindingComponent, root, 0);
        // One tagged view: the root ImageView itself, at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.bannerImage = (android.widget.ImageView) bindings[0];
        this.bannerImage.setTag(null);
        setRootTag(root);
        mClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public static ItemViewPagerProductBannerBinding bind(View view,
            android.databinding.DataBindingComponent component) {
        if (!"layout/item_view_pager_product_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemViewPagerProductBannerBinding(component, view);
    }
    // No observed fields in this layout
    @Override
    protected final boolean onFieldChange(int localFieldId,
                              int fieldId) {
        return false;
    }
    // Applies the pending values to the views
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ImageGalleryData image = this.image;
        String largeImage = null;
        // Mask 0x12 covers the image and first-bind bits. A null image leaves largeImage null.
        if ((dirtyFlags & 0x12L) != 0) {
            if (image != null) {
                largeImage = image.getLargeImage();
            }
        }
        // The listener never changes, so it is attached on the first bind only.
        if ((dirtyFlags & 0x10L) != 0) {
            this.bannerImage.setOnClickListener(mClickListener);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            com.lorvilia.mobikul.helper.ImageLoaderHelper.loadImage(this.bannerImage, largeImage, null);
        }
    }
    // Whether bindings are waiting to be applied
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    // Opens the full screen gallery at the tapped image
    @Override
    public final void _internalCallbackOnClick(int mId, View mView) {
        final com.lorvilia.mobikul.presenter.ImageGalleryHolder viewModel = this.viewModel;
        final Integer position = this.position;
        final String productName = this.productName;

        if ((viewModel != null)) {
            // position is unboxed here, outside the try, so it must be set before a tap.
            int positionInternal = position;
            try {
                // Both lists are built from viewModel.images in the same order, so index i in each
                // belongs to the same gallery entry. position is passed as an index into them.
                ArrayList<String> largeImages = new ArrayList<>();
                ArrayList<String> smallImages = new ArrayList<>();
                for (ImageGalleryData data : viewModel.images) {
                    largeImages.add(data.getLargeImage());
                    smallImages.add(data.getSmallImage());
                }
                Intent intent = new Intent(mView.getContext(), FullScreenImageScrollActivity.class);
                intent.putExtra("productName", productName);
                intent.putExtra("position", positionInternal);
                intent.putStringArrayListExtra("smallImageGalleryData", smallImages);
                intent.putStringArrayListExtra("largeImageGalleryData", largeImages);
                mView.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public final void setViewModel(com.lorvilia.mobikul.presenter.ImageGalleryHolder imageHolder) {
        this.viewModel = imageHolder;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public final void setImage(ImageGalleryData image) {
        this.image = image;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public final void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public final void setProductName(String productName) {
        this.productName = productName;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
}
