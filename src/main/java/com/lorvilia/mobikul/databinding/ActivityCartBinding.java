/*
 * Connects the cart screen's views to a cart details object and a cart actions handler. The
 * constructor maps the layout's views, creates ten click callbacks and schedules a first bind.
 * setCartDetails and setCartHandler record what changed in dirty flags and request another pass.
 * executeBindings then reads the cart details to fill titles, values and visibility. Clicks come
 * back to _internalCallbackOnClick with an id and act through the handler, while typed coupon text
 * is written into the cart details, so both objects should be set before the user can tap
 * anything.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseIntArray;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.ExtraFeeFragment;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.presenter.CartActions;
import com.lorvilia.mobikul.presenter.CartUpdateObserver;
import com.lorvilia.mobikul.presenter.EmptyCartListener;
import com.lorvilia.mobikul.helper.AlertDialogHelper;
import com.lorvilia.mobikul.helper.AppSharedPref;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;
import com.lorvilia.mobikul.model.cart.Discount;
import com.lorvilia.mobikul.model.cart.ExtraCartFeesData;
import com.lorvilia.mobikul.model.cart.Fee;
import com.lorvilia.mobikul.model.cart.GrandTotal;
import com.lorvilia.mobikul.model.cart.Item;
import com.lorvilia.mobikul.model.cart.Shipping;
import com.lorvilia.mobikul.model.cart.Subtotal;
import com.lorvilia.mobikul.model.cart.Tax;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the callback listener interface so that every click callback created in the
 * constructor reports back to _internalCallbackOnClick with its own id.
 */
public final class ActivityCartBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views without a binding expression are found by resource id and placed in fixed slots 36, 37
   * and 38 of the mapped array instead of being found by tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static { sViewsWithIds.put(R.id.cart_main, 36); sViewsWithIds.put(R.id.products_rv, 37); sViewsWithIds.put(R.id.rv_additional_fee, 38); }
  // views
  public final android.widget.TextView feeTitle;
  public final android.widget.TextView feeValue;
  private final android.widget.FrameLayout rootLayout;
  private final android.widget.TableRow subtotalRow;
  private final android.widget.TextView subtotalTitle;
  private final android.widget.TextView subtotalValue;
  private final android.widget.TableRow shippingRow;
  private final android.widget.TextView shippingTitle;
  private final android.widget.TextView shippingValue;
  private final android.widget.TableRow discountRow;
  private final android.widget.TextView itemsCountText;
  private final android.widget.TextView discountTitle;
  private final android.widget.TextView discountValue;
  private final android.widget.TableRow taxRow;
  private final android.widget.TextView taxTitle;
  private final android.widget.TextView taxValue;
  private final android.widget.TableRow grandTotalRow;
  private final android.widget.TextView grandTotalTitle;
  private final android.widget.TextView cartTotalText;
  private final android.widget.TextView grandTotalValue;
  private final android.widget.TextView errorText;
  private final android.widget.Button continueShoppingButton;
  private final android.widget.Button emptyCartButton;
  private final android.widget.EditText couponEditText;
  public final android.widget.TextView applyCouponText;
  public final android.widget.Button proceedCheckoutButton;
  public final android.widget.TextView removeCouponText;
  public final android.support.v7.widget.RecyclerView productsRecyclerView;
  public final android.support.v7.widget.RecyclerView itemsRecyclerView;
  public final android.widget.TextView extraFeesText;
  public final android.widget.RelativeLayout feesToggleLayout;
  public final android.support.v7.widget.RecyclerView additionalFeesRecyclerView;
  private final android.widget.TextView itemsHeaderText;
  public final android.widget.LinearLayout cartFeesContainer;
  public final android.support.v4.widget.NestedScrollView scrollView;
  public final android.widget.ProgressBar progressBar;
  public final android.widget.Button updateCartButton;
  public final android.widget.TextView refreshCartText;
  public final android.widget.TextView cartNoticeText;
  // variables
  private CartDetailsResponse cartDetailsResponse;
  /**
   * Not observed: the handler is only read when a click arrives, so replacing it takes effect on
   * the next click without any view update.
   */
  private com.lorvilia.mobikul.presenter.CartActions cartHandler;
  // listeners
  private android.databinding.InverseBindingListener couponTextWatcher;
  /**
   * Each callback wraps this binding with a fixed id: 1 continue shopping, 2 update cart, 3 empty
   * cart, 4 apply coupon, 5 remove coupon, 6 extra fees, 7 fees toggle, 8 cart notice, 9 refresh
   * cart, 10 proceed to checkout.
   */
  private final View.OnClickListener proceedCheckoutClickCallback;
  private final View.OnClickListener cartNoticeClickCallback;
  private final View.OnClickListener refreshCartClickCallback;
  private final View.OnClickListener feesToggleClickCallback;
  private final View.OnClickListener removeCouponClickCallback;
  private final View.OnClickListener extraFeesClickCallback;
  private final View.OnClickListener updateCartClickCallback;
  private final View.OnClickListener applyCouponClickCallback;
  private final View.OnClickListener emptyCartClickCallback;
  private final View.OnClickListener continueShoppingClickCallback;
  // 0x1: cartDetails changed, 0x2: cartHandler changed, 0x4: full rebind; higher bits are set while binding
  private long mDirtyFlags = -1L;

  private ActivityCartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
      // The count 1 reserves one observed field slot, which setCartDetails uses to watch the cart
      // details under local field id 0.
      super(bindingComponent, root, 1);
        // Two-way coupon binding: it is attached to the coupon EditText during the first full pass
        // and copies the typed text into the current cart details, so the apply and remove actions
        // see what the user typed.
        this.couponTextWatcher = new android.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                // Writes the edited coupon code back to cartDetails.couponCode
                String presenterCartDetailsResponseCouponCode = android.databinding.adapters.TextViewBindingAdapter.getTextString(couponEditText);
                CartDetailsResponse presenterCartDetailsResponse = cartDetailsResponse;
                // With no cart details set, typed text is dropped rather than stored.
                if (presenterCartDetailsResponse != null) {
                    presenterCartDetailsResponse.setCouponCode(presenterCartDetailsResponseCouponCode);
                }
            }
        };
    // Fills 39 slots, by binding tag for tagged views and by sViewsWithIds for the id-only ones;
    // each field below casts its slot, so a layout with a different view type in a slot fails here
    // with a ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
    // Clearing the binding marker tag once the view is found leaves the view's tag free for other
    // uses.
    this.feeTitle = (android.widget.TextView) bindings[26];
    this.feeTitle.setTag(null);
    this.feeValue = (android.widget.TextView) bindings[27];
    this.feeValue.setTag(null);
    this.applyCouponText = (android.widget.TextView) bindings[8];
    this.applyCouponText.setTag(null);
    this.removeCouponText = (android.widget.TextView) bindings[9];
    this.removeCouponText.setTag(null);
    // Slots 36, 37 and 38 are filled by id lookup, so cartFeesContainer, productsRecyclerView and
    // additionalFeesRecyclerView are not tag-cleared.
    this.cartFeesContainer = (android.widget.LinearLayout) bindings[36];
    this.progressBar = (android.widget.ProgressBar) bindings[35];
    this.progressBar.setTag(null);
    this.refreshCartText = (android.widget.TextView) bindings[32];
    this.refreshCartText.setTag(null);
    this.itemsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[11];
    this.itemsRecyclerView.setTag(null);
    this.extraFeesText = (android.widget.TextView) bindings[12];
    this.extraFeesText.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.itemsHeaderText = (android.widget.TextView) bindings[10];
    this.itemsHeaderText.setTag(null);
    this.subtotalRow = (android.widget.TableRow) bindings[13];
    this.subtotalRow.setTag(null);
    this.subtotalTitle = (android.widget.TextView) bindings[14];
    this.subtotalTitle.setTag(null);
    this.subtotalValue = (android.widget.TextView) bindings[15];
    this.subtotalValue.setTag(null);
    this.shippingRow = (android.widget.TableRow) bindings[16];
    this.shippingRow.setTag(null);
    this.shippingTitle = (android.widget.TextView) bindings[17];
    this.shippingTitle.setTag(null);
    this.shippingValue = (android.widget.TextView) bindings[18];
    this.shippingValue.setTag(null);
    this.discountRow = (android.widget.TableRow) bindings[19];
    this.discountRow.setTag(null);
    this.itemsCountText = (android.widget.TextView) bindings[2];
    this.itemsCountText.setTag(null);
    this.discountTitle = (android.widget.TextView) bindings[20];
    this.discountTitle.setTag(null);
    this.discountValue = (android.widget.TextView) bindings[21];
    this.discountValue.setTag(null);
    this.taxRow = (android.widget.TableRow) bindings[22];
    this.taxRow.setTag(null);
    this.taxTitle = (android.widget.TextView) bindings[23];
    this.taxTitle.setTag(null);
    this.taxValue = (android.widget.TextView) bindings[24];
    this.taxValue.setTag(null);
    this.grandTotalRow = (android.widget.TableRow) bindings[28];
    this.grandTotalRow.setTag(null);
    this.grandTotalTitle = (android.widget.TextView) bindings[29];
    this.grandTotalTitle.setTag(null);
    this.cartTotalText = (android.widget.TextView) bindings[3];
    this.cartTotalText.setTag(null);
    this.grandTotalValue = (android.widget.TextView) bindings[30];
    this.grandTotalValue.setTag(null);
    this.errorText = (android.widget.TextView) bindings[33];
    this.errorText.setTag(null);
    this.continueShoppingButton = (android.widget.Button) bindings[4];
    this.continueShoppingButton.setTag(null);
    this.emptyCartButton = (android.widget.Button) bindings[6];
    this.emptyCartButton.setTag(null);
    this.couponEditText = (android.widget.EditText) bindings[7];
    this.couponEditText.setTag(null);
    this.proceedCheckoutButton = (android.widget.Button) bindings[34];
    this.proceedCheckoutButton.setTag(null);
    this.productsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[37];
    this.feesToggleLayout = (android.widget.RelativeLayout) bindings[25];
    this.feesToggleLayout.setTag(null);
    this.additionalFeesRecyclerView = (android.support.v7.widget.RecyclerView) bindings[38];
    this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[1];
    this.scrollView.setTag(null);
    this.updateCartButton = (android.widget.Button) bindings[5];
    this.updateCartButton.setTag(null);
    this.cartNoticeText = (android.widget.TextView) bindings[31];
    this.cartNoticeText.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    // listeners
        proceedCheckoutClickCallback = new android.databinding.generated.callback.OnClickListener(this, 10);
        cartNoticeClickCallback = new android.databinding.generated.callback.OnClickListener(this, 8);
        refreshCartClickCallback = new android.databinding.generated.callback.OnClickListener(this, 9);
        feesToggleClickCallback = new android.databinding.generated.callback.OnClickListener(this, 7);
        removeCouponClickCallback = new android.databinding.generated.callback.OnClickListener(this, 5);
        extraFeesClickCallback = new android.databinding.generated.callback.OnClickListener(this, 6);
        updateCartClickCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        applyCouponClickCallback = new android.databinding.generated.callback.OnClickListener(this, 4);
        emptyCartClickCallback = new android.databinding.generated.callback.OnClickListener(this, 3);
        continueShoppingClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
    synchronized (this) {
        // Only bit 4 is set, which means a full bind: executeBindings treats it like a cart
        // details change for texts and visibility, and this is the only pass that attaches the
        // click listeners and the text watcher.
        mDirtyFlags = 4L;
    }
    // Schedules executeBindings instead of running it at once, so the cart details and handler set
    // right after construction are applied in the same pass.
    requestRebind();
  }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter or observed change.
            return mDirtyFlags != 0L;
        }
    }

  public final void setCartDetails(CartDetailsResponse CartDetails) {
    // Moves observed slot 0 to the new object and drops the previous one, so later property
    // changes on it reach onFieldChange and set bit 1.
    updateRegistration(0, (android.databinding.Observable) CartDetails);
    this.cartDetailsResponse = CartDetails;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(28);
    // Only the cart-details bit is added; the scheduled pass then refreshes every text and
    // visibility that depends on the cart.
    super.requestRebind();
  }
  public final void setCartHandler(com.lorvilia.mobikul.presenter.CartActions CartHandler) {
    // Sets bit 2, which no branch of executeBindings reads, so this only schedules a pass; the
    // handler matters only when clicks arrive.
    this.cartHandler = CartHandler;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String cartDetailsSubtotalValue = null;
        String cartDetailsFeeValue = null;
        String cartDetailsDiscountValue = null;
        String cartDetailsCouponCode = null;
        String cartDetailsSubtotalTitle = null;
        String cartDetailsFeeTitle = null;
        String cartDetailsShippingValue = null;
        float cartDetailsDiscountUnformatedValue = 0.0f;
        // Reads the field once, so the whole pass works on a single cart details object.
        CartDetailsResponse cartDetailsResponse = this.cartDetailsResponse;
        String cartDetailsDiscountTitle = null;
        String cartDetailsTaxValue = null;
        int grandTotalRowVisibility = 0;
        String itemsCountLabel = null;
        int subtotalRowVisibility = 0;
        String cartDetailsGrandTotalValue = null;
        int discountRowVisibility = 0;
        String cartDetailsErrorText = null;
        boolean cartDetailsCouponCodeNull = false;
        String cartDetailsTaxTitle = null;
        int taxRowVisibility = 0;
        String cartDetailsGrandTotalTitle = null;
        int scrollViewVisibility = 0;
        boolean hasItems = false;
        String cartDetailsShippingTitle = null;
        int shippingRowVisibility = 0;
        String cartTotalLabel = null;
        int crossSellVisibility = 0;
        int progressBarVisibility = 0;

        // Mask 5 means bit 1 or bit 4, that is, the cart details changed or a full bind is due;
        // every value below is derived only inside this block and otherwise keeps its default.
        if ((dirtyFlags & 5L) != 0L) {
            Discount cartDetailsDiscount = null;
            Fee cartDetailsFee = null;
            GrandTotal cartDetailsGrandTotal = null;
            List<Item> cartDetailsItems = null;
            Tax cartDetailsTax = null;
            Shipping cartDetailsShipping = null;
            Subtotal cartDetailsSubtotal = null;
            ArrayList<ProductData> cartDetailsCrossSellList = null;
            // With null cart details every section stays null, so all total rows are hidden, their
            // texts become null and the item count is 0.
            if (cartDetailsResponse != null) {
                cartDetailsGrandTotal = cartDetailsResponse.getGrandTotal();
                cartDetailsSubtotal = cartDetailsResponse.getSubtotal();
                cartDetailsErrorText = cartDetailsResponse.getError();
                cartDetailsTax = cartDetailsResponse.getTax();
                cartDetailsCouponCode = cartDetailsResponse.getCouponCode();
                cartDetailsFee = cartDetailsResponse.getFee();
                cartDetailsItems = cartDetailsResponse.getItems();
                cartDetailsShipping = cartDetailsResponse.getShipping();
                cartDetailsCrossSellList = cartDetailsResponse.getCrossSellList();
                cartDetailsDiscount = cartDetailsResponse.getDiscount();
            }
            // Each section's unformatted number defaults to 0.0 when the section is missing, which
            // later hides its row just like a real zero amount.
            float cartDetailsGrandTotalUnformatedValue = 0.0f;
            if (cartDetailsGrandTotal != null) {
                cartDetailsGrandTotalValue = cartDetailsGrandTotal.getValue();
                cartDetailsGrandTotalTitle = cartDetailsGrandTotal.getTitle();
                cartDetailsGrandTotalUnformatedValue = cartDetailsGrandTotal.getUnformatedValue();
            }
            float cartDetailsSubtotalUnformatedValue = 0.0f;
            if (cartDetailsSubtotal != null) {
                cartDetailsSubtotalValue = cartDetailsSubtotal.getValue();
                cartDetailsSubtotalUnformatedValue = cartDetailsSubtotal.getUnformatedValue();
                cartDetailsSubtotalTitle = cartDetailsSubtotal.getTitle();
            }
            float cartDetailsTaxUnformatedValue = 0.0f;
            if (cartDetailsTax != null) {
                cartDetailsTaxValue = cartDetailsTax.getValue();
                cartDetailsTaxTitle = cartDetailsTax.getTitle();
                cartDetailsTaxUnformatedValue = cartDetailsTax.getUnformatedValue();
            }
            // A null coupon code sets bit 0x100000 and is treated as empty further down; a
            // non-null one sets 0x80000, which enables the isEmpty() check.
            cartDetailsCouponCodeNull = cartDetailsCouponCode == null;
            if ((dirtyFlags & 5L) != 0L) {
                if (cartDetailsCouponCodeNull) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if (cartDetailsFee != null) {
                cartDetailsFeeValue = cartDetailsFee.getValue();
                cartDetailsFeeTitle = cartDetailsFee.getTitle();
            }
            int cartDetailsItemsSize;
            if (cartDetailsItems != null) {
                cartDetailsItemsSize = cartDetailsItems.size();
            } else {
                cartDetailsItemsSize = 0;
            }
            float cartDetailsShippingUnformatedValue = 0.0f;
            if (cartDetailsShipping != null) {
                cartDetailsShippingTitle = cartDetailsShipping.getTitle();
                cartDetailsShippingValue = cartDetailsShipping.getValue();
                cartDetailsShippingUnformatedValue = cartDetailsShipping.getUnformatedValue();
            }
            int cartDetailsCrossSellListSize = cartDetailsCrossSellList != null ? cartDetailsCrossSellList.size() : 0;
            if (cartDetailsDiscount != null) {
                cartDetailsDiscountValue = cartDetailsDiscount.getValue();
                cartDetailsDiscountUnformatedValue = cartDetailsDiscount.getUnformatedValue();
                cartDetailsDiscountTitle = cartDetailsDiscount.getTitle();
            }
            // Joins the cart_total string, " : " and the formatted grand total; with cart_total
            // "Total" and grand total "20.00" the header reads "Total : 20.00".
            cartTotalLabel = cartTotalText.getResources().getString(R.string.cart_total) + " : " + cartDetailsGrandTotalValue;
            // The comparison is exact, so only an unformatted value of exactly zero hides a row;
            // 0.01 keeps it visible.
            boolean grandTotalZero = cartDetailsGrandTotalUnformatedValue == 0.0;
            boolean subtotalZero = cartDetailsSubtotalUnformatedValue == 0.0;
            boolean taxZero = cartDetailsTaxUnformatedValue == 0.0;
            // An empty or missing item list both count as no items.
            hasItems = cartDetailsItemsSize != 0;
            // With three items this becomes the cart_items text followed by " (3"; the closing
            // parenthesis is added below.
            String itemsCountPrefix = itemsCountText.getResources().getString(R.string.cart_items) + " (" + cartDetailsItemsSize;
            boolean shippingZero = cartDetailsShippingUnformatedValue == 0.0;
            boolean crossSellEmpty = cartDetailsCrossSellListSize == 0;
            boolean discountZero = cartDetailsDiscountUnformatedValue == 0.0;
            if ((dirtyFlags & 5L) != 0L) {
                if (grandTotalZero) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (subtotalZero) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (taxZero) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            // Bit 0x400 records that the cart has items and is the only case in which the checkout
            // flag is read from the cart details; 0x200 records the empty case.
            if ((dirtyFlags & 5L) != 0L) {
                if (hasItems) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x10000L | 0x400000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x8000L | 0x200000L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (shippingZero) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (crossSellEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (discountZero) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Each total row is GONE when its amount is zero and VISIBLE otherwise; for example
            // shipping 0.0 hides the shipping row while tax 5.0 keeps the tax row.
            grandTotalRowVisibility = grandTotalZero ? View.GONE : View.VISIBLE;
            subtotalRowVisibility = subtotalZero ? View.GONE : View.VISIBLE;
            taxRowVisibility = taxZero ? View.GONE : View.VISIBLE;
            // The progress bar and scroll view are opposites: an empty item list shows the
            // progress bar and hides the scroll view, and any item reverses both.
            progressBarVisibility = hasItems ? View.GONE : View.VISIBLE;
            scrollViewVisibility = hasItems ? View.VISIBLE : View.GONE;
            itemsCountLabel = itemsCountPrefix + ")";
            shippingRowVisibility = shippingZero ? View.GONE : View.VISIBLE;
            // The cross-sell list drives both itemsRecyclerView and itemsHeaderText, so these two
            // appear only when that list has at least one product.
            crossSellVisibility = crossSellEmpty ? View.GONE : View.VISIBLE;
            discountRowVisibility = discountZero ? View.GONE : View.VISIBLE;
        }
        boolean canProceedToCheckout;
        // The server's checkout permission is read only when the cart has items; otherwise it
        // stays false.
        if ((dirtyFlags & 0x400L) != 0L && cartDetailsResponse != null) {
            canProceedToCheckout = cartDetailsResponse.isCanProcceedToCheckout();
        } else {
            canProceedToCheckout = false;
        }
        boolean cartDetailsCouponCodeEmpty;
        // isEmpty() is reached only for a non-null code, so it cannot throw a
        // NullPointerException.
        if ((dirtyFlags & 0x80000L) != 0L && cartDetailsCouponCode != null) {
            cartDetailsCouponCodeEmpty = cartDetailsCouponCode.isEmpty();
        } else {
            cartDetailsCouponCodeEmpty = false;
        }
        int proceedCheckoutButtonVisibility;
        int removeCouponTextVisibility;
        int applyCouponTextVisibility;
        // Combines the rules: no items forces checkout off, and a null code counts as empty. For
        // example, code "" gives empty true, so apply is shown, remove is hidden and the field is
        // editable by touch, while code "SAVE10" gives the reverse.
        if ((dirtyFlags & 5L) != 0L) {
            if (!hasItems) {
                canProceedToCheckout = false;
            }
            if (cartDetailsCouponCodeNull) {
                cartDetailsCouponCodeEmpty = true;
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (canProceedToCheckout) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (cartDetailsCouponCodeEmpty) {
                    dirtyFlags = 0x1000000L | (0x4000L | dirtyFlags);
                } else {
                    dirtyFlags = 0x800000L | (0x2000L | dirtyFlags);
                }
            }
            // The checkout button shows only when the cart has items and the cart details allow
            // checkout.
            proceedCheckoutButtonVisibility = canProceedToCheckout ? View.VISIBLE : View.GONE;
            removeCouponTextVisibility = cartDetailsCouponCodeEmpty ? View.GONE : View.VISIBLE;
            applyCouponTextVisibility = cartDetailsCouponCodeEmpty ? View.VISIBLE : View.GONE;
        } else {
            // Without a cart change these zero values are never used, because the same mask guards
            // every view update below.
            applyCouponTextVisibility = 0;
            cartDetailsCouponCodeEmpty = false;
            removeCouponTextVisibility = 0;
            proceedCheckoutButtonVisibility = 0;
        }
        if ((dirtyFlags & 5L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feeTitle, cartDetailsFeeTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feeValue, cartDetailsFeeValue);
            this.applyCouponText.setVisibility(applyCouponTextVisibility);
            this.removeCouponText.setVisibility(removeCouponTextVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.itemsRecyclerView.setVisibility(crossSellVisibility);
            this.itemsHeaderText.setVisibility(crossSellVisibility);
            this.subtotalRow.setVisibility(subtotalRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalTitle, cartDetailsSubtotalTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalValue, cartDetailsSubtotalValue);
            this.shippingRow.setVisibility(shippingRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingTitle, cartDetailsShippingTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingValue, cartDetailsShippingValue);
            this.discountRow.setVisibility(discountRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemsCountText, itemsCountLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountTitle, cartDetailsDiscountTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountValue, cartDetailsDiscountValue);
            this.taxRow.setVisibility(taxRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxTitle, cartDetailsTaxTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxValue, cartDetailsTaxValue);
            this.grandTotalRow.setVisibility(grandTotalRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalTitle, cartDetailsGrandTotalTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cartTotalText, cartTotalLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalValue, cartDetailsGrandTotalValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, cartDetailsErrorText);
            // The coupon field accepts touch focus only while no code is applied, so an applied
            // code can't be edited in place.
            this.couponEditText.setFocusableInTouchMode(cartDetailsCouponCodeEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponEditText, cartDetailsCouponCode);
            this.proceedCheckoutButton.setVisibility(proceedCheckoutButtonVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        // Bit 4 is set by the constructor and by no setter here, so the listeners and the text
        // watcher are attached once, in the first pass.
        if ((dirtyFlags & 4L) != 0L) {
            this.applyCouponText.setOnClickListener(applyCouponClickCallback);
            this.removeCouponText.setOnClickListener(removeCouponClickCallback);
            this.refreshCartText.setOnClickListener(refreshCartClickCallback);
            this.extraFeesText.setOnClickListener(extraFeesClickCallback);
            this.continueShoppingButton.setOnClickListener(continueShoppingClickCallback);
            this.emptyCartButton.setOnClickListener(emptyCartClickCallback);
            // Only the after-change slot is used: each edit runs couponTextWatcher.onChange, which
            // copies the text into the cart details.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.couponEditText, null, null, null, couponTextWatcher);
            this.proceedCheckoutButton.setOnClickListener(proceedCheckoutClickCallback);
            this.feesToggleLayout.setOnClickListener(feesToggleClickCallback);
            this.updateCartButton.setOnClickListener(updateCartClickCallback);
            this.cartNoticeText.setOnClickListener(cartNoticeClickCallback);
        }
    }

    /**
     * A change reported with field id 0 marks the cart details dirty and returns true so a rebind
     * is requested; any other id returns false and leaves the views unchanged.
     */
    private boolean onFieldChangeCartDetails(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // Dispatches on the callback id given in the constructor; every case that acts reads the
        // handler at click time and does nothing when it is null.
        switch (callbackId) {
            // Continue shopping: starts the home page class reported by MobikulApplication, using
            // the handler's context.
            case 1: {
                CartActions presenter = cartHandler;
                if (presenter != null) {
                    Context context = presenter.context;
                    view.getContext().getApplicationContext();
                    Class homePageClass = MobikulApplication.getHomePageClass();
                    Intent intent = new Intent(context, homePageClass);
                    // NEW_TASK together with CLEAR_TASK removes the existing activities from the
                    // task, so Back from the home page does not return to the cart.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    presenter.context.startActivity(intent);
                }
                break;
            }
            // Update cart: needs both the handler and the cart details; the item ids and
            // quantities are copied onto the handler and then sent in the update request.
            case 2: {
                CartActions presenter = cartHandler;
                CartDetailsResponse presenterCartDetailsResponse = cartDetailsResponse;
                if (presenter != null && presenterCartDetailsResponse != null) {
                    JSONArray itemIds = presenterCartDetailsResponse.getItemIds();
                    JSONArray qtys = presenterCartDetailsResponse.getQtys();
                    presenter.items = itemIds;
                    presenter.itemOptions = qtys;
                    ToastHelper.showToast(presenter.context,
                            presenter.context.getString(R.string.update_cart), 1,
                            R.drawable.ic_vector_refresh_white);
                    // Store id, quote id and customer token are read from shared preferences
                    // through the clicked view's context.
                    int storeId = AppSharedPref.getStoreId(view.getContext());
                    // The quote id travels in the variable and argument position named customerId.
                    int customerId = AppSharedPref.getQuoteId(view.getContext());
                    String customerToken = AppSharedPref.getCustomerToken(view.getContext());
                    JSONArray cartItemIds = presenter.items;
                    JSONArray cartQtys = presenter.itemOptions;
                    // The request runs on the IO scheduler and delivers its result on the main
                    // thread, so CartUpdateObserver receives it on the UI thread.
                    io.reactivex.Observable<BaseModel> updateCartObservable = RetrofitClient.getClient().create(ApiInterface.class)
                            .updateCart(0, 0, storeId, customerId, customerToken, cartItemIds, cartQtys)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    Context context = presenter.context;
                    // Subscribing starts the request; nothing here waits for it or keeps the
                    // subscription.
                    updateCartObservable.subscribe(new CartUpdateObserver(presenter, context));
                }
                break;
            }
            case 3: {
                CartActions presenter = cartHandler;
                if (presenter != null) {
                    // Emptying the cart needs confirmation. The dialog only opens here, and the
                    // actual empty action belongs to EmptyCartListener.
                    AlertDialogHelper.showAlertDialog(presenter.context, 3,
                            presenter.context.getString(R.string.warning_are_you_sure),
                            presenter.context.getString(R.string.question_want_to_empty_cart),
                            presenter.context.getString(R.string.yes),
                            presenter.context.getString(R.string.no), new EmptyCartListener(presenter), null);
                }
                break;
            }
            // Apply coupon: the code comes from the cart details, which couponTextWatcher keeps in
            // step with the EditText, and not from the view directly.
            case 4: {
                CartActions presenter = cartHandler;
                CartDetailsResponse presenterCartDetailsResponse = cartDetailsResponse;
                if (presenter != null && presenterCartDetailsResponse != null) {
                    presenter.applyCoupon(view, presenterCartDetailsResponse.getCouponCode());
                }
                break;
            }
            // Remove coupon: calls applyCoupon with the current code, the same call the apply
            // action makes.
            case 5: {
                CartActions presenter = cartHandler;
                CartDetailsResponse presenterCartDetailsResponse = cartDetailsResponse;
                if (presenter != null && presenterCartDetailsResponse != null) {
                    presenter.applyCoupon(view, presenterCartDetailsResponse.getCouponCode());
                }
                break;
            }
            // Extra fees: opens ExtraFeeFragment with the cart's extra fee list passed under the
            // key extraCartFeesData.
            case 6: {
                CartActions presenter = cartHandler;
                CartDetailsResponse presenterCartDetailsResponse = cartDetailsResponse;
                if (presenter != null && presenterCartDetailsResponse != null) {
                    ArrayList<ExtraCartFeesData> extraCartFees = presenterCartDetailsResponse.getExtraCartFees();
                    // Casts the handler's context to CartActivity, so the handler must hold that
                    // activity or this click throws a ClassCastException.
                    FragmentTransaction transaction = ((CartActivity) presenter.context).getSupportFragmentManager().beginTransaction();
                    presenter.activityHelper = new ExtraFeeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("extraCartFeesData", extraCartFees);
                    presenter.activityHelper.setArguments(bundle);
                    // Adds the fragment over the whole content area instead of replacing the cart,
                    // and the back stack entry lets Back remove it.
                    transaction.add(android.R.id.content, presenter.activityHelper,
                            ExtraFeeFragment.class.getSimpleName());
                    transaction.addToBackStack(ExtraFeeFragment.class.getSimpleName());
                    // After the commit, the fees container is hidden and the activity's
                    // pendingRefresh flag is set; both live on the activity, not on this binding.
                    transaction.commit();
                    ((CartActivity) presenter.context).binding.cartFeesContainer.setVisibility(View.GONE);
                    ((CartActivity) presenter.context).pendingRefresh = true;
                }
                break;
            }
            // Fees toggle: flips additionalFeesRecyclerView held by presenter.listener and swaps
            // the arrow drawable on feeValue to match.
            case 7: {
                CartActions presenter = cartHandler;
                if (presenter != null) {
                    // Collapses the additional fees list if shown, otherwise expands it
                    if (presenter.listener.additionalFeesRecyclerView.getVisibility() == View.VISIBLE) {
                        presenter.listener.additionalFeesRecyclerView.setVisibility(View.GONE);
                        // A collapse shows the down arrow and an expand shows the up arrow, each
                        // with 10 pixels of padding between text and drawable.
                        presenter.listener.feeValue.setCompoundDrawablePadding(10);
                        presenter.listener.feeValue.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                presenter.context.getResources().getDrawable(R.drawable.down_arrow), null);
                        // Leaves the switch after collapsing, so the expand steps below run only
                        // when the list was not visible.
                        break;
                    }
                    presenter.listener.feeValue.setCompoundDrawablePadding(10);
                    presenter.listener.feeValue.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            presenter.context.getResources().getDrawable(R.drawable.up_arrow), null);
                    presenter.listener.additionalFeesRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 8:
                // The cart notice has no click action
                if (cartHandler != null) {
                }
                break;
            // Refresh cart: calls proceedToCheckout, the same call as the proceed-to-checkout
            // button.
            case 9: {
                CartActions presenter = cartHandler;
                if (presenter != null) {
                    presenter.proceedToCheckout();
                }
                break;
            }
            case 10: {
                CartActions presenter = cartHandler;
                if (presenter != null) {
                    presenter.proceedToCheckout();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Only local field 0, the cart details, is observed; changes reported for any other local
        // id are ignored.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeCartDetails(fieldId);
        }
        return false;
    }

    /**
     * Static entry for a view already inflated from the cart layout; it checks the root tag before
     * building the binding.
     */
    public static ActivityCartBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must be exactly layout/activity_cart_0; a view from any other layout, or one
        // with no tag, gets a RuntimeException instead of a binding with wrong casts.
        if (!"layout/activity_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCartBinding(bindingComponent, view);
    }
}
