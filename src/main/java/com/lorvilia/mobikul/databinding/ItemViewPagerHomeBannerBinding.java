/*
 * Shows one home-page banner image and, when it is tapped, opens the product or category the
 * banner points to. setViewModel() and setBanner() store their values and set dirty bits 0x1 and
 * 0x2; the constructor starts with 0x4 for the first bind. executeBindings() attaches the single
 * click listener only on that first bind, and reloads the image whenever the banner or first-bind
 * bit is set. The tap handler reads the current banner and view model, and of the view model it
 * needs only that it is non-null.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.BannerImage;

public final class ItemViewPagerHomeBannerBinding extends android.databinding.ViewDataBinding
    implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final ImageView bannerImage;
    public final RelativeLayout bannerContainer;

    private final View.OnClickListener mClickListener;
    private BannerImage banner;
    private com.lorvilia.mobikul.presenter.HomeBannerHandler viewModel;
    /**
     * Guarded by synchronized(this). Bit 0x1 is the view model, 0x2 the banner and 0x4 the first
     * bind.
     */
    private long dirtyFlags = -1;

    private ItemViewPagerHomeBannerBinding(android.databinding.DataBindingComponent bindingComponent,
                                           View root) {
        // Zero observable slots: nothing here is watched for changes, so only the setters trigger
        // rebinds.
        super(bindingComponent, root, 0);
        // Two tagged views: the container at index 0 and the image at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.bannerImage = (android.widget.ImageView) bindings[1];
        this.bannerImage.setTag(null);
        this.bannerContainer = (android.widget.RelativeLayout) bindings[0];
        this.bannerContainer.setTag(null);
        setRootTag(root);
        mClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static ItemViewPagerHomeBannerBinding bind(View view,
                                               android.databinding.DataBindingComponent component) {
        // Only a root tagged with exactly this layout's tag string is accepted; anything else
        // throws with the tag in the message.
        if (!"layout/item_view_pager_home_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemViewPagerHomeBannerBinding(component, view);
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

        BannerImage banner = this.banner;

        String url = null;
        // Mask 0x6 covers the banner and first-bind bits. A view-model change alone (0x1) reloads
        // nothing, and a null banner leaves url null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (banner != null) {
                url = banner.getUrl();
            }
        }

        // The listener never changes, so it is attached on the first bind only.
        if ((dirtyFlags & 0x4L) != 0) {
            this.bannerImage.setOnClickListener(mClickListener);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            com.lorvilia.mobikul.helper.ImageLoaderHelper.loadImage(this.bannerImage, url, null);
        }
    }

    // Whether bindings are waiting to be applied
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    // Opens the product or category the banner points to
    @Override
    public final void _internalCallbackOnClick(int mId, View callbackArg_0) {
        final BannerImage banner = this.banner;
        final com.lorvilia.mobikul.presenter.HomeBannerHandler viewModel = this.viewModel;
        if ((viewModel != null)) {
            if ((banner != null)) {
                String bannerType = banner.getBannerType();
                int productId = banner.getProductId();
                String productName = banner.getProductName();
                int categoryId = banner.getCategoryId();
                String categoryName = banner.getCategoryName();
                Intent intent = null;
                // The banner type is matched exactly against "product" and "category". Any other
                // type leaves the intent null, and the tap does nothing.
                if (bannerType.equals("product")) {
                    Context context = callbackArg_0.getContext();
                    intent = new Intent(context, NewProductActivity.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("productName", productName);
                }
                if (bannerType.equals("category")) {
                    Context context = callbackArg_0.getContext();
                    callbackArg_0.getContext().getApplicationContext();
                    // The catalog screen's class is taken from MobikulApplication rather than
                    // named here.
                    Class c = MobikulApplication.getCatalogActivityClass();
                    intent = new Intent(context, c);
                    intent.putExtra("categoryId", categoryId);
                    intent.putExtra("categoryName", categoryName);
                }
                // Either id being non-zero is enough, whatever the type. Example: a "product"
                // banner with productId 0 and categoryId 0 opens nothing, while one with productId
                // 12 opens NewProductActivity.
                if (intent != null && (productId != 0 || categoryId != 0)) {
                    callbackArg_0.getContext().startActivity(intent);
                }
            }
        }
    }

    public final void setViewModel(com.lorvilia.mobikul.presenter.HomeBannerHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final void setBanner(BannerImage banner) {
        this.banner = banner;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

}
