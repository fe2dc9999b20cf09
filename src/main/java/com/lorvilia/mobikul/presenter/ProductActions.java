/*
 * Handles taps on product cards in the catalog listing: viewing a product or adding it to the
 * cart, toggling the wishlist, opening a quick-view dialog and sending a product alert request.
 * The cart, wishlist and quick-view actions read and update the list held by
 * CatalogProductActivity. The wishlist flows change the model before the request and undo that on
 * failure or error, and they use isWishlistBusy to drop taps while a request is open. Requests run
 * on the IO scheduler and deliver on the main thread, so every model and view update in the
 * observers runs on the UI thread.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.firebase.FirebaseEventLogger;
import com.lorvilia.mobikul.fragments.ProductQuickViewFragment;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;

@SuppressWarnings("WeakerAccess")
public final class ProductActions {

    private int defaultQty = 1;
    private JSONObject cartOptions;
    /**
     * productName, productId and cartPosition are set by each tap and read back inside the
     * observers through ProductActions.this, so they hold the latest tap's values when a response
     * arrives.
     */
    String productName;
    private int productId;
    int cartPosition;
    /**
     * Cast to CatalogProductActivity by onClickProduct, onClickWishlist and onClickQuickView, so
     * it must be that activity when they are used.
     */
    Context context;
    /**
     * Makes onClickWishlist ignore taps while a wishlist request is in flight. Every request path
     * clears it in both onNext and onError.
     */
    boolean isWishlistBusy;
    /**
     * Debounce flag for onClickQuickView. It is cleared 1000 ms after a dialog is opened.
     */
    boolean isCategoryDialogShown = false;

    public ProductActions(Context context) {
        this.context = context;
    }

    /**
     * With isForViewProduct set, opens the product page over the activity's productShortList at
     * cartPosition; otherwise it adds the product at cartPosition to the cart.
     */
    public final void onClickProduct(View view, int productId, String productName, boolean isForViewProduct, int cartPosition) {
        if (isForViewProduct) {
            Intent intent = new Intent(view.getContext(), NewProductActivity.class);
            intent.putParcelableArrayListExtra("productPageDataList", ((CatalogProductActivity) context).productShortList);
            intent.putExtra("selectedProductnumber", cartPosition);
            view.getContext().startActivity(intent);
        } else {
            this.productName = productName;
            this.productId = productId;
            // A fresh empty options object each time, so no options from an earlier tap are sent.
            cartOptions = new JSONObject();
            FirebaseEventLogger.logAddToCart(context,this.productId,this.productName);
            SweetAlertHelper.showProgress(context);
            // Quantity is the product's qty string parsed as an int, with an empty string treated
            // as "1": "" sends 1 and "4" sends 4; a non-numeric value makes Integer.parseInt throw
            // NumberFormatException after the progress dialog is shown and before the request is
            // built.
            int quantity = Integer.parseInt(((ProductData) ((CatalogProductActivity) context).productData.getCatalogProductCollection().get(cartPosition)).getQty().isEmpty() ? "1" : ((ProductData) ((CatalogProductActivity) context).productData.getCatalogProductCollection().get(cartPosition)).getQty());
            // Uses the store id from this context but the quote id and customer token from the
            // view's context.
            ApiRequests.addToCart(SessionHelper.getStoreId(context), this.productId, quantity, cartOptions, new JSONArray(), SessionHelper.getQuoteId(view.getContext()), SessionHelper.getCustomerToken(view.getContext()),null)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LoadingObserver(context) {
                        @Override
                        public void onError(Throwable e) {
                            // Errors get no handling beyond LoadingObserver.onError.
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object response) {
                            ProductAddToCartResponse productAddToCartResponse = (ProductAddToCartResponse) response;
                            super.onNext(productAddToCartResponse);
                            if (productAddToCartResponse.getSuccess()) {
                                ToastHelper.showToast(context, productAddToCartResponse.getMessage(), Toast.LENGTH_LONG, 0);
                                // A quote id of 0 in the response keeps the stored quote id.
                                if (productAddToCartResponse.getQuoteId() != 0) {
                                    SessionHelper.setQuoteId(context, productAddToCartResponse.getQuoteId());
                                }
                                ((BaseActivity) context).updateCartCount(productAddToCartResponse.getCartCount());
                            } else {
                                // The alert title reads the productName field, which a later tap
                                // may have replaced.
                                SweetAlertHelper.showAlert(context, SweetAlertDialog.ERROR_TYPE, ProductActions.this.productName, productAddToCartResponse.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Does nothing while a wishlist request is open. A signed-in user gets a confirm dialog to
     * remove a product already in the wishlist, or an immediate add otherwise; a signed-out user
     * gets a login prompt. wishlistItemId is only used by the remove path.
     */
    public final void onClickWishlist(View view, int productId, String productName, int cartPosition, int wishlistItemId) {
        if (!isWishlistBusy) {
            if (SessionHelper.isLoggedIn(context)) {
                this.productId = productId;
                this.productName = productName;
                // Stored so the inner listeners and observers find the same entry through
                // ProductActions.this.cartPosition.
                this.cartPosition = cartPosition;
                // The choice between removing and adding comes from the model's isInWishlist flag,
                // not from the view's animation state.
                if (((ProductData) ((CatalogProductActivity) context).productData.getCatalogProductCollection().get(this.cartPosition)).isInWishlist()) {
                    SweetAlertHelper.showConfirmAlert(context, SweetAlertDialog.WARNING_TYPE, context.getString(R.string.warning_are_you_sure),
                            context.getString(R.string.question_want_to_remove_this_product_from_whislist),
                            context.getString(R.string.message_yes_remove_it),
                            context.getString(R.string.no),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    // Busy is set only once the user confirms, so cancelling the
                                    // dialog leaves further taps allowed.
                                    isWishlistBusy = true;
                                    ((ProductData) ((CatalogProductActivity) context).productData.getCatalogProductCollection().get(ProductActions.this.cartPosition))
                                            .setInWishlist(false);
                                    ((LottieAnimationView) view).resumeAnimation();
                                    // The remove request identifies the entry by wishlistItemId,
                                    // not productId; the model was already marked out of the
                                    // wishlist just before this call, and the observers undo that
                                    // on failure.
                                    ApiRequests.removeFromWishlist(SessionHelper.getCustomerToken(context), SessionHelper.getStoreId(context), wishlistItemId)
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(new LoadingObserver(context) {
                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                    // An error undoes the early change: the entry is
                                                    // marked in the wishlist again and the animation
                                                    // stops at progress 1.
                                                    isWishlistBusy = false;
                                                    ((ProductData) ((CatalogProductActivity) context).productData.getCatalogProductCollection().get(ProductActions.this.cartPosition))
                                                            .setInWishlist(true);
                                                    ((LottieAnimationView) view).cancelAnimation();
                                                    ((LottieAnimationView) view).setProgress(1);
                                                }

                                                @Override
                                                public void onNext(Object response) {
                                                    BaseModel baseResponseModel = (BaseModel) response;
                                                    super.onNext(baseResponseModel);
                                                    isWishlistBusy = false;
                                                    // Success only clears the stored item id, since
                                                    // isInWishlist was already set to false before the
                                                    // request.
                                                    if (baseResponseModel.isSuccess()) {
                                                        ((ProductData) ((CatalogProductActivity) context).productData.getCatalogProductCollection().get(ProductActions.this.cartPosition))
                                                                .setWishlistItemId(0);
                                                    } else {
                                                        ((ProductData) ((CatalogProductActivity) context).productData.getCatalogProductCollection().get(ProductActions.this.cartPosition))
                                                                .setInWishlist(true);
                                                        ((LottieAnimationView) view).cancelAnimation();
                                                        ((LottieAnimationView) view).setProgress(1);
                                                        // Both title and body use the generic error string;
                                                        // the server message is not shown on this path.
                                                        SweetAlertHelper.showAlert(context, SweetAlertDialog.ERROR_TYPE, context.getString(R.string.something_went_wrong), context.getString(R.string.something_went_wrong));
                                                    }
                                                }
                                            });
                                }
                            }, null);
                } else {
                    // Set before the animation and the request, so a second tap during the add is
                    // dropped at the check above.
                    isWishlistBusy = true;
                    ((LottieAnimationView) view).playAnimation();
                    // The add is logged before the server confirms it, so a failed add is still
                    // logged.
                    FirebaseEventLogger.logAddToWishlist(context,this.productId,this.productName);
                    ((ProductData) ((CatalogProductActivity) context).productData.getCatalogProductCollection().get(this.cartPosition))
                            .setInWishlist(true);
                    // Adds with empty options and quantity 1.
                    ApiRequests.addToWishlist(SessionHelper.getStoreId(context), this.productId, SessionHelper.getCustomerToken(context), new JSONObject(), 1,null)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new LoadingObserver(context) {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // An error reverts the early add: the entry goes back to not
                                    // in wishlist and the animation resets to progress 0.
                                    isWishlistBusy = false;
                                    ((ProductData) ((CatalogProductActivity) context).productData.getCatalogProductCollection().get(ProductActions.this.cartPosition)).setInWishlist(false);
                                    ((LottieAnimationView) view).cancelAnimation();
                                    ((LottieAnimationView) view).setProgress(0);
                                }

                                @Override
                                public void onNext(Object response) {
                                    CatalogProductAddToWishlistResponse catalogProductAddToWishlistResponse = (CatalogProductAddToWishlistResponse) response;
                                    super.onNext(catalogProductAddToWishlistResponse);
                                    isWishlistBusy = false;
                                    // Success stores the item id returned by the server on the
                                    // entry; isInWishlist was already set before the request.
                                    if (catalogProductAddToWishlistResponse.isSuccess()) {
                                        ((ProductData) ((CatalogProductActivity) context).productData.getCatalogProductCollection().get(ProductActions.this.cartPosition))
                                                .setWishlistItemId(catalogProductAddToWishlistResponse.getItemId());
                                    } else {
                                        ((ProductData) ((CatalogProductActivity) context).productData.getCatalogProductCollection().get(ProductActions.this.cartPosition))
                                                .setInWishlist(false);
                                        ((LottieAnimationView) view).cancelAnimation();
                                        ((LottieAnimationView) view).setProgress(0);
                                        // Unlike the remove path, the server message is shown,
                                        // titled with the productName field.
                                        SweetAlertHelper.showAlert(context, SweetAlertDialog.ERROR_TYPE, productName, catalogProductAddToWishlistResponse.getMessage());
                                    }
                                }
                            });
                }
            } else {
                // Signed-out users see a login prompt instead; confirming opens
                // LoginAndSignUpActivity for a result with request code 100 and selectPage 0, and
                // cancelling passes no listener.
                String message = context.getString(R.string.login_first);
                SweetAlertHelper.showConfirmAlert(context, SweetAlertDialog.NORMAL_TYPE, context.getResources().getString(R.string.login)
                        , message, context.getResources().getString(R.string.login), context.getResources().getString(R.string.dialog_cancel),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Intent intent = new Intent(context, LoginAndSignUpActivity.class);
                                intent.putExtra("selectPage", 0);
                                ((CatalogProductActivity) context).startActivityForResult(intent, 100);
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }, null);
            }
        }
    }

    public final void onClickQuickView(ProductData product) {
        if (!isCategoryDialogShown) {
            isCategoryDialogShown = true;
            FragmentManager childFragmentManager = ((CatalogProductActivity) context).getSupportFragmentManager();
            ProductQuickViewFragment productQuickViewFragment = ProductQuickViewFragment.newInstance("category", product);
            // The dialog is shown through the activity's support FragmentManager, tagged with the
            // fragment class's simple name.
            productQuickViewFragment.show(childFragmentManager, ProductQuickViewFragment.class.getSimpleName());
            // allow the dialog to be opened again after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // new Handler() binds to the calling thread's Looper, so the flag is cleared
                    // on that thread; a tap within the delay does nothing even if the first dialog
                    // was already closed.
                    isCategoryDialogShown = false;
                }
            }, 1000L);
        }
    }

    /**
     * Sends a product alert request for productId and toasts the returned message whether or not
     * the request succeeded; errors only reach LoadingObserver.onError.
     */
    public final void onClickQuickAdd(View view, int productId, String productName){
        SweetAlertHelper.showProgress(context);
        this.productId = productId;
        this.productName = productName;
        ApiRequests.requestProductAlert(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(view.getContext()), this.productId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object response) {
                        BaseModel alertMeResponse = (BaseModel) response;
                        super.onNext(alertMeResponse);
                        ToastHelper.showToast(context, alertMeResponse.getMessage(), Toast.LENGTH_SHORT, 0);
                    }
                });
    }
}
