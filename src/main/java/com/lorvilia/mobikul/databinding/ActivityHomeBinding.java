/*
 * Binds the home screen layout to a HomePageResponseData object, showing or hiding each home and
 * navigation-drawer section by whether its list in that data is empty, and handles taps on three
 * views. Setters store a value, set a bit in mDirtyFlags and request a rebind. executeBindings()
 * later takes and clears those bits under the object lock, derives VISIBLE or GONE for each
 * section from the data, applies them and then runs the two included bindings. The constructor
 * maps 44 view slots, creates three click listeners keyed 1 to 3 and leaves only the initial-bind
 * bit set, so the first pass also does one-time setup. Taps route through
 * _internalCallbackOnClick, which acts only once a presenter has been set.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.catalog.CMSPageData;
import com.lorvilia.mobikul.model.catalog.CategoriesData;
import com.lorvilia.mobikul.model.catalog.DefaultCategoryData;
import com.lorvilia.mobikul.model.catalog.FeaturedCategory;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.catalog.Store;
import com.lorvilia.mobikul.model.catalog.StoreData;
import com.lorvilia.mobikul.presenter.CollectionLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Implements OnClickListener.Listener so that each of the three listeners built in the constructor
 * calls back into _internalCallbackOnClick with its own id.
 */
public final class ActivityHomeBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Describes which layouts are included under which parent slot; it is filled in the static
     * block and passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 21 to 43, for views that mapBindings finds by id rather than
     * by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout adLayout;
    public final TabLayout bannerDotsTabLayout;
    public final ViewPager bannerViewPager;
    /**
     * Binding of an included layout, placed in slot 19 under the search layout in slot 8.
     */
    public final NavDrawerExtrasItemBinding navDrawerExtras;
    public final DrawerLayout drawerLayout;
    public final RecyclerView featuredCategoriesRv;
    public final RecyclerView featuredProductsRv;
    public final LinearLayout headingLayout;
    public final CardView hotDealsLayout;
    public final RecyclerView hotDealsRv;
    public final LinearLayout loginLayout;
    /**
     * Binding of the second included layout, in slot 20 and also under slot 8.
     */
    public final ItemMarketplaceBinding marketplaceItem;
    private final CardView bannerCard;
    private final View hotDealsDivider;
    private final TextView hotDealsTitle;
    private final View recentDivider;
    private final TextView recentTitle;
    private final View newProductsDivider;
    private final TextView navToggleText;
    private final View navToggleDivider;
    private final RelativeLayout hotDealsContainer;
    private final RelativeLayout recentContainer;
    private final RelativeLayout newProductsContainer;
    private final Button hotDealsButton;
    private final Button recentButton;
    private final LinearLayout searchLayout;
    private final TextView emptyStateText;
    public final RecyclerView navDrawerEndRv;
    public final RecyclerView recentProductsDivider;
    public final RecyclerView navDrawerStartCmsRv;
    public final RecyclerView navDrawerStartCurrencyRv;
    public final RecyclerView navDrawerStartExtrasRv;
    public final RecyclerView navDrawerStartSearchRv;
    public final RecyclerView newProductsEmptyRv;
    public final NestedScrollView navStartScrollView;
    public final NavigationView navViewEnd;
    public final NavigationView navViewStart;
    public final RecyclerView newProductsRv;
    public final LinearLayout recentProductsHeading;
    public final RecyclerView recentProductsRv;
    public final RelativeLayout recentlyViewedLayout;
    public final MaterialSearchView searchView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;
    /**
     * Only null-checked in _internalCallbackOnClick; a tap does nothing while it is null.
     */
    private CollectionLauncher presenter;
    /**
     * Read once per pass into a local in executeBindings(), so a pass works on a single object
     * even if the setter runs meanwhile.
     */
    private HomePageResponseData homePageData;
    /**
     * Created in the constructor with ids 1 to 3 and attached to their views only in the pass that
     * sees bit 16.
     */
    private final View.OnClickListener hotDealsClickListener;
    private final View.OnClickListener recentClickListener;
    private final View.OnClickListener navToggleClickListener;
    /**
     * Pending-change bits: 1 is home data, 2 is the nav drawer extras binding, 4 is the
     * marketplace binding, 8 is the presenter and 16 is the initial bind. Higher bits are set only
     * on the local copy in executeBindings(), to record which branch a derived value took.
     */
    private long mDirtyFlags;

    private ActivityHomeBinding(DataBindingComponent bindingComponent, View view) {
        // Three observed fields, numbered as in onFieldChange(int, int): 0 is home data, 1 is nav drawer
        // extras and 2 is the marketplace item.
        super(bindingComponent, view, 3);
        // Marks every bit dirty until the synchronized block below narrows it to the initial-bind
        // bit.
        mDirtyFlags = -1L;
        // mapBindings walks the layout and fills 44 slots: views carrying a binding tag, views
        // listed in sViewsWithIds by id, and the included bindings listed in sIncludes.
        final Object as[] = mapBindings(bindingComponent, view, 44, sIncludes, sViewsWithIds);
        adLayout = (RelativeLayout) as[33];
        bannerDotsTabLayout = (TabLayout) as[24];
        bannerViewPager = (ViewPager) as[2];
        // Views found by their binding tag (slots 0 to 18) have that tag cleared. Views found
        // through sViewsWithIds keep theirs.
        bannerViewPager.setTag(null);
        navDrawerExtras = (NavDrawerExtrasItemBinding) as[19];
        // Attaches the included binding to this one as its container.
        setContainedBinding(navDrawerExtras);
        drawerLayout = (DrawerLayout) as[0];
        drawerLayout.setTag(null);
        featuredCategoriesRv = (RecyclerView) as[23];
        featuredProductsRv = (RecyclerView) as[25];
        headingLayout = (LinearLayout) as[27];
        hotDealsLayout = (CardView) as[28];
        hotDealsRv = (RecyclerView) as[29];
        loginLayout = (LinearLayout) as[42];
        marketplaceItem = (ItemMarketplaceBinding) as[20];
        setContainedBinding(marketplaceItem);
        bannerCard = (CardView) as[1];
        bannerCard.setTag(null);
        hotDealsDivider = (View) as[10];
        hotDealsDivider.setTag(null);
        hotDealsTitle = (TextView) as[12];
        hotDealsTitle.setTag(null);
        recentDivider = (View) as[13];
        recentDivider.setTag(null);
        recentTitle = (TextView) as[14];
        recentTitle.setTag(null);
        newProductsDivider = (View) as[15];
        newProductsDivider.setTag(null);
        navToggleText = (TextView) as[17];
        navToggleText.setTag(null);
        navToggleDivider = (View) as[18];
        navToggleDivider.setTag(null);
        hotDealsContainer = (RelativeLayout) as[3];
        hotDealsContainer.setTag(null);
        recentContainer = (RelativeLayout) as[4];
        recentContainer.setTag(null);
        newProductsContainer = (RelativeLayout) as[5];
        newProductsContainer.setTag(null);
        hotDealsButton = (Button) as[6];
        hotDealsButton.setTag(null);
        recentButton = (Button) as[7];
        recentButton.setTag(null);
        searchLayout = (LinearLayout) as[8];
        searchLayout.setTag(null);
        emptyStateText = (TextView) as[9];
        emptyStateText.setTag(null);
        navDrawerEndRv = (RecyclerView) as[43];
        recentProductsDivider = (RecyclerView) as[11];
        recentProductsDivider.setTag(null);
        navDrawerStartCmsRv = (RecyclerView) as[40];
        navDrawerStartCurrencyRv = (RecyclerView) as[38];
        navDrawerStartExtrasRv = (RecyclerView) as[39];
        navDrawerStartSearchRv = (RecyclerView) as[37];
        newProductsEmptyRv = (RecyclerView) as[16];
        newProductsEmptyRv.setTag(null);
        navStartScrollView = (NestedScrollView) as[36];
        navViewEnd = (NavigationView) as[41];
        navViewStart = (NavigationView) as[35];
        newProductsRv = (RecyclerView) as[26];
        recentProductsHeading = (LinearLayout) as[31];
        recentProductsRv = (RecyclerView) as[32];
        recentlyViewedLayout = (RelativeLayout) as[30];
        searchView = (MaterialSearchView) as[34];
        swipeRefresh = (SwipeRefreshLayout) as[22];
        toolbar = (Toolbar) as[21];
        // Stores this binding on the root view, so it can be fetched again from that view.
        setRootTag(view);
        // Each listener forwards a click to _internalCallbackOnClick with the id given here: 1 for
        // the hot deals button, 2 for the recent button and 3 for the nav toggle text.
        hotDealsClickListener = new OnClickListener(this, 1);
        recentClickListener = new OnClickListener(this, 2);
        navToggleClickListener = new OnClickListener(this, 3);
        // Only the initial-bind bit stays set, so the first executeBindings() runs both the one-time setup (bit
        // 16) and the home-data block (mask 17).
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        // Both included bindings are marked fully dirty, so the first executeBindingsOn() call on
        // each does a complete bind.
        navDrawerExtras.invalidateAll();
        marketplaceItem.invalidateAll();
        // Schedules executeBindings(); no view is changed inside the constructor itself.
        requestRebind();
    }

    public static ActivityHomeBinding bind(View view, DataBindingComponent bindingcomponent) {
        // The root view must carry the layout tag of this screen. Any other tag, including null,
        // throws with the tag in the message.
        if (!"layout/activity_home_0".equals(view.getTag()))
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        else
            return new ActivityHomeBinding(bindingcomponent, view);
    }

    /**
     * Only change id 0 sets bit 1 and returns true, so the caller requests a rebind. Any other id
     * returns false and leaves the flags untouched.
     */
    private boolean onChangeHomeData(int i) {
        switch (i) {
            default:
                return false;

            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                break;
        }
        return true;
    }

    /**
     * Sets bit 2 for change id 0. No mask tested in executeBindings() includes bit 2, and the
     * included binding is run on every pass anyway.
     */
    private boolean onChangeNavDrawerExtras(int i) {
        switch (i) {
            default:
                return false;

            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                break;
        }
        return true;
    }

    /**
     * Sets bit 4 for change id 0. As with bit 2, no mask in executeBindings() reads this bit.
     */
    private boolean onChangeMarketplaceItem(int i) {
        switch (i) {
            default:
                return false;

            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                break;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The ids match the listeners made in the constructor. An unknown id does nothing.
        switch (i) {
            default:
                break;

            case 2:
                boolean canLaunchRecent;
                // The presenter is only tested for null. launchCollection is called statically and
                // is not given the presenter.
                if (presenter == null)
                    canLaunchRecent = false;
                else
                    canLaunchRecent = true;
                if (canLaunchRecent)
                    CollectionLauncher.launchCollection(view, "recent");
                break;

            case 1:
                boolean canLaunchHotDeals;
                if (presenter == null)
                    canLaunchHotDeals = false;
                else
                    canLaunchHotDeals = true;
                if (canLaunchHotDeals)
                    CollectionLauncher.launchCollection(view, hotDealsButton.getResources().getString(R.string.category_hot_deals_identifier));
                break;

            case 3:
                CollectionLauncher collectionlauncher = presenter;
                boolean canToggle;
                if (collectionlauncher == null)
                    canToggle = false;
                else
                    canToggle = true;
                if (canToggle) {
                    // Requires the tapped view's context to be a HomeActivity, because the cast
                    // fails otherwise. It toggles the CMS list in that activity's binding, where
                    // visibility 0 means VISIBLE.
                    if (((HomeActivity) view.getContext()).binding.navDrawerStartCmsRv.getVisibility() == 0) {
                        ((HomeActivity) view.getContext()).binding.navDrawerStartCmsRv.setVisibility(View.GONE);
                        // Hiding returns at once, so a delayed task is scheduled only when the
                        // list is being shown.
                        return;
                    } else {
                        ((HomeActivity) view.getContext()).binding.navDrawerStartCmsRv.setVisibility(View.VISIBLE);
                        // Opening the list schedules a CollectionLauncher.OpenCollectionTask after 100 ms on a new
                        // Timer's background thread, so it runs after the visibility change and
                        // off the UI thread.
                        new Timer().schedule(new CollectionLauncher.OpenCollectionTask(collectionlauncher, view), 100L);
                    }
                    break;
                }
                break;
        }
    }

    /**
     * The presenter is only read when a view is tapped, so executeBindings() does no view work for it; bit 8
     * still marks the binding dirty.
     */
    public final void setPresenter(CollectionLauncher collectionlauncher) {
        presenter = collectionlauncher;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        // Informs observers of this binding's property, then requests a rebind.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Bit 1 gates every visibility derived from home data in executeBindings(). Passing null makes every count
     * 0, which hides each section.
     */
    public final void setHomePageData(HomePageResponseData homepageresponsedata) {
        // Registers the object under field 0, so its later changes arrive through onFieldChange
        // case 0. A new object replaces the earlier registration.
        updateRegistration(0, homepageresponsedata);
        homePageData = homepageresponsedata;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, int j) {
        // The first argument is the field number given to the super constructor and to
        // updateRegistration. The second is the change id passed to the per-field handler.
        switch (i) {
            default:
                return false;

            case 0:
                return onChangeHomeData(j);

            case 1:
                return onChangeNavDrawerExtras(j);

            case 2:
                return onChangeMarketplaceItem(j);
        }
    }

    @Override
    protected final void executeBindings() {
        long l;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter that runs during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int hotDealsCount = 0;
        boolean canDisplayCurrency = false;
        boolean hasCategories = false;
        DefaultCategoryData defaultCategoryData = null;
        HomePageResponseData homepageresponsedata = homePageData;
        boolean hasMultipleCurrencies = false;
        ArrayList<ProductData> hotDeals = null;
        int featuredCategoriesVisibility;
        int cmsVisibility;
        boolean canDisplayStores;
        int newProductsVisibility;
        boolean hasDefaultCategory;
        int hotDealsVisibility;
        int featuredProductsVisibility;
        // Mask 17 covers bit 1 (home data set or changed) and bit 16 (first bind), so the first
        // pass derives visibilities even if no data was ever set.
        if ((17L & l) != 0L) {
            List<CMSPageData> cmsData;
            List<FeaturedCategory> featuredCategories;
            ArrayList<ProductData> newProducts;
            ArrayList<ProductData> featuredProducts;
            if (homepageresponsedata != null) {
                canDisplayCurrency = homepageresponsedata.canDisplayCurrency();
                cmsData = homepageresponsedata.getCmsData();
                featuredProducts = homepageresponsedata.getFeaturedProductDatas();
                newProducts = homepageresponsedata.getNewProducts();
                featuredCategories = homepageresponsedata.getFeaturedCategories();
                defaultCategoryData = homepageresponsedata.getDefaultCategory();
                hotDeals = homepageresponsedata.getHotDeals();
                canDisplayStores = homepageresponsedata.canDisplayStores();
            } else {
                // With null data every list is null. The counts below become 0 and each section
                // gets GONE, while canDisplayCurrency, defaultCategoryData and hotDeals keep their
                // initial false or null.
                canDisplayStores = false;
                featuredCategories = null;
                featuredProducts = null;
                cmsData = null;
                newProducts = null;
            }
            if ((17L & l) != 0L)
                if (canDisplayCurrency)
                    l |= 0x1000L;
                else
                    l |= 2048L;
            if ((17L & l) != 0L)
                if (canDisplayStores)
                    l |= 0x4000L;
                else
                    l |= 0x2000L;
            // A null list counts as 0. For example, 3 CMS pages give cmsCount 3, cmsEmpty false
            // and cmsVisibility 0.
            int cmsCount = cmsData != null ? cmsData.size() : 0;
            int featuredProductsCount = featuredProducts != null ? featuredProducts.size() : 0;
            int newProductsCount = newProducts != null ? newProducts.size() : 0;
            int featuredCategoriesCount = featuredCategories != null ? featuredCategories.size() : 0;
            hasDefaultCategory = defaultCategoryData != null;
            if ((17L & l) != 0L)
                if (hasDefaultCategory)
                    l |= 256L;
                else
                    l |= 128L;
            if (hotDeals != null)
                hotDealsCount = hotDeals.size();
            boolean cmsEmpty = cmsCount == 0;
            boolean featuredProductsEmpty = featuredProductsCount == 0;
            boolean newProductsEmpty = newProductsCount == 0;
            boolean hasFeaturedCategories = featuredCategoriesCount > 0;
            boolean hotDealsEmpty = hotDealsCount == 0;
            if ((17L & l) != 0L)
                if (cmsEmpty)
                    l |= 0x40000L;
                else
                    l |= 0x20000L;
            if ((17L & l) != 0L)
                if (featuredProductsEmpty)
                    l |= 0x400000L;
                else
                    l |= 0x200000L;
            if ((17L & l) != 0L)
                if (newProductsEmpty)
                    l |= 0x4000000L;
                else
                    l |= 0x2000000L;
            if ((17L & l) != 0L)
                if (hasFeaturedCategories)
                    l |= 0x10000L;
                else
                    l |= 0x8000L;
            if ((17L & l) != 0L)
                if (hotDealsEmpty)
                    l |= 0x1000000L;
                else
                    l |= 0x800000L;
            // Featured categories show when their count is above 0, and the other sections hide
            // when their count is 0. For example, an empty featured category list gives 8, so
            // bannerCard is GONE.
            featuredCategoriesVisibility = hasFeaturedCategories ? 0 : 8;
            cmsVisibility = cmsEmpty ? 8 : 0;
            newProductsVisibility = newProductsEmpty ? 8 : 0;
            hotDealsVisibility = hotDealsEmpty ? 8 : 0;
            featuredProductsVisibility = featuredProductsEmpty ? 8 : 0;
        } else {
            // These defaults are never applied to views, because the block that sets visibilities
            // is gated by the same mask 17.
            featuredCategoriesVisibility = 0;
            cmsVisibility = 0;
            canDisplayStores = false;
            newProductsVisibility = 0;
            defaultCategoryData = null;
            featuredProductsVisibility = 0;
            canDisplayCurrency = false;
            hasDefaultCategory = false;
            hotDealsVisibility = 0;
        }
        // Bit 256 is set only when a default category exists, so its category list is read only
        // then. For example, 2 categories give hasCategories true, and 0 give false.
        if ((256L & l) != 0L) {
            List<CategoriesData> categoriesData;
            if (defaultCategoryData != null)
                categoriesData = defaultCategoryData.getCategoriesData();
            else
                categoriesData = null;
            hasCategories = (categoriesData != null ? categoriesData.size() : 0) > 0;
        }
        // Bit 0x1000 is set only when currency display is allowed. More than one allowed currency
        // is needed, so 2 currencies give true and 1 gives false.
        if ((0x1000L & l) != 0L) {
            List<String> allowedCurrencies;
            if (homepageresponsedata != null)
                allowedCurrencies = homepageresponsedata.getAllowedCurrencies();
            else
                allowedCurrencies = null;
            hasMultipleCurrencies = (allowedCurrencies != null ? allowedCurrencies.size() : 0) > 1;
        }
        boolean hasMultipleStores;
        // Bit 0x4000 is set only when store display is allowed. Only the first StoreData entry is
        // read, and it must hold more than one store.
        if ((0x4000L & l) != 0L) {
            List<StoreData> storeDataList;
            StoreData storedata;
            List<Store> stores;
            if (homepageresponsedata != null)
                storeDataList = homepageresponsedata.getStoreData();
            else
                storeDataList = null;
            if (storeDataList != null)
                storedata = storeDataList.get(0);
            else
                storedata = null;
            if (storedata != null)
                stores = storedata.getStores();
            else
                stores = null;
            hasMultipleStores = (stores != null ? stores.size() : 0) > 1;
        } else {
            hasMultipleStores = false;
        }
        int categoriesVisibility;
        int storesVisibility;
        int currencyVisibility;
        if ((17L & l) != 0L) {
            // Each derived flag counts only when its gating flag is true, so for example two
            // currencies still hide the currency views when canDisplayCurrency is false.
            if (!hasDefaultCategory)
                hasCategories = false;
            if (!canDisplayCurrency)
                hasMultipleCurrencies = false;
            if (!canDisplayStores)
                hasMultipleStores = false;
            if ((17L & l) != 0L)
                if (hasCategories)
                    l |= 0x40L;
                else
                    l |= 0x20L;
            if ((17L & l) != 0L)
                if (hasMultipleCurrencies)
                    l |= 0x100000L;
                else
                    l |= 0x80000L;
            if ((17L & l) != 0L)
                if (hasMultipleStores)
                    l |= 0x400L;
                else
                    l |= 0x200L;
            // For example, hasCategories true gives 0 (VISIBLE), and false gives 8 (GONE).
            if (hasCategories)
                categoriesVisibility = 0;
            else
                categoriesVisibility = 8;
            storesVisibility = hasMultipleStores ? 0 : 8;
            currencyVisibility = hasMultipleCurrencies ? 0 : 8;
        } else {
            currencyVisibility = 0;
            storesVisibility = 0;
            categoriesVisibility = 0;
        }
        // Bit 16 is set only in the constructor within this class, so this setup runs on the first
        // pass. The banner pager height is half the screen width by integer division: 1080 gives
        // 540, and so does 1081.
        if ((16L & l) != 0L) {
            ViewUtils.setViewHeight(bannerViewPager, ScreenUtils.getScreenWidth() / 2);
            navToggleText.setOnClickListener(navToggleClickListener);
            hotDealsButton.setOnClickListener(hotDealsClickListener);
            recentButton.setOnClickListener(recentClickListener);
        }
        // Currency visibility drives the nav drawer extras root, hotDealsTitle and recentDivider.
        // Store visibility drives recentTitle, newProductsDivider and newProductsEmptyRv. Category
        // visibility drives hotDealsDivider, emptyStateText and recentProductsDivider. CMS
        // visibility drives both nav toggle views. Featured products, new products and hot deals
        // set hotDealsContainer, recentContainer and newProductsContainer in that order.
        if ((17L & l) != 0L) {
            navDrawerExtras.getRoot().setVisibility(currencyVisibility);
            bannerCard.setVisibility(featuredCategoriesVisibility);
            hotDealsDivider.setVisibility(categoriesVisibility);
            hotDealsTitle.setVisibility(currencyVisibility);
            recentDivider.setVisibility(currencyVisibility);
            recentTitle.setVisibility(storesVisibility);
            newProductsDivider.setVisibility(storesVisibility);
            navToggleText.setVisibility(cmsVisibility);
            navToggleDivider.setVisibility(cmsVisibility);
            hotDealsContainer.setVisibility(featuredProductsVisibility);
            recentContainer.setVisibility(newProductsVisibility);
            newProductsContainer.setVisibility(hotDealsVisibility);
            emptyStateText.setVisibility(categoriesVisibility);
            recentProductsDivider.setVisibility(categoriesVisibility);
            newProductsEmptyRv.setVisibility(storesVisibility);
        }
        // The included bindings are run on every pass, whatever bits were set. Each one does work
        // only if it has pending bindings.
        executeBindingsOn(navDrawerExtras);
        executeBindingsOn(marketplaceItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        if (navDrawerExtras.hasPendingBindings() || marketplaceItem.hasPendingBindings())
            return true;
        else
            return false;
    }

    static {
        // Sized to the same 44 slots used by mapBindings in the constructor.
        sIncludes = new IncludedLayouts(44);
        // Slot 8 (searchLayout) includes two layouts, whose bindings land in slots 19 and 20.
        sIncludes.layouts[8] = new String[]{
                "nav_drawer_extras_item", "item_marketplace"
        };
        sIncludes.indexes[8] = new int[]{
                19, 20
        };
        sIncludes.layoutIds[8] = new int[]{
                R.layout.nav_drawer_extras_item, R.layout.item_marketplace
        };
        // These views are found by id, which is why the constructor does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.swipeRefresh, 22);
        sViewsWithIds.put(R.id.featured_categories_rv, 23);
        sViewsWithIds.put(R.id.banner_dots_tab_layout, 24);
        sViewsWithIds.put(R.id.featured_products_rv, 25);
        sViewsWithIds.put(R.id.new_products_rv, 26);
        sViewsWithIds.put(R.id.heading_layout, 27);
        sViewsWithIds.put(R.id.hot_deals_layout, 28);
        sViewsWithIds.put(R.id.hot_deals_rv, 29);
        sViewsWithIds.put(R.id.recently_viewed_products, 30);
        sViewsWithIds.put(R.id.recent_products_heading, 31);
        sViewsWithIds.put(R.id.recent_products_rv, 32);
        sViewsWithIds.put(R.id.ad_layout, 33);
        sViewsWithIds.put(R.id.search_view, 34);
        sViewsWithIds.put(R.id.nav_view_start, 35);
        sViewsWithIds.put(R.id.nav_start_scroll_view, 36);
        sViewsWithIds.put(R.id.nav_drawer_start_search_recycler_view, 37);
        sViewsWithIds.put(R.id.nav_drawer_start_currency_recycler_view, 38);
        sViewsWithIds.put(R.id.nav_drawer_start_extras_recycler_view, 39);
        sViewsWithIds.put(R.id.nav_drawer_start_cms_recycler_view, 40);
        sViewsWithIds.put(R.id.nav_view_end, 41);
        sViewsWithIds.put(R.id.login_layout, 42);
        sViewsWithIds.put(R.id.nav_drawer_end_recycler_view, 43);
    }
}
