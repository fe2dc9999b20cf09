/*
 * Drives the wishlist and add-to-cart actions for the product shown by view, plus a press-and-hold
 * quantity counter. addToWishlist, like the wishlist remove listener, changes view.productData and
 * redraws the product lists before its request. It rolls back on error or a rejected response and
 * keeps wishlistInProgress set while the request runs. addToCart either opens the product page or,
 * when the product's options allow it, posts the item to the server or, without network, to the
 * offline bag. qtyRepeater reposts itself on handler until a touch listener removes it on release
 * or cancel.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.alharamainperfumes.alharamain.R;
import com.google.gson.Gson;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.firebase.FirebaseEventLogger;
import com.lorvilia.mobikul.fragments.ProductQuickViewFragment;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.ParcelHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.product.OptionAttributes;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Presenter handling the wishlist and cart actions of a product.
 */
public final class ProductPresenter {

    /**
     * The Handler.
     */
    public Handler handler = new Handler();
    /**
     * The Increasing.
     */
    public boolean increasing;
    /**
     * The Repeat delay.
     */
    int repeatDelay = 200;
    /**
     * The Product id.
     */
    public int productId;
    /**
     * The Product name.
     */
    public String productName;
    /**
     * The Qty.
     */
    public int qty;
    /**
     * The Wishlist in progress.
     */
    public boolean wishlistInProgress;
    /**
     * The Qty repeater.
     */
    public Runnable qtyRepeater = new Runnable() {
        @Override
        public final void run() {
            // increasing picks the direction; RepeatStopTouchListener sets it back to false on
            // release, so a later run counts down unless it is set again.
            if (increasing) {
                // Counting up has no upper bound in this runnable.
                view.productData.setQty(String.valueOf(qty++));
            } else {
                // The guard keeps qty from going below 1 through this path: at qty 2 it drops to
                // 1, and at qty 1 it stays 1.
                view.productData.setQty(String.valueOf(qty > 1 ? qty-- : qty));
            }
            // Reposting itself keeps the counter running while the button is held; only
            // removeCallbacks on handler, called by the touch listeners on release or cancel,
            // stops it.
            handler.postDelayed(this, repeatDelay);
            // The delay shrinks by 5 ms per tick while above 80, so the counter speeds up: 200 ms
            // reaches 80 ms after 24 ticks (200 - 24 * 5) and stays there.
            if (repeatDelay > 80) {
                repeatDelay = repeatDelay - 5;
            }
        }
    };
    /**
     * The View.
     */
    public ProductQuickViewFragment view;
    /**
     * Options body rebuilt by each wishlist or cart call; it stays an empty JSONObject for
     * products that are not configurable.
     */
    private JSONObject superAttributes;

    /**
     * Instantiates a new Product presenter.
     *
     * @param view the view
     */
    public ProductPresenter(final ProductQuickViewFragment view) {
        this.view = view;
    }


    /**
     * Picks the RecyclerView that matches view.collectionType and calls its adapter, after each
     * optimistic wishlist change and each rollback. Does nothing when view.getContext() is null.
     */
    final void refreshProductLists() {
        if (view.getContext() != null)
            switch (view.collectionType) {
                case "featuredProducts":
                    ((HomeActivity) view.getContext()).binding.featuredProductsRv.getAdapter().notifyDataSetChanged();
                    break;
                case "newProducts":
                    ((HomeActivity) view.getContext()).binding.newProductsRv.getAdapter().notifyDataSetChanged();
                    break;
                case "hotDeals":
                    ((HomeActivity) view.getContext()).binding.hotDealsRv.getAdapter().notifyDataSetChanged();
                    break;
                case "crossSell":
                    ((CartActivity) view.getContext()).binding.itemsRecyclerView.getAdapter().notifyDataSetChanged();
                    break;
                // upSell has no list to redraw here and is left untouched.
                case "upSell":
                    break;
                case "recent":
                    ((HomeActivity) view.getContext()).binding.recentProductsRv.getAdapter().notifyDataSetChanged();
                    break;
                default:
                    ((CatalogProductActivity) view.getContext()).binding.productRecyclerView.getAdapter().notifyDataSetChanged();
            }
    }

    /**
     * Add to wishlist.
     *
     * @param wishlistIcon the wishlist icon
     */
    public final void addToWishlist(View wishlistIcon) {
        ((LottieAnimationView) wishlistIcon).playAnimation();
        // The flag stays true from the tap until either callback of the request clears it.
        wishlistInProgress = true;

        FirebaseEventLogger.logAddToWishlist(view.getContext(), productId, productName);

        // Each configurable attribute id is paired with the choice at the same index in
        // view.attributeNames; ids 92 and 141 with choices Red and M give
        // {"super_attribute":{"92":"Red","141":"M"}}.
        superAttributes = new JSONObject();
        try {
            if (view.productData.getTypeId().equals("configurable")) {
                JSONObject superAttributeJsonObject = new JSONObject();
                for (int attribCounter = 0; attribCounter < view.attributeNames.size(); attribCounter++) {
                    superAttributeJsonObject.put(((OptionAttributes) view.productData.getConfigurableData().getAttributes().get(attribCounter)).getId(), view.attributeNames.get(attribCounter));
                }
                superAttributes.put("super_attribute", superAttributeJsonObject);
            }
        } catch (Exception e) {
            // A failure while building the options is only printed; the request still goes out
            // with whatever superAttributes holds at that point.
            e.printStackTrace();
        }

        // The item is marked and the lists redrawn before the request so the change shows at once;
        // onError and the rejected branch of onNext undo both.
        view.productData.setInWishlist(true);
        refreshProductLists();

        // An empty quantity field is sent as 1.
        ApiRequests.addToWishlist(SessionHelper.getStoreId(view.getContext()),
                productId, SessionHelper.getCustomerToken(view.getContext()),
                superAttributes, Integer.parseInt(view.productData.getQty().isEmpty() ? "1" : view.productData.getQty()),
                null
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver(view.getContext()) {
            @Override
            public final void onError(Throwable e) {
                super.onError(e);
                // Error rollback returns the flag, the inWishlist mark, the icon animation (reset
                // to progress 0) and the lists to their state before the tap.
                wishlistInProgress = false;
                view.productData.setInWishlist(false);
                ((LottieAnimationView) wishlistIcon).cancelAnimation();

                ((LottieAnimationView) wishlistIcon).setProgress(0);
                refreshProductLists();
            }

            @Override
            public final void onNext(Object value) {
                CatalogProductAddToWishlistResponse response = (CatalogProductAddToWishlistResponse) value;
                super.onNext(response);
                wishlistInProgress = false;
                if (response.isSuccess()) {
                    // The server's wishlist item id is kept on productData, and the updated
                    // product is saved as JSON into the recent products of the current store.
                    view.productData.setWishlistItemId(response.getItemId());

                    ((BaseActivity) view.getContext()).offlineBagHelper.updateRecentProduct(String.valueOf(SessionHelper.getStoreId(view.getContext())), String.valueOf(view.productData.getEntityId()), new Gson().toJson(view.productData));
                } else {
                    // A rejected add gets the same rollback as an error, plus an alert with the
                    // server message titled with productName.
                    view.productData.setInWishlist(false);
                    ((LottieAnimationView) wishlistIcon).cancelAnimation();

                    ((LottieAnimationView) wishlistIcon).setProgress(0);
                    // The alert needs a non-null view.getContext(); the rollback runs either way.
                    if (view.getContext() != null)
                        SweetAlertHelper.showAlert(view.getContext(), SweetAlertDialog.ERROR_TYPE, productName, response.getMessage());
                    refreshProductLists();
                }
            }
        });
    }

    /**
     * Add to cart.
     *
     * @param itemView  the item view
     * @param productId the product id
     * @param name      the name
     * @param openPdp   the open pdp
     * @param position  the position
     */
    public final void addToCart(final View itemView, final int productId, final String name, boolean openPdp, int position) {


        // The intent is built before openPdp is checked because both opening the page and the
        // option-required fallbacks below launch it.
        Intent i = new Intent(itemView.getContext(), NewProductActivity.class);

        // Most collections pass the whole list the product came from, with selectedProductnumber
        // marking its position; upSell and sellerProducts pass only the id and name.
        switch (view.collectionType) {
            case "featuredProducts":
                i.putParcelableArrayListExtra("productPageDataList", ParcelHelper.toParcelableArrayList(((HomeActivity) view.getContext()).homePageResponse.getFeaturedProductDatas()));
                break;
            case "newProducts":
                i.putParcelableArrayListExtra("productPageDataList", ParcelHelper.toParcelableArrayList(((HomeActivity) view.getContext()).homePageResponse.getNewProducts()));
                break;
            case "hotDeals":
                i.putParcelableArrayListExtra("productPageDataList", ParcelHelper.toParcelableArrayList(((HomeActivity) view.getContext()).homePageResponse.getHotDeals()));
                break;
            case "crossSell":
                i.putParcelableArrayListExtra("productPageDataList", ParcelHelper.toParcelableArrayList(((CartActivity) view.getContext()).cartDetails.getCrossSellList()));
                break;
            case "upSell":
                i.putExtra("productId", productId);
                i.putExtra("productName", name);
                break;
            case "recent":
                i.putParcelableArrayListExtra("productPageDataList", ParcelHelper.toParcelableArrayList(((BaseActivity) view.getContext()).offlineBagHelper.getRecentProducts(String.valueOf(SessionHelper.getStoreId(view.getContext())))));
                break;
            case "sellerProducts":
                i.putExtra("productId", productId);
                i.putExtra("productName", name);
                break;
            default:
                i.putParcelableArrayListExtra("productPageDataList", ((CatalogProductActivity) view.getContext()).productShortList);
                break;
        }

        // With openPdp the product page opens at position and nothing is added.
        if (openPdp) {
            i.putExtra("selectedProductnumber", position);
            itemView.getContext().startActivity(i);
        } else {
            // productName and productId are stored on the presenter so the analytics event and the
            // onNext alert use this call's item.
            productName = name;
            this.productId = productId;
            superAttributes = new JSONObject();
            try {
                if (view.productData.getTypeId().equals("configurable")) {
                    JSONObject superAttributeJsonObject = new JSONObject();
                    // An item is added directly only when every attribute has a choice. With 3
                    // attributes and 2 choices, the product page opens with a toast instead, and
                    // the method returns before any request.
                    if (view.productData.getConfigurableData().getAttributes().size() == view.attributeNames.size()) {
                        for (int attribCounter = 0; attribCounter < view.attributeNames.size(); attribCounter++) {
                            superAttributeJsonObject.put(((OptionAttributes) view.productData.getConfigurableData().getAttributes().get(attribCounter)).getId(), view.attributeNames.get(attribCounter));
                        }
                        superAttributes.put("super_attribute", superAttributeJsonObject);
                    } else {
                        i.putExtra("selectedProductnumber", position);
                        itemView.getContext().startActivity(i);
                        ToastHelper.showToast(view.getContext(), view.getString(R.string.you_need_choose_options_for_your_item), Toast.LENGTH_LONG, 0);
                        return;
                    }
                } else if (view.productData.getTypeId().equals("grouped") || view.productData.getTypeId().equals("bundle")) {
                    i.putExtra("selectedProductnumber", position);
                    itemView.getContext().startActivity(i);
                    ToastHelper.showToast(view.getContext(), view.getString(R.string.you_need_choose_options_for_your_item), Toast.LENGTH_LONG, 0);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            FirebaseEventLogger.logAddToCart(view.getContext(), this.productId, productName);

            // Without network the item is saved to the offline bag instead of being sent to the
            // server.
            if (NetworkErrorHandler.isNetworkAvailable(view.getContext())) {
                SweetAlertHelper.showProgress(view.getContext());

                ApiRequests.addToCart(SessionHelper.getStoreId(view.getContext()),
                        this.productId, Integer.parseInt(view.productData.getQty().isEmpty() ? "1" : view.productData.getQty()),
                        superAttributes, new JSONArray(),
                        SessionHelper.getQuoteId(itemView.getContext()), SessionHelper.getCustomerToken(itemView.getContext()), null
                ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new LoadingObserver(view.getContext()) {
                            @Override
                            public final void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public final void onNext(Object value) {
                                ProductAddToCartResponse response = (ProductAddToCartResponse) value;
                                super.onNext(response);
                                // The presenter's fields are read when the response arrives, so
                                // productName is whatever the latest addToCart call stored.
                                ProductPresenter presenter = ProductPresenter.this;
                                // The response is ignored if view.getContext() is null by the time it
                                // arrives.
                                if (presenter.view.getContext() != null) {
                                    // On success the quick view is dismissed and the cart badge is
                                    // set from the server's count.
                                    if (response.getSuccess()) {
                                        ToastHelper.showToast(presenter.view.getContext(), response.getMessage(), Toast.LENGTH_LONG, 0);
                                        presenter.view.dismiss();
                                        // A quote id of 0 leaves the stored one unchanged, so an
                                        // existing quote survives a response that carries none.
                                        if (response.getQuoteId() != 0) {
                                            SessionHelper.setQuoteId(presenter.view.getContext(), response.getQuoteId());
                                        }
                                        ((BaseActivity) presenter.view.getContext()).updateCartCount(response.getCartCount());
                                    } else {
                                        // On failure the view stays open and the alert is titled
                                        // with the product name.
                                        SweetAlertHelper.showAlert(presenter.view.getContext(), SweetAlertDialog.ERROR_TYPE, presenter.productName, response.getMessage());
                                    }
                                }

                            }
                        });
            } else {
                try {
                    // The offline alert is shown after saving. Any exception while saving,
                    // including a non-numeric quantity, is logged and reported with a generic
                    // toast.
                    ((BaseActivity) view.getContext()).offlineBagHelper.addCartItem(
                            SessionHelper.getStoreId(view.getContext()), this.productId,
                            Integer.parseInt(view.productData.getQty().isEmpty() ? "1" : view.productData.getQty()),
                            superAttributes.toString(), new JSONArray().toString(),
                            SessionHelper.getQuoteId(itemView.getContext()), SessionHelper.getCustomerToken(itemView.getContext()), productName);
                    SweetAlertHelper.showAlert(view.getContext(), SweetAlertDialog.SUCCESS_TYPE, view.getString(R.string.added_to_offline_bag), view.getString(R.string.offline_mode_add_to_cart_message));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showToast(view.getContext(), view.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT, 0);
                }
            }
        }

    }
}
