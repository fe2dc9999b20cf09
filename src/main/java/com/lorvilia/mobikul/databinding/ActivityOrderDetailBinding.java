/*
 * Binds the order-detail screen's views to an order object and six optional total items, and turns
 * three clicks into a phone call, a delivery-tracking screen and a reorder request. Each setter
 * stores its value, sets one bit in the shared dirty mask and queues a rebind. executeBindings
 * then snapshots and clears that mask, and refreshes only the view groups whose bit, or the
 * first-pass bit 0x100, is set. The order is registered as an observable at local field 0, so
 * whole-object changes it reports also set bit 0x1 through onFieldChange and markDirty. Clicks
 * reach _internalCallbackOnClick with a source id and act only when both the handler and the order
 * are set.
 */
package com.lorvilia.mobikul.databinding;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.fragments.TrackDeliveryBoyFragment;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;
import com.lorvilia.mobikul.model.customer.order.TotalItem;
import com.lorvilia.mobikul.presenter.OrderReorderer;
import com.lorvilia.mobikul.presenter.ReorderObserver;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the generated callback Listener so the three click listeners built in the constructor
 * can pass each click back here, tagged with its numeric source id.
 */
public final class ActivityOrderDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    //region Private variables
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that have no binding expressions to their slots in the bindings array
     * (40, 41 and 42). mapBindings uses it to fill those slots, and these three are the only views
     * whose tag the constructor does not clear.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.profile_image, 40);
        sViewsWithIds.put(R.id.product_info_rv, 41);
        sViewsWithIds.put(R.id.order_details_progress_bar, 42);
    }
    //endregion

    //region Final layout variables
    public final TextView mobileText;
    /**
     * Public views can be reached by other code through the binding; the private fields below are
     * read and written only inside this class.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBar;
    public final TextView vehicleNumberText;
    public final RecyclerView productInfoList;
    public final TextView paymentMethodLabel;
    public final CircleImageView profileImage;
    public final TextView customerNameText;
    /**
     * Hidden whenever no order is set, so none of the order body shows until setOrderDetail
     * receives a non-null value.
     */
    private final NestedScrollView contentScrollView;
    private final TextView shippingMethodText;
    private final TextView paymentMethodTitle;
    private final TextView paymentMethodText;
    /**
     * Its visibility follows the delivery condition (order eligible for delivery boy and not
     * complete), not the reorder condition.
     */
    private final LinearLayout reorderLayout;
    private final TextView titleText;
    private final TableRow taxRow;
    private final TextView taxLabel;
    private final TextView taxValue;
    private final TableRow shippingRow;
    private final TextView shippingLabel;
    private final TextView shippingValue;
    private final TableRow discountRow;
    private final TextView discountLabel;
    private final TextView discountValue;
    private final TableRow refundRow;
    private final TextView placedOnText;
    private final TextView refundLabel;
    private final TextView refundValue;
    private final TableRow subtotalRow;
    private final TextView subtotalLabel;
    private final TextView subtotalValue;
    private final TableRow grandTotalRow;
    private final TextView grandTotalLabel;
    private final TextView grandTotalValue;
    /**
     * Shares reorderVisibility with the reorder button, so the gap disappears together with the
     * button.
     */
    private final Space spacer;
    private final TextView statusText;
    private final TextView shippingAddressTitle;
    private final TextView shippingAddressText;
    private final TextView billingAddressTitle;
    private final TextView billingAddressText;
    private final TextView shippingMethodTitle;
    //endregion

    //region Others
    private TotalItem subtotalItem;
    /**
     * Each total item feeds one table row: a null item hides its row with GONE and clears its
     * texts, and a non-null item fills the row's label and formatted value.
     */
    private TotalItem shippingItem;
    private TotalItem taxItem;
    /**
     * Holds the context used for the call, the fragment transaction and the reorder request, and
     * receives the order number when a reorder starts.
     */
    private OrderReorderer handler;
    private TotalItem grandTotalItem;
    private TotalItem discountItem;
    private TotalItem refundItem;
    /**
     * Public, but assigning it directly skips the observable registration and the dirty bit that
     * setOrderDetail sets, so the views would not refresh.
     */
    public OrderDetailResponseData orderDetail;
    /**
     * Shown only while the order state is not "complete"; it shares completeVisibility with the
     * address button.
     */
    public final TextView otpText;
    private final Button addressButton;
    private final Button reorderButton;
    // every binding starts out dirty
    private long dirtyFlags = -1L;
    /**
     * Forward clicks to _internalCallbackOnClick with source id 3 for reorder, 1 for the mobile
     * number and 2 for the address button; they are attached once, in the first bind pass.
     */
    private final android.view.View.OnClickListener reorderListener;
    private final android.view.View.OnClickListener callListener;
    private final android.view.View.OnClickListener addressListener;
    //endregion

    //region Constructor
    private ActivityOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 is the number of observable local fields; only orderDetail uses it, at local
        // id 0.
        super(bindingComponent, root, 1);
        // Uses 43 slots: the layout's bound views take indices 0 to 39, and the three id-only
        // views from sViewsWithIds take 40 to 42.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        this.mobileText = (TextView) bindings[16];
        // Each bound view's tag is cleared once mapBindings has located the view.
        this.mobileText.setTag(null);
        this.vehicleNumberText = (TextView) bindings[17];
        this.vehicleNumberText.setTag(null);
        this.paymentMethodLabel = (TextView) bindings[14];
        this.paymentMethodLabel.setTag(null);
        this.customerNameText = (TextView) bindings[15];
        this.customerNameText.setTag(null);
        this.contentScrollView = (NestedScrollView) bindings[1];
        this.contentScrollView.setTag(null);
        this.shippingMethodText = (TextView) bindings[10];
        this.shippingMethodText.setTag(null);
        this.paymentMethodTitle = (TextView) bindings[11];
        this.paymentMethodTitle.setTag(null);
        this.paymentMethodText = (TextView) bindings[12];
        this.paymentMethodText.setTag(null);
        this.reorderLayout = (LinearLayout) bindings[13];
        this.reorderLayout.setTag(null);
        this.addressButton = (Button) bindings[19];
        this.addressButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.taxRow = (TableRow) bindings[20];
        this.taxRow.setTag(null);
        this.taxLabel = (TextView) bindings[21];
        this.taxLabel.setTag(null);
        this.taxValue = (TextView) bindings[22];
        this.taxValue.setTag(null);
        this.shippingRow = (TableRow) bindings[23];
        this.shippingRow.setTag(null);
        this.shippingLabel = (TextView) bindings[24];
        this.shippingLabel.setTag(null);
        this.shippingValue = (TextView) bindings[25];
        this.shippingValue.setTag(null);
        this.discountRow = (TableRow) bindings[26];
        this.discountRow.setTag(null);
        this.discountLabel = (TextView) bindings[27];
        this.discountLabel.setTag(null);
        this.discountValue = (TextView) bindings[28];
        this.discountValue.setTag(null);
        this.refundRow = (TableRow) bindings[29];
        this.refundRow.setTag(null);
        this.placedOnText = (TextView) bindings[3];
        this.placedOnText.setTag(null);
        this.refundLabel = (TextView) bindings[30];
        this.refundLabel.setTag(null);
        this.refundValue = (TextView) bindings[31];
        this.refundValue.setTag(null);
        this.subtotalRow = (TableRow) bindings[32];
        this.subtotalRow.setTag(null);
        this.subtotalLabel = (TextView) bindings[33];
        this.subtotalLabel.setTag(null);
        this.subtotalValue = (TextView) bindings[34];
        this.subtotalValue.setTag(null);
        this.grandTotalRow = (TableRow) bindings[35];
        this.grandTotalRow.setTag(null);
        this.grandTotalLabel = (TextView) bindings[36];
        this.grandTotalLabel.setTag(null);
        this.grandTotalValue = (TextView) bindings[37];
        this.grandTotalValue.setTag(null);
        this.spacer = (Space) bindings[38];
        this.spacer.setTag(null);
        this.reorderButton = (Button) bindings[39];
        this.reorderButton.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.shippingAddressTitle = (TextView) bindings[5];
        this.shippingAddressTitle.setTag(null);
        this.shippingAddressText = (TextView) bindings[6];
        this.shippingAddressText.setTag(null);
        this.billingAddressTitle = (TextView) bindings[7];
        this.billingAddressTitle.setTag(null);
        this.billingAddressText = (TextView) bindings[8];
        this.billingAddressText.setTag(null);
        this.shippingMethodTitle = (TextView) bindings[9];
        this.shippingMethodTitle.setTag(null);
        // Slot 0 is the layout root.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // The progress bar, list and profile image are plain id lookups and get no text or
        // visibility bindings here.
        this.progressBar = (ProgressBar) bindings[42];
        this.otpText = (TextView) bindings[18];
        this.otpText.setTag(null);
        this.productInfoList = (RecyclerView) bindings[41];
        this.profileImage = (CircleImageView) bindings[40];
        // Tags the root view with this binding so later lookups from that view can find it.
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on.
        this.reorderListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.callListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.addressListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        synchronized (this) {
            // Replaces the all-ones starting value with only 0x100. Every section of
            // executeBindings tests this bit, so the first pass fills every view and attaches the
            // listeners.
            this.dirtyFlags = 0x100L;
        }
        // Queues a bind pass instead of running executeBindings at once.
        requestRebind();
    }
    //endregion

    //region Super overrides
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Only local field 0, the observable order, is tracked; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0:
                return markDirty(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the 0x100 bit,
            // and again after any setter or order notification.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the mask under the lock, so a setter that runs during this pass sets a
        // fresh bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Main variables
        TotalItem subtotalItem = this.subtotalItem;
        // Low mask bits: 0x1 order, 0x2 subtotal, 0x4 shipping, 0x8 tax, 0x10 grand total, 0x20
        // discount, 0x40 handler, 0x80 refund, 0x100 first pass. Each section below tests its own
        // bit together with 0x100.
        String subtotalItemValue = null;
        boolean canReorder = false;
        TotalItem shippingItem = this.shippingItem;
        String subtotalItemLabel = null;
        boolean isComplete = false;
        TotalItem taxItem = this.taxItem;
        TotalItem grandTotalItem = this.grandTotalItem;
        TotalItem discountItem = this.discountItem;
        String vehicleNumber = null;
        String name = null;
        String shippingMethod = null;
        String mobile = null;
        OrderDetailResponseData orderDetail = this.orderDetail;
        boolean showDeliveryBoyInfo = false;
        String discountItemLabel = null;
        TotalItem refundItem = this.refundItem;
        String placedOnString = null;
        String shippingItemLabel = null;
        String shippingItemValue = null;

        // Subtotal row
        int subtotalVisibility;
        // Example: setSubtotalItem(null) leaves the mask at 0x2, and 0x2 & 0x102 is non-zero.
        // subtotalVisibility becomes 8 (View.GONE), so the row hides and its texts are cleared. A
        // tax-only change (0x8) skips this block and leaves the subtotal views untouched.
        if ((dirtyFlags & 0x102L) != 0L) {
            if (subtotalItem != null) {
                subtotalItemValue = subtotalItem.getFormattedValue();
                subtotalItemLabel = subtotalItem.getLabel();
            }
            boolean subtotalMissing = subtotalItem == null;
            // The higher bits set in the local copy record which branch each condition took. Only
            // 0x100000 and 0x4000000 are read again further down, and none of them outlives this
            // call because the copy is local.
            if ((dirtyFlags & 0x102L) != 0L) {
                if (subtotalMissing) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            subtotalVisibility = subtotalMissing ? 8 : 0;
        } else {
            // This 0 is never applied: the block that writes the subtotal row uses the same bit
            // test, so it is skipped too.
            subtotalVisibility = 0;
        }

        // Shipping row
        int shippingVisibility;
        // Same pattern as the subtotal, keyed on 0x4. A null shipping item hides the row, and a
        // present one fills its label and formatted value.
        if ((dirtyFlags & 0x104L) != 0L) {
            boolean shippingMissing = shippingItem == null;
            if ((dirtyFlags & 0x104L) != 0L) {
                if (shippingMissing) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if (shippingItem != null) {
                shippingItemLabel = shippingItem.getLabel();
                shippingItemValue = shippingItem.getFormattedValue();
            }
            shippingVisibility = shippingMissing ? 8 : 0;
        } else {
            shippingVisibility = 0;
        }

        // Tax row
        String taxItemValue = null;
        String taxItemLabel = null;
        int taxVisibility;
        // Tax row on bit 0x8; an item hides its row only when the item itself is null, never
        // because its value is empty.
        if ((dirtyFlags & 0x108L) != 0L) {
            if (taxItem != null) {
                taxItemValue = taxItem.getFormattedValue();
                taxItemLabel = taxItem.getLabel();
            }
            boolean taxMissing = taxItem == null;
            if ((dirtyFlags & 0x108L) != 0L) {
                if (taxMissing) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            taxVisibility = taxMissing ? 8 : 0;
        } else {
            taxVisibility = 0;
        }

        // Grand total row
        String grandTotalItemLabel = null;
        String grandTotalItemValue = null;
        int grandTotalVisibility;
        // Grand total on bit 0x10, handled like the other total rows.
        if ((dirtyFlags & 0x110L) != 0L) {
            if (grandTotalItem != null) {
                grandTotalItemLabel = grandTotalItem.getLabel();
                grandTotalItemValue = grandTotalItem.getFormattedValue();
            }
            boolean grandTotalMissing = grandTotalItem == null;
            if ((dirtyFlags & 0x110L) != 0L) {
                if (grandTotalMissing) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            grandTotalVisibility = grandTotalMissing ? 8 : 0;
        } else {
            grandTotalVisibility = 0;
        }

        // Discount row
        String discountItemValue = null;
        int discountVisibility;
        // Discount on bit 0x20; the label and value are read only after the null check.
        if ((dirtyFlags & 0x120L) != 0L) {
            boolean discountMissing = discountItem == null;
            if ((dirtyFlags & 0x120L) != 0L) {
                if (discountMissing) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if (discountItem != null) {
                discountItemValue = discountItem.getFormattedValue();
                discountItemLabel = discountItem.getLabel();
            }
            discountVisibility = discountMissing ? 8 : 0;
        } else {
            discountVisibility = 0;
        }

        // Order details
        String titleString;
        int statusVisibility;
        int contentVisibility;
        int completeVisibility;
        int shippingMethodVisibility;
        String orderDate;
        int billingAddressVisibility;
        int paymentMethodVisibility;
        int orderDateVisibility;
        String otpString;
        int shippingAddressVisibility;
        String state;
        String billingAddress;
        String paymentMethod;
        boolean hasOrder;
        String statusLabel;
        String shippingAddress;
        boolean eligibleForDeliveryBoy;
        boolean orderMissing;
        // Runs when the order was set or reported a whole-object change (0x1), or on the first
        // pass (0x100), and recomputes every order-derived view in one go.
        if ((dirtyFlags & 0x101L) != 0L) {
            String otp;
            String incrementId;
            // When the order is null, name, mobile, vehicleNumber and shippingMethod keep their
            // initial null, so those views are cleared.
            if (orderDetail != null) {
                // read each value from orderDetail
                paymentMethod = orderDetail.getPaymentMethod();
                billingAddress = orderDetail.getBillingAddress();
                statusLabel = orderDetail.getStatusLabel();
                eligibleForDeliveryBoy = orderDetail.isEligibleForDeliveryBoy();
                orderDate = orderDetail.getOrderDate();
                shippingAddress = orderDetail.getShippingAddress();
                vehicleNumber = orderDetail.getVehicleNumber();
                incrementId = orderDetail.getIncrementId();
                name = orderDetail.getName();
                shippingMethod = orderDetail.getShippingMethod();
                mobile = orderDetail.getMobile();
                otp = orderDetail.getOtp();
                state = orderDetail.getState();
            } else {
                state = null;
                otp = null;
                shippingAddress = null;
                statusLabel = null;
                billingAddress = null;
                orderDate = null;
                paymentMethod = null;
                eligibleForDeliveryBoy = false;
                incrementId = null;
            }
            if ((dirtyFlags & 0x101L) != 0L) {
                if (eligibleForDeliveryBoy) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // hasOrder and orderMissing are opposites; both are kept because later steps branch on
            // each of them.
            hasOrder = orderDetail != null;
            orderMissing = orderDetail == null;
            if ((dirtyFlags & 0x101L) != 0L) {
                if (hasOrder) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0L) {
                if (orderMissing) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x40000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x20000000000L;
                }
            }
            // A field is hidden only when it is an empty string; a null keeps its views visible
            // with empty text. Example: paymentMethod "" hides the label, title and text, while
            // paymentMethod null leaves all three visible.
            boolean paymentMethodEmpty = paymentMethod != null && paymentMethod.isEmpty();
            if ((dirtyFlags & 0x101L) != 0L) {
                if (paymentMethodEmpty) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            boolean billingAddressEmpty = billingAddress != null && billingAddress.isEmpty();
            if ((dirtyFlags & 0x101L) != 0L) {
                if (billingAddressEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            boolean statusLabelEmpty = statusLabel != null && statusLabel.isEmpty();
            if ((dirtyFlags & 0x101L) != 0L) {
                if (statusLabelEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            boolean orderDateEmpty = orderDate != null && orderDate.isEmpty();
            if ((dirtyFlags & 0x101L) != 0L) {
                if (orderDateEmpty) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            boolean shippingAddressEmpty = shippingAddress != null && shippingAddress.isEmpty();
            if ((dirtyFlags & 0x101L) != 0L) {
                if (shippingAddressEmpty) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }

            // assign appropriate text to the variable to be held
            titleString = titleText.getResources().getString(R.string.title_activity_order_noX, incrementId);
            otpString = otpText.getResources().getString(R.string.otp_x, otp);
            // GONE (8) with no order, otherwise VISIBLE (0).
            contentVisibility = orderMissing ? 8 : 0;
            boolean shippingMethodEmpty = shippingMethod != null && shippingMethod.isEmpty();
            if ((dirtyFlags & 0x101L) != 0L) {
                if (shippingMethodEmpty) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            if (state != null) {
                // Exact, case-sensitive match; any other state, or a null state, counts as not
                // complete.
                isComplete = state.equals("complete");
            }
            if ((dirtyFlags & 0x101L) != 0L) {
                if (isComplete) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            paymentMethodVisibility = paymentMethodEmpty ? 8 : 0;
            orderDateVisibility = orderDateEmpty ? 8 : 0;
            shippingAddressVisibility = shippingAddressEmpty ? 8 : 0;
            statusVisibility = statusLabelEmpty ? 8 : 0;
            // GONE for complete orders; applied to both the address button and the OTP text.
            completeVisibility = isComplete ? 8 : 0;
            shippingMethodVisibility = shippingMethodEmpty ? 8 : 0;
            billingAddressVisibility = billingAddressEmpty ? 8 : 0;
        } else {
            // These defaults are never written to views, because the order block that applies them
            // uses the same 0x101 test.
            paymentMethod = null;
            statusVisibility = 0;
            statusLabel = null;
            eligibleForDeliveryBoy = false;
            completeVisibility = 0;
            orderMissing = false;
            paymentMethodVisibility = 0;
            orderDateVisibility = 0;
            shippingMethodVisibility = 0;
            shippingAddressVisibility = 0;
            state = null;
            orderDate = null;
            otpString = null;
            billingAddressVisibility = 0;
            titleString = null;
            billingAddress = null;
            hasOrder = false;
            contentVisibility = 0;
            shippingAddress = null;
        }

        // Refund row
        String refundItemLabel = null;
        String refundItemValue = null;
        int refundVisibility;
        // Refund row on bit 0x80, following the same null-hides pattern.
        if ((dirtyFlags & 0x180L) != 0L) {
            if (refundItem != null) {
                refundItemValue = refundItem.getFormattedValue();
                refundItemLabel = refundItem.getLabel();
            }
            boolean refundMissing = refundItem == null;
            if ((dirtyFlags & 0x180L) != 0L) {
                if (refundMissing) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
            refundVisibility = refundMissing ? 8 : 0;
        } else {
            refundVisibility = 0;
        }

        // Bit 0x100000 was set only on the hasOrder branch of this same pass, so canReorder is
        // read only when an order exists.
        if ((dirtyFlags & 0x100000L) != 0L && orderDetail != null) {
            canReorder = orderDetail.isCanReorder();
        }
        // Bit 0x4000000 was set only when the order is eligible for a delivery boy, so this starts
        // from !isComplete only for eligible orders.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            showDeliveryBoyInfo = !isComplete;
        }
        if ((dirtyFlags & 0x101L) != 0L) {
            // With no order, an empty string is passed as the date argument. Whether the line
            // shows is decided separately, by orderDateEmpty.
            String placedOnDate = orderMissing ? "" : orderDate;
            placedOnString = placedOnText.getResources().getString(R.string.placed_on_Xdate, placedOnDate);
        }

        // Delivery boy details and reorder button
        int deliveryBoyVisibility;
        int reorderVisibility;
        if ((dirtyFlags & 0x101L) != 0L) {
            // Net result: canReorder = order present and isCanReorder(); showDeliveryBoyInfo =
            // eligible and not complete. Example: an eligible order in state "processing" shows
            // the delivery section; the same order in state "complete" hides it.
            if (!hasOrder) {
                canReorder = false;
            }
            if (!eligibleForDeliveryBoy) {
                showDeliveryBoyInfo = false;
            }
            if ((dirtyFlags & 0x101L) != 0L) {
                if (canReorder) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0L) {
                if (showDeliveryBoyInfo) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            boolean reorderAllowed;
            if (canReorder) {
                // Reordering also needs a logged-in session. If canReorder is true but the session
                // check fails, reorderVisibility is 8 and both the button and the spacer hide.
                reorderAllowed = SessionHelper.isLoggedIn(mRoot.getContext());
            } else {
                reorderAllowed = false;
            }
            // The mapping is reversed compared with the "missing" flags above: true gives VISIBLE
            // (0), false gives GONE (8).
            deliveryBoyVisibility = showDeliveryBoyInfo ? 0 : 8;
            if ((dirtyFlags & 0x101L) != 0L) {
                if (reorderAllowed) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            reorderVisibility = reorderAllowed ? 0 : 8;
        } else {
            reorderVisibility = 0;
            deliveryBoyVisibility = 0;
        }

        // Conditional binding
        if ((dirtyFlags & 0x100L) != 0L) {
            this.mobileText.setOnClickListener(this.callListener);
            this.addressButton.setOnClickListener(this.addressListener);
            this.reorderButton.setOnClickListener(this.reorderListener);
        }
        // Applies every order-derived view together. The status background is chosen from the raw
        // state by ViewUtils, and both addresses go through ViewUtils.setHtmlText rather than
        // plain setText.
        if ((dirtyFlags & 0x101L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, mobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleNumberText, vehicleNumber);
            this.paymentMethodLabel.setVisibility(paymentMethodVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.customerNameText, name);
            this.contentScrollView.setVisibility(contentVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingMethodText, shippingMethod);
            this.shippingMethodText.setVisibility(shippingMethodVisibility);
            this.paymentMethodTitle.setVisibility(paymentMethodVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodText, paymentMethod);
            this.paymentMethodText.setVisibility(paymentMethodVisibility);
            this.reorderLayout.setVisibility(deliveryBoyVisibility);
            this.addressButton.setVisibility(completeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.placedOnText, placedOnString);
            this.placedOnText.setVisibility(orderDateVisibility);
            this.spacer.setVisibility(reorderVisibility);
            this.reorderButton.setVisibility(reorderVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusLabel);
            this.statusText.setVisibility(statusVisibility);
            ViewUtils.setStatusBackground(this.statusText, state);
            this.shippingAddressTitle.setVisibility(shippingAddressVisibility);
            this.shippingAddressText.setVisibility(shippingAddressVisibility);
            ViewUtils.setHtmlText(this.shippingAddressText, shippingAddress);
            this.billingAddressTitle.setVisibility(billingAddressVisibility);
            this.billingAddressText.setVisibility(billingAddressVisibility);
            ViewUtils.setHtmlText(this.billingAddressText, billingAddress);
            this.shippingMethodTitle.setVisibility(shippingMethodVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.otpText, otpString);
            this.otpText.setVisibility(completeVisibility);
        }
        // Each total row is written under its own bit, so changing one item redraws only that row.
        if ((dirtyFlags & 0x108L) != 0L) {
            this.taxRow.setVisibility(taxVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxLabel, taxItemLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxValue, taxItemValue);
        }
        if ((dirtyFlags & 0x104L) != 0L) {
            this.shippingRow.setVisibility(shippingVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingLabel, shippingItemLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingValue, shippingItemValue);
        }
        if ((dirtyFlags & 0x120L) != 0L) {
            this.discountRow.setVisibility(discountVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountLabel, discountItemLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountValue, discountItemValue);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            this.refundRow.setVisibility(refundVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundLabel, refundItemLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundValue, refundItemValue);
        }
        if ((dirtyFlags & 0x102L) != 0L) {
            this.subtotalRow.setVisibility(subtotalVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalLabel, subtotalItemLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalValue, subtotalItemValue);
        }
        if ((dirtyFlags & 0x110L) != 0L) {
            this.grandTotalRow.setVisibility(grandTotalVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalLabel, grandTotalItemLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalValue, grandTotalItemValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // whether the handler and the order details are set
        boolean handler;
        boolean orderDetail;
        switch (sourceId) {
            case 1:
                handler = this.handler != null;
                orderDetail = this.orderDetail != null;
                if (handler && orderDetail) {
                    String mobileStr = this.orderDetail.getMobile();
                    // handler.context is cast to OrderDetailActivity for the permission calls, so
                    // the handler must carry that activity as its context.
                    if (ActivityCompat.checkSelfPermission(this.handler.context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // explain why the call permission is needed
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                (OrderDetailActivity) (this.handler.context), Manifest.permission.CALL_PHONE)) {
                            // Shown only when the system reports that a rationale should be shown,
                            // before the permission request.
                            ToastHelper.showToast(this.handler.context, "Access needed to call", Toast.LENGTH_LONG, 0);
                        }
                        // This click places no call after asking; request code 2004 identifies the
                        // permission result when it is delivered to the activity.
                        ActivityCompat.requestPermissions((OrderDetailActivity) (this.handler.context),
                                new String[]{Manifest.permission.CALL_PHONE}, 2004);
                    } else {
                        // ACTION_CALL starts the call directly, and is reached only when
                        // CALL_PHONE is already granted.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + mobileStr));
                        this.handler.context.startActivity(intent);
                    }
                }
                return;
            case 2:
                handler = this.handler != null;
                orderDetail = this.orderDetail != null;
                if (handler && orderDetail) {
                    // Opens TrackDeliveryBoyFragment over android.R.id.content, tagged with the
                    // fragment's simple class name. The order id and both addresses are passed in.
                    String orderId = this.orderDetail.getId();
                    // Jsoup.parse(...).text() strips the HTML markup from both addresses, so the
                    // fragment receives plain text.
                    String adminAddress = this.orderDetail.getAdminAddress();
                    String shippingAddress = this.orderDetail.getShippingAddress();
                    android.support.v4.app.FragmentTransaction transaction = ((OrderDetailActivity) this.handler.context).getSupportFragmentManager().beginTransaction();
                    transaction.add(android.R.id.content,
                            TrackDeliveryBoyFragment.newInstance(
                                    orderId,
                                    org.jsoup.Jsoup.parse(adminAddress).text(),
                                    org.jsoup.Jsoup.parse(shippingAddress).text()),
                            TrackDeliveryBoyFragment.class.getSimpleName());
                    // The fragment is added over android.R.id.content on the back stack, so Back
                    // removes it and returns to the order screen.
                    transaction.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.addToBackStack(TrackDeliveryBoyFragment.class.getSimpleName() + "backstack");
                    transaction.commit();
                }
                return;
            case 3:
                handler = this.handler != null;
                orderDetail = this.orderDetail != null;
                if (handler && orderDetail) {
                    // The order number is stored on the handler before the request, and the same
                    // handler is passed to ReorderObserver below.
                    this.handler.orderNumber = this.orderDetail.getIncrementId();
                    SweetAlertHelper.showProgress(this.handler.context);
                    // The customer token comes from the clicked view's context and the store id
                    // from the handler's context. The progress dialog shown above is left for
                    // ReorderObserver to handle.
                    NetworkClient.getRetrofit().create(ApiInterface.class)
                            .reorder(0,
                                    0,
                                    SessionHelper.getCustomerToken(view.getContext()),
                                    this.handler.orderNumber,
                                    SessionHelper.getStoreId(this.handler.context))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ReorderObserver(
                                    this.handler,
                                    this.handler.context));
                }
            // The reorder case falls through to here, which only returns.
            default:
                return;
        }
    }

    /**
     * @param view             the root view of the layout.
     * @param bindingComponent the binding component to use.
     * @return a new ActivityOrderDetailBinding instance with the specified arguments.
     * @throws RuntimeException if the given view has an incorrect tag.
     */
    public static ActivityOrderDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match the marker the layout puts on its root; a view from any other layout
        // throws RuntimeException.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
    //endregion

    //region Setters
    public final void setHandler(OrderReorderer handler) {
        // Changes no text or visibility by itself: the click handlers read this field directly
        // when a click happens.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // Tells property observers that this binding variable changed, then queues a rebind.
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final void setOrderDetail(OrderDetailResponseData orderDetail) {
        // Registers the new order at local id 0 in place of any earlier one before storing it, so
        // the order's own change notifications lead to onFieldChange.
        updateRegistration(0, (android.databinding.Observable) orderDetail);
        this.orderDetail = orderDetail;
        synchronized (this) {
            // Bit 0x1 makes the next pass recompute every order-derived view.
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    public final void setSubtotalItem(TotalItem subtotalItem) {
        // Bit 0x2 refreshes only the subtotal row on the next pass.
        this.subtotalItem = subtotalItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Bit 0x4 refreshes only the shipping row.
     */
    public final void setShippingItem(TotalItem shippingItem) {
        this.shippingItem = shippingItem;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * Bit 0x8 refreshes only the tax row.
     */
    public final void setTaxItem(TotalItem taxItem) {
        this.taxItem = taxItem;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Bit 0x10 refreshes only the grand total row.
     */
    public final void setGrandTotalItem(TotalItem grandTotalItem) {
        this.grandTotalItem = grandTotalItem;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 0x20 refreshes only the discount row.
     */
    public final void setDiscountItem(TotalItem discountItem) {
        this.discountItem = discountItem;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Bit 0x80 refreshes only the refund row.
     */
    public final void setRefundItem(TotalItem refundItem) {
        this.refundItem = refundItem;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }
    //endregion

    //region Dirty check
    private boolean markDirty(int sourceId) {
        // Only field id 0 (a whole-object change) sets the order bit. Notifications about
        // individual properties return false and mark nothing; true lets ViewDataBinding schedule
        // a rebind.
        switch (sourceId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    //endregion
}
