/*
 * Binds the product review form: a ratings list, three text inputs with their layouts, and a
 * submit button. The review data object is observed in slot 0, so its property changes set dirty
 * bits, and executeBindings() pushes its text and validation errors into the views. Three inverse
 * listeners copy typed text back into that object, which keeps model and inputs in step in both
 * directions. On submit, the click handler checks the rating adapter and the form's validation,
 * then sends the review with the session token, store id and product id. The request runs on an io
 * thread and its result is delivered on the main thread to a ContextHolderObserver.
 */
package com.lorvilia.mobikul.databinding;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.adapter.RatingReviewAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.fragments.CreateReviewFragment;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.product.CreateReviewData;
import com.lorvilia.mobikul.presenter.ContextHolder2;
import com.lorvilia.mobikul.presenter.ContextHolderObserver;

import org.json.JSONObject;

public final class FragmentProductCreateReviewBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Filled from slot 5. It shows the comment's required-field error.
     */
    @SuppressWarnings("WeakerAccess")
    public final TextInputLayout commentLayout;
    private final ScrollView scrollView;
    private final TextInputEditText nickNameInput;
    private final TextInputEditText summaryInput;
    private final TextInputEditText commentInput;
    private final Button submitButton;
    @SuppressWarnings("WeakerAccess")
    public final TextInputLayout nickNameLayout;
    @SuppressWarnings("WeakerAccess")
    public final RecyclerView ratingRecyclerView;
    @SuppressWarnings("WeakerAccess")
    public final TextInputLayout summaryLayout;
    /**
     * Registered as observable slot 0 in setReviewData(). Its property changes arrive through
     * onFieldChange().
     */
    private CreateReviewData reviewData;
    private Integer productId;
    private ContextHolder2 handler;
    /**
     * The constructor replaces this value before any pass runs.
     */
    private long dirtyFlags = -1;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static { // NOSONAR
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ratings list at slot 8 is found by id, so its tag is left as it is.
        sViewsWithIds.put(R.id.rating_data_rv, 8);
    }

    private final View.OnClickListener callback;

    @SuppressWarnings({"unchecked", "RedundantSuppression"})
    private FragmentProductCreateReviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 is the number of observable slots; only reviewData uses it.
        super(bindingComponent, root, 1);
        // 9 slots, indices 0 to 8, are filled from the root view.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds); // NOSONAR
        this.commentLayout = (TextInputLayout) bindings[5];
        this.commentLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nickNameInput = (TextInputEditText) bindings[2];
        this.nickNameInput.setTag(null);
        this.summaryInput = (TextInputEditText) bindings[4];
        this.summaryInput.setTag(null);
        this.commentInput = (TextInputEditText) bindings[6];
        this.commentInput.setTag(null);
        this.submitButton = (Button) bindings[7];
        this.submitButton.setTag(null);
        this.nickNameLayout = (TextInputLayout) bindings[1];
        this.nickNameLayout.setTag(null);
        this.ratingRecyclerView = (RecyclerView) bindings[8];
        this.summaryLayout = (TextInputLayout) bindings[3];
        this.summaryLayout.setTag(null);
        setRootTag(root);
        this.callback = new android.databinding.generated.callback.OnClickListener(this, 1); // NOSONAR
        // mark every binding dirty for the first pass
        synchronized (this) {
            // Only 0x40 is set. Every mask in executeBindings() includes it, so the first pass fills text,
            // errors, listeners and the click handler.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Maps a property id of reviewData to a dirty bit. Id 0 means the whole object changed and
     * sets 0x1, which refreshes every data-driven view. Ids 27, 50 and 109 set 0x20, 0x8 and 0x10,
     * so only the comment, nick name or summary text is refreshed. Any other id returns false and
     * causes no rebind.
     */
    private boolean markFieldDirty(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // comment
            case 27: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            // nickName
            case 50: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // summary
            case 109: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int id, int value) {
        // Slot 0 is the only slot, and value is the changed property id.
        switch (id) {
            case 0 :
                return markFieldDirty(value);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nickNameError = null;
        String commentError = null;
        String reviewDataComment = null;
        String reviewDataNickName = null;
        CreateReviewData reviewData = this.reviewData;
        String reviewDataSummary = null;
        String summaryError = null;

        // 0x79 covers the first pass and all data bits. The handler bit 0x2 and product id bit 0x4
        // are left out because neither value affects a view.
        if ((dirtyFlags & 0x79L) != 0) {
            // 0x61 is the first pass, a whole-object change or a comment change.
            if ((dirtyFlags & 0x61L) != 0 && reviewData != null) {
                reviewDataComment = reviewData.getComment();
            }
            if ((dirtyFlags & 0x49L) != 0 && reviewData != null) {
                reviewDataNickName = reviewData.getNickName();
            }
            // 0x41 is the first pass or a whole-object change. A notification for one text
            // property alone does not refresh the error texts.
            if ((dirtyFlags & 0x41L) != 0) {
                boolean summaryValidated;
                boolean commentValidated;
                boolean nickNameValidated;
                if (reviewData != null) {
                    commentValidated = reviewData.isCommentValidated();
                    nickNameValidated = reviewData.isNickNameValidated();
                    summaryValidated = reviewData.isSummaryValidated();
                } else {
                    summaryValidated = false;
                    nickNameValidated = false;
                    commentValidated = false;
                }
                dirtyFlags |= commentValidated ? 0x400L : 0x200L;
                dirtyFlags |= nickNameValidated ? 0x100L : 0x80L;
                dirtyFlags |= summaryValidated ? 0x1000L : 0x800L;
                // A validated field passes a single space rather than null. For example, a
                // validated nick name sends " " to setInputError for its layout.
                commentError = commentValidated ? " " : commentLayout.getResources().getString(R.string.msg_this_is_a_required_field);
                nickNameError = nickNameValidated ? " " : nickNameLayout.getResources().getString(R.string.msg_this_is_a_required_field);
                summaryError = summaryValidated ? " " : summaryLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            }
            if ((dirtyFlags & 0x51L) != 0 && reviewData != null) {
                reviewDataSummary = reviewData.getSummary();
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            ViewUtils.setInputError(this.commentLayout, commentError, false);
            ViewUtils.setInputError(this.nickNameLayout, nickNameError, false);
            ViewUtils.setInputError(this.summaryLayout, summaryError, false);
        }
        // 0x49 is the first pass, a whole-object change or a nick name change.
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameInput, reviewDataNickName);
        }
        // Set only in the constructor, so the watchers and click listener are attached once.
        if ((dirtyFlags & 0x40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickNameInput, null, null, null, nickNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.summaryInput, null, null, null, summaryListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, commentListener);
            this.submitButton.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryInput, reviewDataSummary);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentInput, reviewDataComment);
        }
    }

    /**
     * Bind fragment product create review binding.
     *
     * @param view             the v
     * @param bindingComponent the binding component
     * @return the fragment product create review binding
     */
    @SuppressWarnings({"RedundantSuppression", "SameParameterValue"})
    public static FragmentProductCreateReviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_product_create_review_0".equals(view.getTag())) { // NOSONAR
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProductCreateReviewBinding(bindingComponent, view);
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are read once into locals so the whole click uses a single snapshot.
        Integer productId = this.productId;
        ContextHolder2 handler = this.handler;
        CreateReviewData data = this.reviewData;

        if (handler != null) {
            // Unboxes productId for the request, so setProductId() must have been called before a
            // click.
            int productIdValue = productId;
            // The context comes from the clicked view and is cast to NewProductActivity. The
            // button must therefore sit inside that activity.
            handler.context = callbackArg_0.getContext();
            // The fragment must have been added under its simple class name as its tag.
            CreateReviewFragment fragment = (CreateReviewFragment) ((NewProductActivity) handler.context).getSupportFragmentManager()
                    .findFragmentByTag(CreateReviewFragment.class.getSimpleName());
            // A rating without stars is reported as a missing field is. Once the rating passes,
            // data must be non-null.
            if (((RatingReviewAdapter) fragment.binding.ratingRecyclerView.getAdapter()).isRatingValid()) {
                // Runs only after the rating check passes. A form that fails validation hides the
                // keyboard and shows a fill-required-fields snackbar instead.
                if (data.isFormValidated(handler.context)) {
                    JSONObject ratings = ((RatingReviewAdapter) fragment.binding.ratingRecyclerView.getAdapter()).getRatingData();
                    // The progress dialog is opened before the request starts, and the observer is
                    // given the same context.
                    SweetAlertHelper.showProgressDialog(handler.context);
                    String customerToken = SessionHelper.getCustomerToken(handler.context);
                    int storeId = SessionHelper.getStoreId(handler.context);
                    String summary = data.getSummary();
                    String comment = data.getComment();
                    String nickName = data.getNickName();
                    // The request is created on the io scheduler and observed on the Android main
                    // thread, so the observer can touch views.
                    NetworkClient.getClient().create(ApiInterface.class)
                            .saveReview(0, 0, customerToken, storeId, productIdValue, summary, comment, nickName, ratings)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ContextHolderObserver(handler, handler.context));
                } else {
                    ScreenUtils.hideKeyboard((NewProductActivity) handler.context);
                    SnackbarHelper.getSnackbar((NewProductActivity) handler.context, handler.context.getString(R.string.msg_fill_req_field))
                            .show();
                }
            } else {
                SnackbarHelper.getSnackbar((NewProductActivity) handler.context, handler.context.getString(R.string.msg_rate_product)).show();
            }
        }
    }

    /**
     * Copies the nick name input's text into reviewData each time it changes. With no reviewData
     * set, the text is dropped.
     */
    private android.databinding.InverseBindingListener nickNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of reviewData.nickName
            String nickNameLocal = android.databinding.adapters.TextViewBindingAdapter.getTextString(nickNameInput);
            // localize variables for thread safety
            com.lorvilia.mobikul.model.product.CreateReviewData localReviewData = reviewData;
            if (localReviewData != null) {
                localReviewData.setNickName(nickNameLocal);
            }

        }
    };
    /**
     * Copies summary text into reviewData, under the same null rule as the nick name listener.
     */
    private android.databinding.InverseBindingListener summaryListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of reviewData.summary
            String summaryLocal = android.databinding.adapters.TextViewBindingAdapter.getTextString(summaryInput);
            // localize variables for thread safety
            com.lorvilia.mobikul.model.product.CreateReviewData localReviewData = reviewData;
            if (localReviewData != null) {
                localReviewData.setSummary(summaryLocal);
            }

        }
    };
    /**
     * Copies comment text into reviewData, under the same null rule.
     */
    private android.databinding.InverseBindingListener commentListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of reviewData.comment
            String commentLocal = android.databinding.adapters.TextViewBindingAdapter.getTextString(commentInput);
            // localize variables for thread safety
            com.lorvilia.mobikul.model.product.CreateReviewData localReviewData = reviewData;
            if (localReviewData != null) {
                localReviewData.setComment(commentLocal);
            }

        }
    };

    /**
     * Sets handler.
     *
     * @param handler the handler
     */
    public void setHandler(ContextHolder2 handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings(); the handler is read only on click.
            dirtyFlags |= 0x2L;
        }
        // 34 is the property id announced for handler.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Sets review data.
     *
     * @param reviewData the rd
     */
    public void setReviewData(CreateReviewData reviewData) {
        // Moves observation in slot 0 to the new object, so changes to the previous object no
        // longer mark this binding dirty.
        updateRegistration(0, reviewData);
        this.reviewData = reviewData;
        synchronized(this) {
            // 0x1 refreshes all three texts and the validation errors on the next pass.
            dirtyFlags |= 0x1L;
        }
        // 28 is the property id announced for reviewData.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Sets product id.
     *
     * @param productId the p id
     */
    public void setProductId(Integer productId) {
        this.productId = productId;
        synchronized(this) {
            // Bit 0x4 is not tested in executeBindings(). The product id is read only when submit
            // is clicked.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
}
