/*
 * Binds one navigation drawer menu entry, an icon and a title, to an IndexRvDataModel and sends
 * taps on the row to HomeMenuHandler. Setters for the handler and the model set dirty bits and
 * request a rebind. executeBindings refreshes the label and icon when the model changes. On the
 * first pass only, it attaches the row click listener and places a side arrow on the title, on the
 * left when the session language is "ar" and on the right otherwise.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.IndexRvDataModel;
import com.lorvilia.mobikul.presenter.HomeMenuHandler;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavDrawerIndexItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final CircleImageView iconImage;
    public final TextView titleView;
    private final View.OnClickListener clickListener;
    private final LinearLayout rootLayout;
    /**
     * Only checked for null on click; the menu action itself goes through a static method.
     */
    private HomeMenuHandler handler;
    /**
     * Dirty bits: 1 = handler set, 2 = model set, 4 = first binding pending, which the constructor
     * sets.
     */
    private long mDirtyFlags = -1;
    private IndexRvDataModel indexModel;

    private NavDrawerIndexItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        titleView.setTag(null);
        this.iconImage = (CircleImageView) bindings[1];
        iconImage.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public static NavDrawerIndexItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_nav_drawer_index_rv_0".equals(view.getTag())) {
            return new NavDrawerIndexItemBinding(bindingComponent, view);
        }
        throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        HomeMenuHandler homemenuhandler = handler;
        IndexRvDataModel indexrvdatamodel = indexModel;
        boolean hasHandler = homemenuhandler != null;
        boolean hasModel = indexrvdatamodel != null;
        if (hasHandler && hasModel)
            HomeMenuHandler.handleMenuClick(view, indexrvdatamodel.getType());
    }

    public final void setHandler(HomeMenuHandler homemenuhandler) {
        handler = homemenuhandler;
        synchronized (this) {
            // Bit 1 is outside masks 6 and 4 below, so changing the handler refreshes no view.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final void setIndexModel(IndexRvDataModel indexrvdatamodel) {
        indexModel = indexrvdatamodel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, int j) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final void executeBindings() {
        long l;
        synchronized (this) {
            // Copies and clears the flags under the lock, so setter calls made while binding
            // schedule another pass.
            l = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndexRvDataModel indexrvdatamodel = indexModel;
        String label;
        int imageId;
        // A missing model yields a null label and image id 0; setImageResource(0) then leaves the
        // icon with no image.
        if ((l & 6) != 0 && indexrvdatamodel != null) {
            label = indexrvdatamodel.getLabel();
            imageId = indexrvdatamodel.getImageId();
        } else {
            imageId = 0;
            label = null;
        }
        if ((l & 4) != 0) {
            if (SessionHelper.getLanguage(mRoot.getContext()).equals("ar"))
                l = l | 0x10 | 0x40;
            else
                l = l | 8 | 32;
        }
        // The language is read only on the first pass, so arrows already placed do not move if the
        // session language changes later in this binding's life.
        if ((4 & l) != 0) {
            rootLayout.setOnClickListener(clickListener);
            // The side arrow is placed on the left for Arabic and on the right otherwise
            Drawable drawable;
            if (SessionHelper.getLanguage(mRoot.getContext()).equals("ar"))
                drawable = getDrawableFromResource(titleView, R.drawable.ic_vector_side_arrow_arabic_wrapper);
            else
                drawable = null;
            // Each side gets either the arrow or null, so exactly one side shows an arrow and the
            // other side is cleared.
            TextViewBindingAdapter.setDrawableLeft(titleView, drawable);
            Drawable drawable1;
            if (!SessionHelper.getLanguage(mRoot.getContext()).equals("ar"))
                drawable1 = getDrawableFromResource(titleView, R.drawable.ic_vector_side_arrow_wrapper);
            else
                drawable1 = null;
            TextViewBindingAdapter.setDrawableRight(titleView, drawable1);
        }
        // Mask 6 is model changed (2) or first pass (4). Example: setIndexModel gives l = 2, which
        // redoes the label and icon but not the arrows or the listener.
        if ((l & 6) != 0) {
            TextViewBindingAdapter.setText(titleView, label);
            iconImage.setImageResource(imageId);
        }
    }
}
