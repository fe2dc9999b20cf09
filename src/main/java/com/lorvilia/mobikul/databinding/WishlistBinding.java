/*
 * Binds the wishlist screen: a recycler for the items, an empty-state layout with a
 * continue-shopping button, and a progress bar. setWishlist() stores the data and registers it as
 * observable slot 0, so a later change inside it marks the binding dirty again. setLoading() and
 * setPresenter() only store plain values. executeBindings() swaps the list and the empty layout
 * depending on whether the item list is empty, shows the progress bar while loading is true, and
 * attaches the button listener on the first pass. Dirty bits are 0x1 for wishlist, 0x2 for
 * presenter, 0x4 for loading and 0x8 for the first pass.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;
import com.lorvilia.mobikul.presenter.EmptyHolder;

import java.util.List;

public final class WishlistBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private final CoordinatorLayout rootLayout;
    private final LinearLayout emptyLayout;
    private final Button continueShoppingButton;
    private final ProgressBar progressBar;
    public final RecyclerView wishlistRecycler;
    public Boolean loading;
    private WishListResponseData wishlist;
    private EmptyHolder presenter;

    private long dirtyFlags = -1;
    private final android.view.View.OnClickListener clickListener;

    private WishlistBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observable slot, which the wishlist uses as local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[1];
        this.emptyLayout.setTag(null);
        this.continueShoppingButton = (Button) bindings[2];
        this.continueShoppingButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.wishlistRecycler = (RecyclerView) bindings[3];
        this.wishlistRecycler.setTag(null);
        setRootTag(root);
        // The callback ignores listener id 1, because only this button uses it.
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);

        synchronized (this) {
            // First-pass bit: the first executeBindings() applies all three visibilities and
            // attaches the listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public static WishlistBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_wishlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WishlistBinding(bindingComponent, view);
    }

    /**
     * The argument is the changed property id passed on from onFieldChange(). Only id 0 sets the
     * wishlist bit and returns true, which lets the base class schedule a rebind. Any other id is
     * ignored.
     */
    private boolean onWishlistChanged(int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // continue shopping: open the home page as a fresh task
        if (presenter != null) {
            Context context = callbackView.getContext();
            callbackView.getContext().getApplicationContext();
            Class homeActivityClass = MobikulApplication.getHomeActivityClass();
            Intent intent = new Intent(context, homeActivityClass);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(268468224);
            callbackView.getContext().startActivity(intent);
        }
    }

    public final void setPresenter(EmptyHolder presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // A presenter change sets 0x2, which no mask in executeBindings() tests.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final void setWishlist(WishListResponseData wishlist) {
        // Registers the new object as observable slot 0 before storing it, so its later property
        // changes reach onFieldChange().
        updateRegistration(0, (android.databinding.Observable) wishlist);
        this.wishlist = wishlist;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onWishlistChanged(fieldId);
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WishListResponseData wishlist = this.wishlist;
        Boolean loading = this.loading;
        int emptyLayoutVisibility;
        int recyclerVisibility;

        // Runs when the wishlist changed or on the first pass. A null wishlist or a null item list
        // counts as not empty, so the recycler shows and the empty layout hides. Example: an empty
        // item list gives emptyLayout VISIBLE and the recycler GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            List<WishlistItemData> wishlistItemData;
            if (wishlist != null) {
                wishlistItemData = wishlist.getWishlistItemData();
            } else {
                wishlistItemData = null;
            }
            boolean empty;
            if (wishlistItemData != null) {
                empty = wishlistItemData.isEmpty();
            } else {
                empty = false;
            }

            if ((dirtyFlags & 0x9L) != 0) {
                if (empty) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }

            // the empty view replaces the list when the wishlist has no items
            emptyLayoutVisibility = empty ? android.view.View.VISIBLE : android.view.View.GONE;
            recyclerVisibility = empty ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            // These zeros are never applied, because the set calls that use them test the same 0x9
            // mask.
            emptyLayoutVisibility = 0;
            recyclerVisibility = 0;
        }
        int progressVisibility;

        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox treats null as false, so a loading value of null hides the progress bar.
            boolean isLoading = android.databinding.DynamicUtil.safeUnbox(loading);
            if ((dirtyFlags & 0xcL) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            progressVisibility = isLoading ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            progressVisibility = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
            this.wishlistRecycler.setVisibility(recyclerVisibility);
        }
        // The continue-shopping listener is attached only on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.continueShoppingButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
