/*
 * Binds one shopping-cart row to an Item: image, name, price, subtotal, quantity, an optional
 * message, an options table and a stock-threshold line. It also wires six click targets that open,
 * edit, delete or move the item to the wishlist, or step its quantity. setItem, setEditable,
 * setHandler and setPosition each set a bit in mDirtyFlags and request a rebind. executeBindings()
 * then takes those bits and refreshes only the views whose mask is hit. Clicks arrive in
 * _internalCallbackOnClick by listener index and act through the handler's context, adapter and
 * fields. Typed quantity edits flow back into the item through qtyWatcher.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.presenter.MoveToWishlistObserver;
import com.lorvilia.mobikul.presenter.CartItemRemoveListener;
import com.lorvilia.mobikul.model.cart.CartOptionItem;
import com.lorvilia.mobikul.model.cart.Item;
import com.lorvilia.mobikul.model.cart.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * No observable objects are registered, so rebinds only happen through the four setters.
 */
public final class ItemCartBinding extends ViewDataBinding implements OnClickListener.Listener {

    public final ImageView minusIcon;
    public final ImageView deleteIcon;
    public final View divider;
    public final ImageView editIcon;
    public final ImageView plusIcon;
    public final TextView messageText;
    public final LinearLayout nameContainer;
    private final RelativeLayout itemContainer;
    private final ImageView productImage;
    private final TextView subTotalText;
    private final TextView nameText;
    private final TextView thresholdText;
    private final TextView wishlistText;
    private final TextView priceText;
    public final TableLayout optionsTable;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextInputEditText qtyInput;
    /**
     * Combined with the item's own flag, this decides whether the threshold line can show; nothing
     * else reads it.
     */
    private boolean editable;
    private Item item;
    private com.lorvilia.mobikul.presenter.CartItemActions handler;
    private Integer position;
    private final android.view.View.OnClickListener clickItem;
    private final android.view.View.OnClickListener clickPlus;
    private final android.view.View.OnClickListener clickWishlist;
    private final android.view.View.OnClickListener clickMinus;
    private final android.view.View.OnClickListener clickDelete;
    private final android.view.View.OnClickListener clickEdit;
    /**
     * Bit 0x1 is editable, 0x2 the handler, 0x4 the item, 0x8 the position and 0x10 the initial
     * pass.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These three views carry no binding expression and are taken from mapBindings by their view
     * id, at slots 14 to 16.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_iv, 14);
        sViewsWithIds.put(R.id.item_name_container, 15);
        sViewsWithIds.put(R.id.divider_view_1, 16);
    }

    private ItemCartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots: 0 to 13 are tagged bound views, and 14 to 16 are the id-only views
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.minusIcon = (ImageView) bindings[10];
        this.minusIcon.setTag(null);
        this.deleteIcon = (ImageView) bindings[2];
        this.deleteIcon.setTag(null);
        this.divider = (View) bindings[16];
        this.editIcon = (ImageView) bindings[3];
        this.editIcon.setTag(null);
        this.plusIcon = (ImageView) bindings[12];
        this.plusIcon.setTag(null);
        this.messageText = (TextView) bindings[8];
        this.messageText.setTag(null);
        this.nameContainer = (LinearLayout) bindings[15];
        this.itemContainer = (RelativeLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.subTotalText = (TextView) bindings[13];
        this.subTotalText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.thresholdText = (TextView) bindings[5];
        this.thresholdText.setTag(null);
        this.wishlistText = (TextView) bindings[7];
        this.wishlistText.setTag(null);
        this.priceText = (TextView) bindings[9];
        this.priceText.setTag(null);
        this.optionsTable = (TableLayout) bindings[6];
        this.optionsTable.setTag(null);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[14];
        this.qtyInput = (TextInputEditText) bindings[11];
        this.qtyInput.setTag(null);
        setRootTag(root);
        // The second argument is the index that _internalCallbackOnClick switches on: 1 row, 2
        // delete, 3 edit, 4 wishlist, 5 minus, 6 plus.
        this.clickItem = new OnClickListener(this, 1);
        this.clickPlus = new OnClickListener(this, 6);
        this.clickWishlist = new OnClickListener(this, 4);
        this.clickMinus = new OnClickListener(this, 5);
        this.clickDelete = new OnClickListener(this, 2);
        this.clickEdit = new OnClickListener(this, 3);
        synchronized (this) {
            // 0x10 is in every mask read in executeBindings(), so the first pass wires the listeners and binds
            // all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so changes made during this pass trigger
        // a later rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editable = this.editable;
        boolean showThreshold = false;
        Item item = this.item;
        String thresholdTextText = null;
        Message msg = null;
        String messageText = null;
        String qtyInputText = null;
        List<CartOptionItem> optionsList = null;
        String nameTextText = null;
        int thresholdTextVisibility = 0;
        int messageTextVisibility = 0;
        String priceTextText = null;
        int optionsTableVisibility = 0;
        int thresholdTextInt0 = 0;
        String productImageUrl = null;
        String subTotalText = null;
        boolean itemOptionsNull = false;
        boolean optionItemsEmpty = false;

        // 0x15 is editable, item or the first pass. Only when editable is true is 0x100 set, which
        // lets the item's showThreshold be read further down.
        if ((dirtyFlags & 0x15L) != 0) {
            if (editable) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        // 0x14 is item or the first pass. With a null item all these texts stay null, and the
        // threshold count stays 0.
        if ((dirtyFlags & 0x14L) != 0) {
            int thresholdVal = 0;
            if (item != null) {
                // read item.messages
                msg = item.getMessages();
                // read item.subTotal
                subTotalText = item.getSubTotal();
                // read item.qty
                qtyInputText = item.getQty();
                // read item.image
                productImageUrl = item.getImage();
                // read item.optionItems
                optionsList = item.getOptionItems();
                // read item.name
                nameTextText = item.getName();
                // read item.remainingQty
                thresholdVal = item.getRemainingQty();
                // read item.price
                priceTextText = item.getPrice();

                // The message text is only read when the messages object exists; otherwise it
                // stays null and the message view is hidden.
                if (msg != null) {
                    messageText = msg.getText();
                }
            }
            // The remaining quantity is formatted into the only_X_left string resource even when
            // the line will be hidden.
            thresholdTextText = thresholdText
                    .getResources().getString(R.string.only_X_left, thresholdVal);
            // read item.optionItems == null
            itemOptionsNull = (optionsList) == null;

            if ((dirtyFlags & 0x14L) != 0) {
                if (itemOptionsNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // read item.messages.text != null
            boolean messageTextBool = (messageText) != null;
            if ((dirtyFlags & 0x14L) != 0) {
                if (messageTextBool) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            messageTextVisibility = messageTextBool ? View.VISIBLE : View.GONE;
        }
        // 0x800 is set above only when optionItems is non-null, so the size is never read from a
        // null list.
        if ((dirtyFlags & 0x800L) != 0) {
            // read item.optionItems != null
            int thresholdTextItemOptionInt = 0;
            if ((optionsList) != null) {
                thresholdTextItemOptionInt = optionsList.size();
            }
            // read item.optionItems != null ? item.optionItems.size() : 0
            thresholdTextInt0 = thresholdTextItemOptionInt;

            // read item.optionItems.size() == 0
            optionItemsEmpty = thresholdTextInt0 == 0;
        }
        // The item's flag is consulted only when editable is true in this pass, so a non-editable
        // row never reads it.
        if ((dirtyFlags & 0x100L) != 0) {
            // read item.showThreshold
            showThreshold = item != null ? item.isShowThreshold() : false;
        }
        // The threshold shows only if the row is editable and the item's flag is true; for
        // example, editable false with showThreshold true still gives GONE.
        if ((dirtyFlags & 0x15L) != 0) {
            if (!editable) {
                showThreshold = false;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (showThreshold) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // read showThreshold ? View.VISIBLE : View.GONE
            thresholdTextVisibility = showThreshold ? View.VISIBLE : View.GONE;
        }
        // A null list is folded into the empty case: null and an empty list both hide the table,
        // and a list of 2 options shows it.
        if ((dirtyFlags & 0x14L) != 0) {
            if (itemOptionsNull) {
                optionItemsEmpty = true;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (optionItemsEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read item.optionItems == null || item.optionItems.size() == 0 ? View.GONE : View.VISIBLE
            optionsTableVisibility = optionItemsEmpty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.minusIcon.setOnClickListener(this.clickMinus);
            // The listeners are set only on the first pass, because only 0x10 triggers this block;
            // later rebinds keep the same listener objects.
            this.deleteIcon.setOnClickListener(this.clickDelete);
            this.editIcon.setOnClickListener(this.clickEdit);
            this.plusIcon.setOnClickListener(this.clickPlus);
            this.itemContainer.setOnClickListener(this.clickItem);
            this.wishlistText.setOnClickListener(this.clickWishlist);
            // Only the after-change hook is given, so every edit to the quantity field runs
            // qtyWatcher, which writes the text back into the item.
            TextViewBindingAdapter.setTextWatcher(this.qtyInput, null, null, null, qtyWatcher);
        }
        // Any item change reloads the image through ImageLoaderHelper, even when the URL is the
        // same.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.messageText.setVisibility(messageTextVisibility);
            ImageLoaderHelper.loadImage(this.productImage, productImageUrl, null);
            TextViewBindingAdapter.setText(this.subTotalText, subTotalText);
            TextViewBindingAdapter.setText(this.nameText, nameTextText);
            TextViewBindingAdapter.setText(this.thresholdText, thresholdTextText);
            TextViewBindingAdapter.setText(this.priceText, priceTextText);
            this.optionsTable.setVisibility(optionsTableVisibility);
            TextViewBindingAdapter.setText(this.qtyInput, qtyInputText);
        }
        // The threshold visibility depends on both editable and item, so either setter reaches
        // this line.
        if ((dirtyFlags & 0x15L) != 0) {
            this.thresholdText.setVisibility(thresholdTextVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        // Handler and item are read at click time; a null handler makes each case do nothing.
        switch (index) {
            case 1: {
                // android:onClick
                com.lorvilia.mobikul.presenter.CartItemActions handler = this.handler;
                Item item = this.item;
                final boolean handlerNotNull = handler != null;
                final boolean itemNull = item == null;

                if (handlerNotNull) {
                    if (!itemNull) {
                        //callback
                        int productId = item.getProductId();
                        String productName = item.getName();
                        String productImage = item.getImage();
                        int groupedProductId = item.getGroupedProductId();

                        //action
                        Intent openProductActivity = new Intent(handler.context, NewProductActivity.class);
                        // For a grouped product, the group's id opens the product page in place of
                        // the item's own id; for example, groupedProductId 0 sends productId,
                        // while 57 sends 57.
                        if (groupedProductId == 0) {
                            openProductActivity.putExtra("productId", productId);
                        } else {
                            openProductActivity.putExtra("productId", groupedProductId);
                        }
                        openProductActivity.putExtra("productName", productName);
                        openProductActivity.putExtra("productImage", productImage);
                        handler.context.startActivity(openProductActivity);
                    }
                }
                break;
            }
            case 2: {
                // android:onClick
                com.lorvilia.mobikul.presenter.CartItemActions handler = this.handler;
                Integer position = this.position;
                Item item = this.item;
                final boolean handlerNotNull = (handler) != null;
                final boolean itemNull = (item) == null;

                if (handlerNotNull) {
                    if (!itemNull) {
                        // callback
                        int itemId = item.getId();
                        String itemName = item.getName();
                        // Unboxing position throws NullPointerException if setPosition was never
                        // called, so rows must receive a position before delete is tapped.
                        int itemPosition = position;
                        // Id, name and position are stored on the handler, which is then passed to
                        // the CartItemRemoveListener for the confirm dialog.
                        handler.itemId = itemId;
                        handler.itemName = itemName;
                        handler.position = itemPosition;

                        //action
                        SweetAlertHelper.showConfirmAlert(handler.context, SweetAlertDialog.WARNING_TYPE,
                                handler.context.getString(R.string.warning_are_you_sure), handler.context.getString(R.string.question_want_to_delete_this_product),
                                handler.context.getString(R.string.message_yes_delete_it), handler.context.getString(R.string.no),
                                new CartItemRemoveListener(handler), null);
                    }
                }
                break;
            }
            case 3: {
                // android:onClick
                com.lorvilia.mobikul.presenter.CartItemActions handler = this.handler;
                Item item = this.item;
                final boolean handlerNotNull = handler != null;
                // Despite its name, the flag holds item != null, so the edit page opens only for a
                // present item.
                final boolean itemNull = item != null;

                if (handlerNotNull) {
                    if (itemNull) {
                        // callback
                        int productId = item.getProductId();
                        String productName = item.getName();
                        int cartItemId = item.getId();
                        String productImage = item.getImage();

                        // action
                        Intent openProductActivity = new Intent(handler.context, NewProductActivity.class);
                        openProductActivity.putExtra("productId", productId);
                        openProductActivity.putExtra("productName", productName);
                        openProductActivity.putExtra("productImage", productImage);
                        // The cart item id and editProduct=true are sent in addition to the
                        // product fields used by case 1.
                        openProductActivity.putExtra("itemId", cartItemId);
                        openProductActivity.putExtra("editProduct", true);
                        handler.context.startActivity(openProductActivity);
                    }
                }
                break;
            }
            case 4: {
                // android:onClick
                com.lorvilia.mobikul.presenter.CartItemActions handler = this.handler;
                Integer position = this.position;
                Item item = this.item;
                final boolean handlerNotNull = handler != null;
                final boolean itemNull = item == null;

                if (handlerNotNull) {
                    if (!itemNull) {


                        // callback
                        int itemId = item.getId();
                        String itemName = item.getName();
                        int itemPosition = position;

                        // Guests only get a login toast; neither the handler fields nor the
                        // network are touched.
                        boolean isLoggedIn = SessionHelper.isLoggedIn(handler.context);
                        if (isLoggedIn) {
                            //callback
                            handler.itemId = itemId;
                            handler.itemName = itemName;
                            handler.position = itemPosition;

                            //action
                            SweetAlertHelper.showProgress(handler.context);
                            int storeId = SessionHelper.getStoreId(view.getContext());
                            String token = SessionHelper.getCustomerToken(view.getContext());
                            // The request runs on the io scheduler and its result is delivered on
                            // the main thread, so the observer can update views.
                            NetworkClient.getRetrofit()
                                    .create(ApiInterface.class)
                                    .moveToWishlist(0, 0, storeId, token, itemId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new MoveToWishlistObserver(handler, handler.context));
                        } else {
                            //action
                            ToastHelper.showToast(handler.context, handler.context.getString(R.string.login_first), 0, 0);
                        }
                    }
                }
                break;
            }
            case 5: {
                // android:onClick
                com.lorvilia.mobikul.presenter.CartItemActions handler = this.handler;
                boolean handlerNotNull = handler != null;

                if (handlerNotNull) {
                    try {
                        // The adapter position comes from the clicked view's tag; a missing or
                        // non-integer tag throws, and the catch below swallows it.
                        int position = (int) view.getTag();

                        // The current quantity is read from handler.binding's field and lowered by
                        // one; for example, "3" becomes "2" and "1" becomes "0", since this method
                        // applies no floor. Non-numeric text throws NumberFormatException and
                        // nothing changes.
                        String qty = String.valueOf(Integer.parseInt(handler.binding.qtyInput.getText().toString()) - 1);

                        // The new quantity goes to the adapter's item at that position, and the
                        // whole list is redrawn.
                        Item item = handler.adapter.getItem(position);
                        item.setQtyByArrowBtn(qty);
                        handler.adapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 6: {
                // android:onClick
                com.lorvilia.mobikul.presenter.CartItemActions handler = this.handler;
                boolean handlerNotNull = handler != null;

                if (handlerNotNull) {
                    try {
                        int position = (int) (view.getTag());
                        // The increment mirrors case 5; for example, "3" becomes "4", with the
                        // same tag and parse failures caught.
                        String qty = String.valueOf(Integer.parseInt(handler.binding.qtyInput.getText().toString()) + 1);

                        Item item = handler.adapter.getItem(position);
                        item.setQtyByArrowBtn(qty);
                        handler.adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    public final void setHandler(com.lorvilia.mobikul.presenter.CartItemActions handler) {
        // The handler is read only at click time. No mask in executeBindings() includes 0x2.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * The field initialiser runs before the constructor body, so the watcher exists before the
     * first executeBindings installs it.
     */
    private InverseBindingListener qtyWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String qty = TextViewBindingAdapter.getTextString(ItemCartBinding.this.qtyInput);
            Item cartItem = ItemCartBinding.this.item;
            // Typed text is copied to the item unparsed; with no item bound, the edit is dropped.
            if ((cartItem) != null) {
                cartItem.setQty(qty);
            }
        }
    };

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // With no registered observables, there is no field change to handle, so this always
        // returns false.
        return false;
    }

    public static ItemCartBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag that the item_cart layout gives this binding; any other view
        // is rejected.
        if (!"layout/item_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCartBinding(bindingComponent, view);
    }

    public final void setItem(Item item) {
        this.item = item;
        synchronized (this) {
            // 0x4 is in both the 0x14 and 0x15 masks, so a new item refreshes every text, the
            // image and both visibility decisions.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public final void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            // No mask in executeBindings() includes 0x8. position is read only when delete or wishlist is
            // clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            // 0x1 is only in the 0x15 mask, so toggling editable re-evaluates the threshold
            // visibility alone; for example, setEditable(false) hides the line without touching
            // the other texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
