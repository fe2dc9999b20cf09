/*
 * Binds the order-confirmation screen to a SaveOrderResponse and wires three click targets. The
 * response is observed in slot 0, so both setSaveOrderResponse() and a property change with id 0
 * set dirty bit 0x1 and request a rebind. executeBindings() then reads the response and fills the
 * order-id text, the email text and the visibility of the create-account card. Taps on the order
 * id, the home button and the create-account button all reach _internalCallbackOnClick() by source
 * id. Each handler reads the view model and response at tap time and does nothing if one it needs
 * is null.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;
import com.lorvilia.mobikul.presenter.OrderPlacedHelper;
import com.lorvilia.mobikul.presenter.OrderPlacedObserver;

public final class OrderPlacedBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings() fills: the toolbar goes to slot 6
     * and the msg view to slot 7. These are the two views located by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private OrderPlacedHelper viewModel;
    private SaveOrderResponse saveOrderResponse;
    /**
     * Bit field of pending work: 0x1 means the response was set or changed, 0x2 the view model was
     * set, and 0x4 the first pass. The constructor replaces the initial -1.
     */
    private long mDirtyFlags = -1L;
    public final Button createAccountButton;
    public final TextView emailText;
    private final CoordinatorLayout coordinatorLayout;
    private final TextView orderIdText;
    private final Button homeButton;
    private final CardView cardView;
    public final TextView messageText;
    public final Toolbar toolbar;
    private final View.OnClickListener homeClickListener;
    private final View.OnClickListener createAccountClickListener;
    private final View.OnClickListener orderDetailClickListener;

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.msg, 7);
    }

    private OrderPlacedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot; slot 0 holds the SaveOrderResponse registered in
        // setSaveOrderResponse().
        super(bindingComponent, root, 1);
        // 8 is the slot count, one more than the highest index used (7). Views located by tag have
        // their tag cleared below, while the two located by id keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.createAccountButton = (Button) bindings[5];
        this.createAccountButton.setTag(null);
        this.emailText = (TextView) bindings[4];
        this.emailText.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.orderIdText = (TextView) bindings[1];
        this.orderIdText.setTag(null);
        this.homeButton = (Button) bindings[2];
        this.homeButton.setTag(null);
        this.cardView = (CardView) bindings[3];
        this.cardView.setTag(null);
        this.messageText = (TextView) bindings[7];
        this.toolbar = (Toolbar) bindings[6];
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        this.homeClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The number given to each listener is the source id that _internalCallbackOnClick()
        // switches on: 1 opens the order detail, 2 goes home and 3 creates an account.
        this.createAccountClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.orderDetailClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            // Only the first-pass bit is left set. 0x4 lies inside the 0x5 mask, so the first executeBindings()
            // both attaches the listeners and fills the texts.
            mDirtyFlags = 0x4L;
        }
        // Schedules the first executeBindings(), which runs with only the 0x4 bit set.
        requestRebind();
    }

    public static OrderPlacedBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, and any other view throws. Since the constructor is
        // private, this is the only way to build the binding.
        if (!"layout/activity_order_placed_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new OrderPlacedBinding(bindingComponent, root);
    }

    // Invalidate for fields
    private boolean onChangeSaveOrderResponse(int fieldId) {
        // Only property id 0 of the response marks it dirty; any other id is reported as no
        // change.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                OrderPlacedHelper viewModel = this.viewModel;
                SaveOrderResponse saveOrderResponse = this.saveOrderResponse;
                // Both objects must be set, and with either null the tap does nothing. The
                // increment id and reorder flag travel to OrderDetailActivity as the extras
                // "incrementId" and "canReorder".
                if (viewModel != null && saveOrderResponse != null) {
                    String saveOrderResponseIncrementId = saveOrderResponse.getIncrementId();
                    boolean saveOrderResponseCanReorder = saveOrderResponse.isCanReorder();
                    Context context = view.getContext();
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("incrementId", saveOrderResponseIncrementId);
                    intent.putExtra("canReorder", saveOrderResponseCanReorder);
                    view.getContext().startActivity(intent);
                }
                break;
            }
            case 2: {
                // Unlike the other two handlers, this one needs only the view model, so it works
                // even while the response is still null.
                if (this.viewModel != null) {
                    Context context = view.getContext();
                    view.getContext().getApplicationContext();
                    Class<?> homeActivityClass = MobikulApplication.getHomeActivityClass();
                    Intent intent = new Intent(context, homeActivityClass);
                    intent.setFlags(268468224);
                    view.getContext().startActivity(intent);
                }
                break;
            }
            case 3: {
                OrderPlacedHelper viewModel = this.viewModel;
                SaveOrderResponse saveOrderResponse = this.saveOrderResponse;
                if (viewModel != null && saveOrderResponse != null) {
                    String saveOrderResponseOrderId = saveOrderResponse.getOrderId();
                    // The button is disabled before the request is built, so further taps on it
                    // cannot start a second request. The same view is handed to
                    // OrderPlacedObserver.
                    view.setEnabled(false);
                    int customerId = SessionHelper.getStoreId(view.getContext());
                    // subscribeOn runs the call on the IO scheduler and observeOn delivers its
                    // result on the main thread. The request also carries the order id read above
                    // and the value from SessionHelper.getStoreId().
                    io.reactivex.Observable<BaseModel> request = NetworkClient.getRetrofit().create(ApiInterface.class)
                            .accountCreateEmail(0, 0, customerId, saveOrderResponseOrderId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    Context context = view.getContext();
                    request.subscribe(new OrderPlacedObserver(viewModel, context, view));
                }
                break;
            }
            default:
                break;
        }
    }

    // Variable setters
    public final void setViewModel(OrderPlacedHelper viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 lies outside every mask that executeBindings() tests, so setting the view model refreshes no
            // view. The click handlers read this.viewModel when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final void setSaveOrderResponse(SaveOrderResponse saveOrderResponse) {
        // Moves the slot-0 observer from the previous response to this one, so its later property
        // changes reach onFieldChange(0, ...).
        updateRegistration(0, (android.databinding.Observable) saveOrderResponse);
        this.saveOrderResponse = saveOrderResponse;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Slot 0 is the only registered observable, so every other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeSaveOrderResponse(fieldId);
            default:
                return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step. A flag set while executeBindings() runs is
            // therefore kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SaveOrderResponse saveOrderResponse = this.saveOrderResponse;
        int cardViewVisibility;
        String orderIdTextOrderId;
        String emailTextEmail;
        // Mask 0x5 is a response change (0x1) or the first pass (0x4). When neither is set, the
        // placeholder values in the else branch are computed but never applied, because the same
        // mask guards the setters below.
        if ((dirtyFlags & 0x5L) != 0L) {
            boolean saveOrderResponseShowCreateAccountLink;
            String incrementId;
            String email;
            // A null response is treated as having no increment id, no email and no create-account
            // link, so the card ends up hidden.
            if (saveOrderResponse != null) {
                incrementId = saveOrderResponse.getIncrementId();
                saveOrderResponseShowCreateAccountLink = saveOrderResponse.isShowCreateAccountLink();
                email = saveOrderResponse.getEmail();
            } else {
                email = null;
                saveOrderResponseShowCreateAccountLink = false;
                incrementId = null;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (saveOrderResponseShowCreateAccountLink) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            orderIdTextOrderId = orderIdText.getResources().getString(R.string.your_order_id_is_x, incrementId);
            // Example: showCreateAccountLink true gives View.VISIBLE; false, or a null response,
            // gives View.GONE, which also removes the card from the layout.
            cardViewVisibility = saveOrderResponseShowCreateAccountLink ? View.VISIBLE : View.GONE;
            emailTextEmail = emailText.getResources().getString(R.string.email_address_X, email);
        } else {
            cardViewVisibility = 0;
            orderIdTextOrderId = null;
            emailTextEmail = null;
        }
        // Listeners are attached only on the first pass; later rebinds leave them in place.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.createAccountButton.setOnClickListener(this.createAccountClickListener);
            this.orderIdText.setOnClickListener(this.orderDetailClickListener);
            this.homeButton.setOnClickListener(this.homeClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, emailTextEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdText, orderIdTextOrderId);
            this.cardView.setVisibility(cardViewVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set after the last pass began.
            return mDirtyFlags != 0L;
        }
    }
}
