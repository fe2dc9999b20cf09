/*
 * Removes a product from the wishlist after the user confirms in a dialog. The popup closes first.
 * The confirm button then marks the product as not in the wishlist, resumes the icon animation and
 * redraws the lists through presenter.refreshProductLists before calling the API. A failed or
 * rejected request restores inWishlist, sets the animation to progress 1 and redraws again.
 * Success clears the stored wishlist item id and saves the product to the recent list of the
 * current store.
 */
package com.lorvilia.mobikul.presenter;

import android.view.View;
import android.widget.PopupWindow;

import com.airbnb.lottie.LottieAnimationView;
import com.alharamainperfumes.alharamain.R;
import com.google.gson.Gson;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The type Wishlist remove click listener.
 */
public final class WishlistRemoveClickListener implements View.OnClickListener {
    /**
     * The Presenter.
     */
    final ProductPresenter presenter;
    /**
     * The Wishlist icon.
     */
    final View wishlistIcon;
    /**
     * The Wishlist item id.
     */
    final int wishlistItemId;
    /**
     * The Popup.
     */
    final PopupWindow popup;

    /**
     * Instantiates a new Wishlist remove click listener.
     *
     * @param productPresenter the product presenter
     * @param popupWindow      the popup window
     * @param wishlistIcon     the wishlist icon
     * @param wishlistItemId   the wishlist item id
     */
    public WishlistRemoveClickListener(ProductPresenter productPresenter, PopupWindow popupWindow, View wishlistIcon, int wishlistItemId) {
        this.presenter = productPresenter;
        this.popup = popupWindow;
        this.wishlistIcon = wishlistIcon;
        // The item id is fixed when the listener is created, so the request names the entry known
        // at that moment even if productData changes later.
        this.wishlistItemId = wishlistItemId;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();

        // Nothing changes until the user confirms; no listener is passed for the cancel button.
        SweetAlertHelper.showConfirmAlert(presenter.view.getContext()
                , 3
                , presenter.view.getString(R.string.warning_are_you_sure)
                , presenter.view.getString(R.string.question_want_to_remove_this_product_from_whislist)
                , presenter.view.getString(R.string.message_yes_remove_it)
                , presenter.view.getString(R.string.no)
                , new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public final void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // The flag stays true from here until either callback of the request
                        // clears it.
                        presenter.wishlistInProgress = true;
                        ((LottieAnimationView) wishlistIcon).resumeAnimation();

                        // Optimistic update: the lists show the product as removed before the
                        // server answers.
                        presenter.view.productData.setInWishlist(false);
                        presenter.refreshProductLists();

                        ApiRequests.removeFromWishlist(
                                SessionHelper.getCustomerToken(presenter.view.getContext())
                                , SessionHelper.getStoreId(presenter.view.getContext())
                                , wishlistItemId
                        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver(presenter.view.getContext()) {
                            @Override
                            public final void onError(Throwable e) {
                                super.onError(e);
                                // Error rollback returns everything to in-wishlist; progress 1
                                // puts the icon at the last frame of its animation, the opposite
                                // of the 0 used when an add is rolled back.
                                presenter.wishlistInProgress = false;
                                presenter.view.productData.setInWishlist(true);
                                ((LottieAnimationView) wishlistIcon).cancelAnimation();
                                ((LottieAnimationView) wishlistIcon).setProgress(1);
                                presenter.refreshProductLists();
                            }

                            @Override
                            public final void onNext(Object value) {
                                BaseModel baseModel = (BaseModel) value;
                                super.onNext(baseModel);
                                presenter.wishlistInProgress = false;
                                if (baseModel.isSuccess()) {

                                    // 0 marks that productData no longer refers to any wishlist
                                    // entry.
                                    presenter.view.productData.setWishlistItemId(0);

                                    ((BaseActivity) presenter.view.getContext()).offlineBagHelper.updateRecentProduct(String.valueOf(SessionHelper.getStoreId(presenter.view.getContext())), String.valueOf(presenter.view.productData.getEntityId()), new Gson().toJson(presenter.view.productData));
                                } else {
                                    // A rejected removal gets the same restore as an error, plus
                                    // an alert when a context is still available.
                                    presenter.view.productData.setInWishlist(true);
                                    ((LottieAnimationView) wishlistIcon).cancelAnimation();
                                    ((LottieAnimationView) wishlistIcon).setProgress(1);

                                    // The alert needs a non-null view.getContext(); the restore above runs
                                    // either way.
                                    if (presenter.view.getContext() != null)
                                        SweetAlertHelper.showAlert(presenter.view.getContext(), SweetAlertDialog.ERROR_TYPE, presenter.view.getString(R.string.something_went_wrong), baseModel.getMessage());
                                    // Lists are redrawn only on failure; on success they already
                                    // show the removal from the optimistic update.
                                    presenter.refreshProductLists();
                                }
                            }
                        });
                    }
                }
                , null
        );
    }
}
