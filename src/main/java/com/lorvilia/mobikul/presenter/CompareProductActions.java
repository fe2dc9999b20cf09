/*
 * Handles the add-to-cart button on the product compare screen. Depending on isForViewProduct, a
 * tap either opens the product page over the whole compared list at the tapped position, or sends
 * an add-to-cart request whose result updates the quote id and the cart badge. The public fields
 * productName, productId, position and isWishlistBusy are shared with the compare listeners and
 * observers, which also read context as a CompareProductsActivity.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CompareProductsActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.firebase.FirebaseEventLogger;
import com.lorvilia.mobikul.helper.ParcelHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CompareProductActions {

    /**
     * Fallback quantity used when a product reports a minimum add-to-cart quantity of 0.
     */
    private int defaultQty = 1;
    private JSONObject cartOptions;
    public String productName;
    public int productId, position;
    public Context context;
    private final ArrayList<ProductData> productList;
    public boolean isWishlistBusy;

    public CompareProductActions(Context context, List<ProductData> productList) {
        this.context = context;
        // The cast needs an ArrayList instance; any other List implementation throws
        // ClassCastException here.
        this.productList = (ArrayList<ProductData>) productList;
    }

    /**
     * cartPosition indexes both the product page list and the activity's compareList; productId
     * and productName are ignored on the view path.
     */
    public final void addToCart(View view, int productId, String productName, boolean isForViewProduct, int cartPosition) {
        if (isForViewProduct) {
            Intent intent = new Intent(view.getContext(), NewProductActivity.class);
            intent.putParcelableArrayListExtra("productPageDataList", ParcelHelper.toProductPageDataList(productList));
            intent.putExtra("selectedProductnumber", cartPosition);
            view.getContext().startActivity(intent);
        } else {
            this.productName = productName;
            this.productId = productId;
            cartOptions = new JSONObject();
            FirebaseEventLogger.logAddToCart(context,this.productId,this.productName);
            SweetAlertHelper.showProgress(context);
            // Quantity comes from the activity's compareList, not from productList: a minimum of 0
            // becomes defaultQty, so a minimum of 0 sends 1 and a minimum of 3 sends 3.
            int quantity = ((ProductData) ((CompareProductsActivity) context).compareList.getProductList().get(cartPosition)).getMinAddToCartQty() == 0 ? defaultQty : ((ProductData) ((CompareProductsActivity) context).compareList.getProductList().get(cartPosition)).getMinAddToCartQty();
            // The request runs on the IO scheduler and its result is delivered on the main thread,
            // where UI calls are allowed; the quote id and token are read from the view's context,
            // the store id from this context.
            ApiRequests.addToCart(SessionHelper.getStoreId(context), this.productId, quantity, cartOptions, new JSONArray(), SessionHelper.getQuoteId(view.getContext()), SessionHelper.getCustomerToken(view.getContext()),null)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LoadingObserver(context) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object response) {
                            ProductAddToCartResponse productAddToCartResponse = (ProductAddToCartResponse) response;
                            super.onNext(productAddToCartResponse);
                            if (productAddToCartResponse.getSuccess()) {
                                ToastHelper.showToast(context, productAddToCartResponse.getMessage(), Toast.LENGTH_LONG, 0);
                                // A quote id of 0 in the response leaves the stored quote id
                                // unchanged.
                                if (productAddToCartResponse.getQuoteId() != 0) {
                                    SessionHelper.setQuoteId(context, productAddToCartResponse.getQuoteId());
                                }
                                ((BaseActivity) context).updateCartCount(productAddToCartResponse.getCartCount());
                            } else {
                                // The alert title is the outer productName field as it stands when
                                // the response arrives.
                                SweetAlertHelper.showAlert(context, SweetAlertDialog.ERROR_TYPE, CompareProductActions.this.productName, productAddToCartResponse.getMessage());
                            }
                        }
                    });
        }
    }
}
