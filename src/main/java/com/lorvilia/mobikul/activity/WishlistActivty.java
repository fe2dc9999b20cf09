/*
 * Shows the signed-in customer's wishlist in a vertical list and fetches it page by page from
 * getWishListData, sending the store id, customer token, screen width and page number. loadPage is
 * the only fetch path. It raises binding.loading, runs the request on the io scheduler and handles
 * the answer on the main thread. Page 1 replaces wishListData and its adapter, while a later page
 * is appended to the same item list. The scroll listener reads page, loading and the item count to
 * decide when to ask for page + 1.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.WishlistAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.WishlistBinding;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;
import com.lorvilia.mobikul.presenter.EmptyHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in customer's wishlist. The rows' presenters change quantities, move items to the
 * cart and remove them; a change reloads the list through loadWishlist, and a removal updates
 * wishListData's total. Further pages load when the last row is reached.
 */
public class WishlistActivty extends BaseActivity {

    public WishlistBinding binding;
    public WishListResponseData wishListData;
    /**
     * The last page whose answer arrived. It is set only in onNext, so after a failed request the
     * next scroll asks for the same page again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wishlist);
        enableHomeButton();
        setToolbarTitle(getString(R.string.title_activity_wishlist));
        binding.setPresenter(new EmptyHolder());
        binding.wishlistRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.wishlistRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager set just above.
                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // A load needs four things: data is present, no request is in flight (a null
                // loading counts as idle), fewer items are held than the server total, and the
                // last row is visible. Example: with 10 of 25 items held and position 9 visible,
                // page + 1 is requested; once 25 are held, scrolling requests nothing more.
                if (wishListData != null && !Boolean.TRUE.equals(binding.loading)
                        && wishListData.getWishlistItemData().size() < wishListData.getTotalCount()
                        && lastVisibleItemPosition == wishListData.getWishlistItemData().size() - 1) {
                    loadPage(page + 1);
                }
            }
        });
        loadWishlist();
    }

    /**
     * Loads the wishlist again from its first page.
     */
    public void loadWishlist() {
        loadPage(1);
    }

    private void loadPage(final int pageNumber) {
        // Raised before the request so that further scroll events do not start a duplicate load.
        binding.setLoading(true);
        NetworkClient.getRetrofit().create(ApiInterface.class)
                .getWishListData(0, 0, SessionHelper.getStoreId(this), SessionHelper.getCustomerToken(this), ScreenUtils.getScreenWidth(), pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<WishListResponseData>(this) {
                    @Override
                    public void onNext(WishListResponseData response) {
                        super.onNext(response);
                        binding.setLoading(false);
                        page = pageNumber;
                        // Also taken while no list is held yet, so the append branch always has a
                        // list to add to.
                        if (pageNumber == 1 || wishListData == null) {
                            wishListData = response;
                            binding.setWishlist(wishListData);
                            // The adapter wraps the response's own item list, which the append
                            // branch later grows in place; notifyDataSetChanged then shows the
                            // added rows.
                            binding.wishlistRecycler.setAdapter(new WishlistAdapter(WishlistActivty.this, wishListData.getWishlistItemData()));
                        } else {
                            wishListData.getWishlistItemData().addAll(response.getWishlistItemData());
                            // Refreshed so the scroll check compares against the server's latest
                            // total.
                            wishListData.setTotalCount(response.getTotalCount());
                            binding.wishlistRecycler.getAdapter().notifyDataSetChanged();
                        }
                        binding.executePendingBindings();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Cleared on failure as well; otherwise the scroll check would never
                        // request another page.
                        binding.setLoading(false);
                    }
                });
    }
}
