/*
 * Binds one home-menu tile. It sets the label from an IndexRvDataModel, sizes the thumbnail from
 * the screen width and makes the whole container clickable. setListener sets bit 0x1 and
 * setDataModel sets bit 0x2; bit 0x4 marks the first full bind. executeBindings updates the label
 * when the model bit or the first-bind bit is set. A click reads the current listener and model,
 * and forwards the model's type to HomeMenuHandler.handleMenuClick only when both are non-null.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.IndexRvDataModel;
import com.lorvilia.mobikul.presenter.HomeMenuHandler;

public final class ItemIndexRvBinding extends ViewDataBinding implements OnClickListener.Listener {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sIdToViewMap;
    static {
        sIdToViewMap = new SparseIntArray();
        // The divider has no binding tag, so it is found by id and placed in slot 3.
        sIdToViewMap.put(R.id.divider, 3);
    }
    // variables
    private HomeMenuHandler listener;
    private IndexRvDataModel dataModel;
    private long mDirtyFlags = -1L;
    // views
    public final android.view.View divider;
    public final android.widget.ImageView thumbnailImage;
    public final android.widget.TextView labelText;
    private final android.widget.RelativeLayout container;
    // listeners
    private final android.view.View.OnClickListener mboundView0;

    private ItemIndexRvBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: the data model is read only when it is set, never watched for
        // property changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sIdToViewMap);
        this.divider = (android.view.View) bindings[3];
        this.thumbnailImage = (android.widget.ImageView) bindings[1];
        this.thumbnailImage.setTag(null);
        this.labelText = (android.widget.TextView) bindings[2];
        this.labelText.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.mboundView0 = new OnClickListener(this, 1);
        // The first pass sizes the thumbnail, attaches the click listener and sets the label,
        // which is null until a data model is set.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static ItemIndexRvBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_index_rv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIndexRvBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        HomeMenuHandler listener = this.listener;
        IndexRvDataModel dataModel = this.dataModel;
        if (listener != null && dataModel != null) {
            // handleMenuClick is called on the class, not on the listener object, but a click
            // still does nothing until both a listener and a data model have been set.
            HomeMenuHandler.handleMenuClick(callbackArg_0, dataModel.getType());
        }
    }

    public final void setListener(HomeMenuHandler listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final void setDataModel(IndexRvDataModel dataModel) {
        this.dataModel = dataModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndexRvDataModel dataModelValue = this.dataModel;
        java.lang.String dataModelLabel = null;

        // The mask 0x6 covers a data model change and the first bind. A listener change (0x1)
        // alone leaves the label untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                if (dataModelValue != null) {
                    // read dataModel.label
                    dataModelLabel = dataModelValue.getLabel();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Sets the height to three fifths of the screen width, multiplying first so the
                // integer division truncates only once. For example, 1080 * 3 = 3240, and 3240 / 5
                // = 648 px. This runs only on the first pass, so a later width change is not
                // applied.
                ViewUtils.setViewHeight(this.thumbnailImage, ScreenUtils.getScreenWidth() * 3/5);
                this.container.setOnClickListener(this.mboundView0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.labelText, dataModelLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
