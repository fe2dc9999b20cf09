/*
 * Binds one wishlist row layout to a WishlistItemData item and a WishlistItemPresenter handler,
 * copying item fields into the views and writing edits to the description and quantity fields back
 * into the item. Setters mark what changed in a dirty-flag bitmask and request a rebind.
 * executeBindings later reads and clears that mask and refreshes only the views the set bits
 * cover. Six click listeners share one callback, _internalCallbackOnClick, which routes by source
 * id to opening the product screen, confirming removal, stepping quantity, posting every row's
 * edits, or adding the row to the cart. Nothing happens on any click until a handler has been set.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.presenter.WishlistItemPresenter;
import com.lorvilia.mobikul.model.cart.CartOptionItem;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Implements OnClickListener.Listener so each generated OnClickListener built in the constructor
 * calls back into _internalCallbackOnClick with its own source id.
 */
public final class WishlistItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps ids of views that have no bound expressions to their slots in the bindings array, so
     * mapBindings can place them at indices 13 and 14.
     */
    private static final SparseIntArray viewsWithIds;
    private WishlistItemPresenter handler;
    /**
     * Inverse half of the description two-way binding: when the user edits descriptionInput, its
     * text is copied into the current item; edits made while no item is set are dropped.
     */
    private InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String description = TextViewBindingAdapter.getTextString(WishlistItemBinding.this.descriptionInput);
            WishlistItemData item = WishlistItemBinding.this.item;
            if ((item != null ? 1 : 0) != 0) {
                item.setDescription(description);
            }
        }
    };
    private WishlistItemData item;
    /**
     * Same as descriptionWatcher but for quantity; the item receives the raw text string, not a
     * parsed number.
     */
    private InverseBindingListener qtyWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String qty = TextViewBindingAdapter.getTextString(WishlistItemBinding.this.qtyInput);
            WishlistItemData item = WishlistItemBinding.this.item;
            if ((item != null ? 1 : 0) != 0) {
                item.setQty(qty);
            }
        }
    };
    private final Button addToCartButton;
    private final View.OnClickListener addToCartListener;
    public final ImageView deleteButton;
    private final View.OnClickListener deleteListener;
    public final LinearLayout detail;
    private final EditText descriptionInput;
    // Bit 1: handler, bit 2: item, bit 4: listeners and all views.
    private long dirtyFlags = -1;
    public final ImageView imageView3;
    public final ImageView imageView31;
    private final ImageView ivProduct;
    private final TextView nameText;
    public final TableLayout optionsTable;
    private final LinearLayout productItem;
    private final View.OnClickListener productItemandroidOnClickListener;
    private final TextView priceText;
    private final TextInputEditText qtyInput;
    private final View.OnClickListener qtyMinusListener;
    private final View.OnClickListener qtyPlusListener;
    public final RatingBar ratingBar;
    public final ShimmerFrameLayout shimmer;
    public final Button updateButton;
    private final View.OnClickListener updateListener;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.product_iv, 13);
        viewsWithIds.put(R.id.detail, 14);
    }

    private WishlistItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 15 slots: indices 0 to 12 come from the layout's binding tags and 13 and 14 from
        // viewsWithIds, which is why shimmer and detail are the only views whose tags are left
        // alone.
        Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.addToCartButton = (Button) bindings[12];
        this.addToCartButton.setTag(null);
        this.deleteButton = (ImageView) bindings[2];
        this.deleteButton.setTag(null);
        this.descriptionInput = (EditText) bindings[10];
        this.descriptionInput.setTag(null);
        this.detail = (LinearLayout) bindings[14];
        this.imageView3 = (ImageView) bindings[7];
        // Once cleared, the tags of imageView3 and imageView31 must be set to the row position as
        // an Integer before a click, because the quantity cases cast getTag() to Integer.
        this.imageView3.setTag(null);
        this.imageView31 = (ImageView) bindings[9];
        this.imageView31.setTag(null);
        this.ivProduct = (ImageView) bindings[1];
        this.ivProduct.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.optionsTable = (TableLayout) bindings[4];
        this.optionsTable.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        this.productItem = (LinearLayout) bindings[0];
        this.productItem.setTag(null);
        this.qtyInput = (TextInputEditText) bindings[8];
        this.qtyInput.setTag(null);
        this.ratingBar = (RatingBar) bindings[5];
        this.ratingBar.setTag(null);
        this.shimmer = (ShimmerFrameLayout) bindings[13];
        this.updateButton = (Button) bindings[11];
        this.updateButton.setTag(null);
        setRootTag(root);
        // Each number passed here is the sourceId matched by a case label in
        // _internalCallbackOnClick, so a listener and its case must keep the same number.
        this.addToCartListener = new OnClickListener(this, 6);
        this.qtyPlusListener = new OnClickListener(this, 4);
        this.updateListener = new OnClickListener(this, 5);
        this.deleteListener = new OnClickListener(this, 2);
        this.qtyMinusListener = new OnClickListener(this, 3);
        this.productItemandroidOnClickListener = new OnClickListener(this, 1);
        // Guarded by the same lock that executeBindings and hasPendingBindings use to read
        // dirtyFlags.
        synchronized (this) {
            // With only bit 4 set, the first pass attaches all listeners and, since 4 & 6 is
            // non-zero, also pushes item values; with no item yet, optionList is null and the
            // options table starts hidden.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public static WishlistItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's generated tag is accepted; any other tag, including
        // null, throws.
        if ("layout/item_wishlist_0".equals(view.getTag())) {
            return new WishlistItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Acts as an item-present flag, cleared to 0 when item is null so the item-dependent
        // branches are skipped.
        int i = 1;
        WishlistItemPresenter handler1;
        WishlistItemData item1;
        WishlistItemPresenter wishlistItemPresenter;
        switch (sourceId) {
            case 1:
                handler1 = this.handler;
                item1 = this.item;
                if ((handler1 != null ? 1 : 0) != 0) {
                    if (item1 == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        int productId = item1.getProductId();
                        String productName = item1.getName();
                        // Opens NewProductActivity from the presenter's context, passing the
                        // product id and name as extras.
                        Intent moveToWeb = new Intent(handler1.context, NewProductActivity.class);
                        moveToWeb.putExtra("productId", productId);
                        moveToWeb.putExtra("productName", productName);
                        handler1.context.startActivity(moveToWeb);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                handler1 = this.handler;
                item1 = this.item;
                if ((handler1 != null ? 1 : 0) != 0) {
                    if (item1 == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        int itemId = item1.getId();
                        // itemId and position are stored on the presenter before the dialog opens;
                        // the confirm listener also receives itemId directly, and the cancel
                        // button gets no listener.
                        handler1.itemId = itemId;
                        handler1.position = item1.getPosition();
                        SweetAlertHelper.showConfirmAlert(handler1.context, SweetAlertDialog.WARNING_TYPE, handler1.context.getString(R.string.warning_are_you_sure), handler1.context.getString(R.string.question_want_to_remove_this_product_from_whislist), handler1.context.getString(R.string.message_yes_remove_it), handler1.context.getString(R.string.no), new WishlistItemPresenter.RemoveConfirmListener(handler1, itemId), null);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                wishlistItemPresenter = this.handler;
                if ((wishlistItemPresenter == null ? false : true) == false) {
                    return;
                }
                // Works on the adapter item at the clicked view's tag position, not on this.item,
                // then redraws the whole list.
                int position = ((Integer) callbackArg_0.getTag()).intValue();
                // Decrements but never below 1: "3" becomes "2", and "1" gives max(1, 0) = 1.
                wishlistItemPresenter.adapter.getItem(position).setQty(String.valueOf(Math.max(1, Integer.parseInt(wishlistItemPresenter.adapter.getItem(position).getQty()) - 1)));
                wishlistItemPresenter.adapter.notifyDataSetChanged();
                return;
            case 4:
                wishlistItemPresenter = this.handler;
                if ((wishlistItemPresenter == null ? false : true) == false) {
                    return;
                }
                position = ((Integer) callbackArg_0.getTag()).intValue();
                // Increments with no upper bound: "5" becomes "6".
                wishlistItemPresenter.adapter.getItem(position).setQty(String.valueOf(Integer.parseInt(wishlistItemPresenter.adapter.getItem(position).getQty()) + 1));
                wishlistItemPresenter.adapter.notifyDataSetChanged();
                return;
            case 5:
                handler1 = this.handler;
                item1 = this.item;
                if ((handler1 != null ? 1 : 0) != 0) {
                    if (item1 == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        item1.getDescription();
                        // A fresh array replaces any earlier one on each click, so the request
                        // carries only the current state.
                        handler1.items = new JSONArray();
                        List<WishlistItemData> itemList = handler1.adapter.items;
                        // Walks every item in the adapter, not just this row, so one Update button
                        // submits the id, description and quantity of all rows at once.
                        for (position = 0; position < itemList.size(); position++) {
                            WishlistItemData item2 = itemList.get(position);
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("id", item2.getId());
                                jsonObject.put("description", item2.getDescription());
                                jsonObject.put("qty", item2.getQty());
                                handler1.items.put(position, jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The progress dialog is shown before the request starts.
                        // WishlistItemPresenter.WishlistUpdateObserver receives the result on the main thread.
                        SweetAlertHelper.showProgress(handler1.context);
                        // Store id and access token are read through the clicked view's context,
                        // while the presenter's context is used for the dialog and the observer.
                        NetworkClient.getRetrofit().create(ApiInterface.class).updateWishlist(0, 0, SessionHelper.getStoreId(callbackArg_0.getContext()), SessionHelper.getAccessToken(callbackArg_0.getContext()), handler1.items).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WishlistItemPresenter.WishlistUpdateObserver(handler1, handler1.context));
                        return;
                    }
                    return;
                }
                return;
            case 6:
                handler1 = this.handler;
                item1 = this.item;
                if ((handler1 != null ? 1 : 0) != 0) {
                    if (item1 == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        int itemId = item1.getId();
                        int productId = item1.getProductId();
                        String qty = item1.getQty();
                        String productName = item1.getName();
                        handler1.itemId = itemId;
                        handler1.productId = productId;
                        // The quantity text is parsed to an int here, for example "2" becomes 2,
                        // and the product name is kept as the presenter's message.
                        handler1.quantity = Integer.parseInt(qty);
                        handler1.message = productName;
                        SweetAlertHelper.showProgress(handler1.context);
                        // The request runs on an IO thread and AddToCartObserver receives the
                        // result on the main thread, after the progress dialog opened above.
                        NetworkClient.getRetrofit().create(ApiInterface.class).addToCartFromWishlist(0, 0, SessionHelper.getAccessToken(handler1.context), SessionHelper.getStoreId(handler1.context), handler1.productId, handler1.itemId, handler1.quantity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WishlistItemPresenter.AddToCartObserver(handler1, handler1.context));
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void setHandler(WishlistItemPresenter handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 1 alone triggers no view update in executeBindings, since 1 & 6 is 0; the
            // handler is only read when a click arrives.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final void setItem(WishlistItemData item) {
        this.item = item;
        synchronized (this) {
            // Bit 2 makes the next executeBindings pass refresh every item-bound view.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    // No observable fields are bound in this layout.
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called while binding runs sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isNPEListsize = false;
        String qty = null;
        String name = null;
        String thumbNail = null;
        WishlistItemData item = this.item;
        String description = null;
        List<CartOptionItem> optionList = null;
        float rating = 0.0f;
        String price = null;
        boolean isNPEList;
        // Non-zero when the item changed (bit 2) or on the first pass (bit 4).
        long j = dirtyFlags & 6;
        if (j != 0) {
            if (item != null) {
                qty = item.getQty();
                name = item.getName();
                thumbNail = item.getThumbNail();
                description = item.getDescription();
                optionList = item.getItemOption();
                rating = item.getRating();
                price = item.getPrice();
            }
            isNPEList = true;
            if (optionList != null) {
                isNPEList = false;
            }
            if (j != 0) {
                if (isNPEList) {
                    // Records which branch was taken; only bit 32 is tested below, to decide
                    // whether the list size must be checked.
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
        } else {
            isNPEList = false;
        }
        if ((dirtyFlags & 32) != 0) {
            // For example, a list of 3 options gives false and a visible table, while an empty
            // list gives true.
            if ((optionList != null ? optionList.size() : 0) == 0) {
                isNPEListsize = true;
            } else {
                isNPEListsize = false;
            }
        }
        // The options table is hidden (8) when the item has no options.
        int tableVisibility;
        if (j != 0) {
            // Forces the hidden state for a null list as well, so null and empty option lists are
            // treated alike.
            if (isNPEList) {
                isNPEListsize = true;
            }
            if (j != 0) {
                if (isNPEListsize) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            tableVisibility = isNPEListsize ? 8 : 0;
        } else {
            tableVisibility = 0;
        }
        // Runs only on the first pass, since bit 4 is set nowhere but the constructor; the
        // listeners and watchers stay attached across later item changes and read this.item when
        // they fire.
        if ((dirtyFlags & 4) != 0) {
            this.imageView3.setOnClickListener(this.qtyMinusListener);
            this.deleteButton.setOnClickListener(this.deleteListener);
            this.imageView31.setOnClickListener(this.qtyPlusListener);
            this.productItem.setOnClickListener(this.productItemandroidOnClickListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, this.descriptionWatcher);
            this.addToCartButton.setOnClickListener(this.addToCartListener);
            TextViewBindingAdapter.setTextWatcher(this.qtyInput, null, null, null, this.qtyWatcher);
            this.updateButton.setOnClickListener(this.updateListener);
        }
        if (j != 0) {
            // With no item, all these values are null or 0.0, so the row is cleared rather than
            // left showing stale data.
            ImageLoaderHelper.loadImage(this.ivProduct, thumbNail, null);
            TextViewBindingAdapter.setText(this.descriptionInput, description);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.qtyInput, qty);
            this.optionsTable.setVisibility(tableVisibility);
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // True whenever any bit is still set, for example after setItem and before
            // executeBindings has run.
            z = this.dirtyFlags != 0;
        }
        return z;
    }
}
