/*
 * Handles product actions in a product list: opening the product page at a position, asking for a
 * stock alert, toggling wishlist membership and opening a quick-view dialog. Wishlist changes are
 * optimistic: the product's flag and the heart animation change first, the API call follows, and
 * an error or an unsuccessful reply reverts both. A success records the wishlist item id and saves
 * the product as JSON through the activity's offlineBagHelper. The position, product id and title
 * of the current request are kept in fields that the asynchronous callbacks read later.
 * isRequestPending stops a second toggle from starting while a request is in flight.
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
import com.google.gson.Gson;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.fragments.ProductQuickViewFragment;
import com.lorvilia.mobikul.firebase.FirebaseEventLogger;
import com.lorvilia.mobikul.helper.ParcelHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductRemoveFromWishlistResponse;

import java.util.ArrayList;

import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ProductWishlistHandler {


    /**
     * Product id of the latest stock alert or wishlist request; both methods overwrite it before
     * sending.
     */
    private int productId;
    /**
     * Name of the product being handled; the add-to-wishlist error dialog uses it as its title.
     */
    String dialogTitle;
    /**
     * Set when a wishlist request is sent and cleared in its onNext or onError; toggleWishlist
     * ignores every call while it is true.
     */
    boolean isRequestPending;
    /**
     * Index into products of the item being toggled. The callbacks read this field when they run
     * rather than a captured copy, so it must not change while a request is pending.
     */
    int position;
    public String categoryName;
    public int categoryId;

    private int defaultMode = 1;
    /**
     * Cast from the constructor's context, so callers must pass a BaseActivity; its
     * offlineBagHelper and fragment manager are used here.
     */
    BaseActivity activity;
    /**
     * The list given by the caller, kept by reference; wishlist flags and item ids are changed in
     * place on its products.
     */
    ArrayList<ProductData> products;
    /**
     * Debounce flag for showProductDialog, cleared one second after a dialog is opened.
     */
    boolean isDialogShowing = false;

    public ProductWishlistHandler(Context context, String categoryName, ArrayList<ProductData> products, int categoryId) {
        activity = (BaseActivity) context;
        this.categoryName = categoryName;
        this.products = products;
        this.categoryId = categoryId;
    }

    /**
     * Converts the entire list, not just the tapped product, so the product screen gets every item
     * plus the tapped index as selectedProductnumber.
     */
    public final void openProductPage(View v, int pos) {
        Intent productIntent = new Intent(v.getContext(), NewProductActivity.class);
        productIntent.putParcelableArrayListExtra("productPageDataList", ParcelHelper.toProductPageDataList(products));
        productIntent.putExtra("selectedProductnumber", pos);
        v.getContext().startActivity(productIntent);
    }

    /**
     * Shows a progress dialog, then asks the server for a stock alert on the product using the
     * session's store id and customer token; the reply's message is shown as a toast.
     */
    public final void requestStockAlert(final View v, int productId, String productName) {
        SweetAlertHelper.showProgress(activity);
        this.productId = productId;
        dialogTitle = productName;
        ApiRequests.requestProductAlert(
                SessionHelper.getStoreId(activity),
                SessionHelper.getCustomerToken(v.getContext()),
                this.productId
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<BaseModel>(activity) {
                    @Override
                    public final void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public final void onNext(BaseModel baseModel) {
                        super.onNext(baseModel);
                        ToastHelper.showToast(activity, baseModel.getMessage(), Toast.LENGTH_SHORT, 0);
                    }
                });
    }

    /**
     * Does nothing while a wishlist request is pending. For a signed-in user it removes the
     * product after a confirm dialog when it is already in the wishlist, or adds it at once when
     * it is not; wishListItemId identifies the entry to remove. Signed-out users get a login
     * prompt on HomeActivity and a toast elsewhere.
     */
    public final void toggleWishlist(final View view, final int productId, final String productName, final int position, final int wishListItemId) {
        if (!isRequestPending) {
            if (SessionHelper.isLoggedIn(activity)) {
                this.productId = productId;
                this.dialogTitle = productName;
                this.position = position;
                // Membership is decided by the stored flag of the product at position, not by the
                // view's state.
                if (this.products.get(this.position).isInWishlist()) {
                    SweetAlertHelper.showConfirmAlert(activity,
                            3,
                            activity.getString(R.string.warning_are_you_sure),
                            activity.getString(R.string.question_want_to_remove_this_product_from_whislist),
                            activity.getString(R.string.message_yes_remove_it),
                            activity.getString(R.string.no),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public final void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Nothing changes until the user confirms. Then the request is
                                    // marked pending, the animation resumes and the flag is
                                    // cleared before the removal call.
                                    sweetAlertDialog.dismiss();
                                    isRequestPending = true;
                                    ((LottieAnimationView) view).resumeAnimation();
                                    products.get(ProductWishlistHandler.this.position).setInWishlist(false);
                                    ApiRequests.removeFromWishlist(
                                            SessionHelper.getCustomerToken(activity),
                                            SessionHelper.getCustomerId(activity),
                                            wishListItemId
                                    ).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new LoadingObserver<CatalogProductRemoveFromWishlistResponse>(activity) {
                                                // Undoes the optimistic removal by setting the flag
                                                // back to true and stopping the animation at
                                                // progress 1.0, its end frame, which matches the
                                                // in-wishlist state.
                                                @Override
                                                public final void onError(Throwable e) {
                                                    super.onError(e);
                                                    isRequestPending = false;
                                                    products.get(ProductWishlistHandler.this.position).setInWishlist(true);
                                                    ((LottieAnimationView) view).cancelAnimation();
                                                    ((LottieAnimationView) view).setProgress(1.0f);
                                                }

                                                @Override
                                                public final void onNext(CatalogProductRemoveFromWishlistResponse catalogProductRemoveFromWishlistResponse) {
                                                    super.onNext(catalogProductRemoveFromWishlistResponse);
                                                    isRequestPending = false;
                                                    // An entry the server reports as already deleted
                                                    // also counts as removed, so the local state stays
                                                    // cleared. The item id is reset to 0, and the
                                                    // product is saved as JSON keyed by customer id and
                                                    // entity id.
                                                    if (catalogProductRemoveFromWishlistResponse.isSuccess() || catalogProductRemoveFromWishlistResponse.getAlreadyDeleted()) {
                                                        products.get(ProductWishlistHandler.this.position).setWishlistItemId(0);
                                                        activity.offlineBagHelper.updateProduct(
                                                                String.valueOf(SessionHelper.getCustomerId(activity)),
                                                                String.valueOf(products.get(ProductWishlistHandler.this.position).getEntityId()),
                                                                new Gson().toJson(products.get(ProductWishlistHandler.this.position)));
                                                    } else {
                                                        // The server refused the removal, so the flag and
                                                        // the end-frame animation are restored and the
                                                        // server message is shown.
                                                        products.get(ProductWishlistHandler.this.position).setInWishlist(true);
                                                        ((LottieAnimationView) view).cancelAnimation();
                                                        ((LottieAnimationView) view).setProgress(1.0f);
                                                        SweetAlertHelper.showAlert(activity,
                                                                1,
                                                                activity.getString(R.string.something_went_wrong),
                                                                catalogProductRemoveFromWishlistResponse.getMessage());
                                                    }
                                                }
                                            });
                                }
                            }, null);
                } else {
                    // Adding needs no confirmation. The request is marked pending, the animation
                    // plays, the add event is logged and the flag is set before the server
                    // replies.
                    isRequestPending = true;
                    ((LottieAnimationView) view).playAnimation();
                    FirebaseEventLogger.logAddToWishlist(activity, this.productId,dialogTitle);
                    products.get(this.position).setInWishlist(true);
                    ApiRequests.addToWishlist2(
                            SessionHelper.getCustomerId(activity),
                            this.productId,
                            SessionHelper.getCustomerToken(activity),
                            new JSONObject(),
                            1,
                            null
                    )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new LoadingObserver<CatalogProductAddToWishlistResponse>(activity) {
                                        @Override
                                        public final void onError(Throwable e) {
                                            super.onError(e);
                                            isRequestPending = false;
                                            products.get(ProductWishlistHandler.this.position).setInWishlist(false);
                                            ((LottieAnimationView) view).cancelAnimation();
                                            ((LottieAnimationView) view).setProgress(0f);
                                        }

                                        @Override
                                        public final void onNext(CatalogProductAddToWishlistResponse catalogProductAddToWishlistResponse) {
                                            super.onNext(catalogProductAddToWishlistResponse);
                                            isRequestPending = false;
                                            if (catalogProductAddToWishlistResponse.isSuccess()) {
                                                // The item id from the reply is stored on the
                                                // product, and the product is saved as JSON keyed by
                                                // customer id and entity id.
                                                products.get(ProductWishlistHandler.this.position).setWishlistItemId(catalogProductAddToWishlistResponse.getItemId());
                                                activity.offlineBagHelper.updateProduct(
                                                        String.valueOf(SessionHelper.getCustomerId(activity)),
                                                        String.valueOf(products.get(ProductWishlistHandler.this.position).getEntityId()),
                                                        new Gson().toJson(products.get(ProductWishlistHandler.this.position)));
                                            } else {
                                                // An unsuccessful reply triggers the same revert as
                                                // an error, and the server message is shown under
                                                // the product name.
                                                products.get(ProductWishlistHandler.this.position).setInWishlist(false);
                                                ((LottieAnimationView) view).cancelAnimation();
                                                ((LottieAnimationView) view).setProgress(0f);
                                                SweetAlertHelper.showAlert(activity, SweetAlertDialog.ERROR_TYPE, dialogTitle, catalogProductAddToWishlistResponse.getMessage());
                                            }

                                        }
                                    }
                            );
                }

            } else {
                // Only HomeActivity offers a confirm dialog whose login button opens the login
                // screen through LoginRedirectListener; other activities just show a toast.
                if (activity instanceof HomeActivity) {
                    String message = activity.getString(R.string.login_first);

                    SweetAlertHelper.showConfirmAlert(activity,
                            0,
                            activity.getResources().getString(R.string.login),
                            message,
                            activity.getResources().getString(R.string.login),
                            activity.getResources().getString(R.string.no),
                            new LoginRedirectListener(this),
                            null
                    );

                } else {
                    ToastHelper.showToast(activity, activity.getString(R.string.login_first), Toast.LENGTH_LONG, 0);
                }
            }
        }
    }

    /**
     * Opens the quick-view dialog for one product, tagged with the fragment's class name. Calls
     * within one second of an opened dialog are ignored, so a double tap does not stack two
     * dialogs. The Handler uses the calling thread's looper, which must exist.
     */
    public final void showProductDialog(ProductData product) {
        if (!isDialogShowing) {
            isDialogShowing = true;
            FragmentManager manager = activity.getSupportFragmentManager();
            ProductQuickViewFragment.newInstance(
                    categoryName,
                    product
            ).show(manager, ProductQuickViewFragment.class.getSimpleName());

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isDialogShowing = false;
                }
            }, 1000);
        }

    }

}
