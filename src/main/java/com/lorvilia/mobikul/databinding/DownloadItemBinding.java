/*
 * Binds one row of the customer's downloads list to its views and turns two taps into actions.
 * Callers set a ProductDownloader handler and a DownloadsList item; each setter sets a dirty bit
 * and requests a rebind, and executeBindings later reads those bits to choose which views to
 * refresh. The row's texts are filled from the item's fields, and the message line is hidden when
 * the order exists. The download icon sends a download request, and the reorder text opens the
 * order detail screen; neither tap does anything until both the handler and the item are set.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadsList;
import com.lorvilia.mobikul.presenter.ProductDownloader;
import com.lorvilia.mobikul.presenter.ProductDownloadObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Implementing the listener interface routes both clickable views through
 * _internalCallbackOnClick, which tells them apart by the source id given to each OnClickListener.
 */
public final class DownloadItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final View.OnClickListener downloadClickListener;
    private final TextView productNameView;
    private final TextView placedOnView;
    private final TextView remainingDownloadsView;
    private final TextView messageView;
    private final TextView statusView;
    private final TextView reorderButton;
    private final ImageView downloadButton;
    private final View.OnClickListener reorderClickListener;
    private final LinearLayout rootLayout;
    /**
     * Used only when a click arrives; no view's content depends on it.
     */
    private ProductDownloader handler;
    /**
     * Dirty bits: 1 = handler set, 2 = item set, 4 = first binding still pending. The -1 start
     * value sets every bit, but the constructor narrows it to 4 before any binding runs.
     */
    private long mDirtyFlags = -1;
    private DownloadsList downloadsList;
    public final TextView orderIdTextView;

    private DownloadItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's nine tagged views into an array indexed by their tags; each view's
        // tag is then cleared once it is held in a field.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.downloadButton = (ImageView) bindings[2];
        downloadButton.setTag(null);
        this.productNameView = (TextView) bindings[3];
        productNameView.setTag(null);
        this.placedOnView = (TextView) bindings[4];
        placedOnView.setTag(null);
        this.remainingDownloadsView = (TextView) bindings[5];
        remainingDownloadsView.setTag(null);
        this.messageView = (TextView) bindings[6];
        messageView.setTag(null);
        this.statusView = (TextView) bindings[7];
        statusView.setTag(null);
        this.reorderButton = (TextView) bindings[8];
        reorderButton.setTag(null);
        this.orderIdTextView = (TextView) bindings[1];
        orderIdTextView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1 for the
        // download icon, 2 for the reorder text.
        downloadClickListener = new OnClickListener(this, 1);
        reorderClickListener = new OnClickListener(this, 2);
        synchronized (this) {
            // Bit 4 makes the first executeBindings attach the click listeners and fill the texts
            // even if no setter has run yet.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public static DownloadItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag string is accepted; any other view throws,
        // so the array indexes above always match the expected layout.
        if ("layout/item_my_downloads_0".equals(view.getTag())) {
            return new DownloadItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                ProductDownloader handler = this.handler;
                DownloadsList downloadslist = this.downloadsList;
                // Both setters must have run; otherwise the tap is ignored.
                if (handler != null && downloadslist != null) {
                    String hash = downloadslist.getHash();
                    // The progress dialog is shown before the request so the user sees activity
                    // while the network call runs; closing it depends on the observer.
                    SweetAlertHelper.showProgress(handler.context);
                    int id = SessionHelper.getCustomerId(handler.context);
                    String storecode = SessionHelper.getCustomerToken(handler.context);
                    // Passes two zero arguments, the customer id, the customer token and the
                    // item's hash. The call runs on an io thread, and ProductDownloadObserver gets
                    // the result on the main thread, where it can update the UI.
                    NetworkClient.getRetrofit().create(ApiInterface.class)
                            .downloadProduct(0, 0, id, storecode, hash).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProductDownloadObserver(handler, handler.context));
                }
                break;
            }
            case 2: {
                ProductDownloader handler = this.handler;
                DownloadsList downloadslist = this.downloadsList;
                // The handler is checked here as well, even though only the clicked view's context
                // is used to start the activity.
                if (handler != null && downloadslist != null) {
                    String incrementId = downloadslist.getIncrementId();
                    Boolean canReorder = downloadslist.isCanReorder();
                    // Opens OrderDetailActivity with the order's increment id and its reorder flag
                    // as extras.
                    Intent intent = new Intent(view.getContext(), OrderDetailActivity.class);
                    intent.putExtra("incrementId", incrementId);
                    intent.putExtra("canReorder", canReorder);
                    view.getContext().startActivity(intent);
                }
                break;
            }
            default:
                break;
        }
    }

    public final void setHandler(ProductDownloader handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 1 is outside both masks (6 and 4) tested in executeBindings, so a new handler
            // alone changes no view.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final void setDownloadsList(DownloadsList downloadslist) {
        downloadsList = downloadslist;
        synchronized (this) {
            // Bit 2 falls inside mask 6, so the next binding pass rereads every text field from
            // the new item.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 4, means a binding pass is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final void executeBindings() {
        long l;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets fresh bits and schedules another pass instead of being lost.
            l = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String remainingText = null;
        int messageVisibility = 0;
        String placedOnText = null;
        String productName = null;
        String message = null;
        DownloadsList downloadslist = downloadsList;
        String orderIdText = null;
        String state = null;
        String status = null;
        // Mask 6 means the item changed (2) or this is the first pass (4). Example: right after
        // the constructor l = 4, so the texts and the listeners are both bound; a later
        // setDownloadsList gives l = 2, so only the texts are redone.
        if ((6L & l) != 0) {
            boolean orderExist;
            String remainingDownloads;
            String date;
            String incrementId;
            if (downloadslist != null) {
                orderExist = downloadslist.getIsOrderExist();
                productName = downloadslist.getProName();
                incrementId = downloadslist.getIncrementId();
                message = downloadslist.getMessage();
                date = downloadslist.getDate();
                state = downloadslist.getState();
                status = downloadslist.getStatus();
                remainingDownloads = downloadslist.getRemainingDownloads();
            } else {
                // With no item, every text source is null and orderExist is false, so the message
                // line stays visible.
                remainingDownloads = null;
                state = null;
                date = null;
                productName = null;
                message = null;
                status = null;
                incrementId = null;
                orderExist = false;
            }
            if ((6L & l) != 0)
                if (orderExist)
                    l |= 16L;
                else
                    l |= 8L;
            // 8 and 0 are View.GONE and View.VISIBLE: the message line shows only when the order
            // does not exist.
            messageVisibility = orderExist ? 8 : 0;
            // Each label is a string resource with the item's value filled into its placeholder,
            // so the wording comes from the resource and the value from the item.
            orderIdText = orderIdTextView.getResources().getString(R.string.heading_order_id_X, incrementId);
            placedOnText = placedOnView.getResources().getString(R.string.placed_on_Xdate, date);
            remainingText = remainingDownloadsView.getResources().getString(R.string.remaining_downloads_Xamount, remainingDownloads);
        }
        if ((4L & l) != 0) {
            // Listeners are attached only on the first pass (bit 4); later passes keep the same
            // listener objects.
            downloadButton.setOnClickListener(downloadClickListener);
            reorderButton.setOnClickListener(reorderClickListener);
        }
        if ((6L & l) != 0) {
            TextViewBindingAdapter.setText(productNameView, productName);
            TextViewBindingAdapter.setText(placedOnView, placedOnText);
            TextViewBindingAdapter.setText(remainingDownloadsView, remainingText);
            TextViewBindingAdapter.setText(messageView, message);
            messageView.setVisibility(messageVisibility);
            TextViewBindingAdapter.setText(statusView, status);
            ViewUtils.setStatusBackground(statusView, state);
            TextViewBindingAdapter.setText(orderIdTextView, orderIdText);
        }
    }
}
