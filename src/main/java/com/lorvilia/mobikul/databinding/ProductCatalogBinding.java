/*
 * Binds the product-catalog screen to a CatalogProductData and routes taps on the sort, filter and
 * grid-toggle controls. The data object is observed in slot 0. A setter call or a property change
 * with id 0 sets bit 0x1, which refreshes the banner, both lists, the result count and the loading
 * bar. A change with id 47 sets bit 0x4, which refreshes only the loading bar. The first pass
 * (0x8) also sizes the banner and attaches listeners. Each click handler reads the view model and
 * data at tap time and casts the view model's context to the hosting activity.
 */
package com.lorvilia.mobikul.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.lorvilia.mobikul.dialog.FilterByFragment;
import com.lorvilia.mobikul.dialog.SortByFragment;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikul.model.catalog.LayeredData;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.catalog.SortingData;
import com.lorvilia.mobikul.presenter.CatalogProductHelper;

import java.util.ArrayList;
import java.util.List;

public final class ProductCatalogBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four views located by id to slots 9 to 12 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private CatalogProductHelper viewModel;
    private CatalogProductData catalogProductData;
    /**
     * Bits: 0x1 means the data was set or property id 0 changed, 0x2 the view model was set, 0x4
     * property id 47 changed, and 0x8 the first pass. The constructor replaces the initial -1.
     */
    private long mDirtyFlags = -1L;
    public final AppBarLayout appBarLayout;
    public final ImageView bannerImage;
    public final RecyclerView criteriaRecyclerView;
    public final LinearLayout footerContainer;
    public final RelativeLayout rootLayout;
    private final RelativeLayout sortLayout;
    private final RelativeLayout filterLayout;
    private final ProgressBar loadingProgress;
    public final RecyclerView productRecyclerView;
    public final TextView resultsText;
    public final Space rvSpace;
    public final MaterialSearchView searchView;
    public final ImageView gridToggle;
    private final View.OnClickListener filterClickListener;
    private final View.OnClickListener gridClickListener;
    private final View.OnClickListener sortClickListener;

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.rv_space, 10);
        sViewsWithIds.put(R.id.footer_container, 11);
        sViewsWithIds.put(R.id.search_view, 12);
    }

    private ProductCatalogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 13 slots, indexed 0 to 12. Views bound by tag have their tags cleared, while the four
        // located by id keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[9];
        this.bannerImage = (ImageView) bindings[1];
        this.bannerImage.setTag(null);
        this.criteriaRecyclerView = (RecyclerView) bindings[3];
        this.criteriaRecyclerView.setTag(null);
        this.footerContainer = (LinearLayout) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sortLayout = (RelativeLayout) bindings[5];
        this.sortLayout.setTag(null);
        this.filterLayout = (RelativeLayout) bindings[6];
        this.filterLayout.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[8];
        this.loadingProgress.setTag(null);
        this.productRecyclerView = (RecyclerView) bindings[4];
        this.productRecyclerView.setTag(null);
        this.resultsText = (TextView) bindings[2];
        this.resultsText.setTag(null);
        this.rvSpace = (Space) bindings[10];
        this.searchView = (MaterialSearchView) bindings[12];
        this.gridToggle = (ImageView) bindings[7];
        this.gridToggle.setTag(null);
        setRootTag(root);
        // listeners
        this.filterClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.gridClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.sortClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            // The first-pass bit lies inside both the 0x9 and 0xd masks and also passes the 0x8
            // test. So the first executeBindings() fills every view, sizes the banner and attaches
            // the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public static ProductCatalogBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_product_catalog_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ProductCatalogBinding(bindingComponent, root);
    }

    // Invalidate for fields
    private boolean onChangeCatalogProductData(int fieldId) {
        // The break inside each synchronized block leaves the switch. changed therefore stays true
        // for ids 0 and 47, and only other ids reach default and return false.
        boolean changed = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    break;
                }
            case 47:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    break;
                }
            default:
                changed = false;
                break;
        }
        return changed;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                CatalogProductHelper viewModel = this.viewModel;
                CatalogProductData catalogProductData = this.catalogProductData;
                // Both the view model and the data must be set. viewModel.context is cast to
                // BaseActivity and to CatalogProductActivity, so any other context throws
                // ClassCastException.
                if (viewModel != null && catalogProductData != null) {
                    List<SortingData> sortingData = catalogProductData.getSortingData();
                    // When sorting options exist, the dialog opens and the break skips the toast;
                    // a null or empty list falls through to the toast instead.
                    if (sortingData != null && sortingData.size() != 0) {
                        android.support.v4.app.FragmentManager fragmentManager = ((BaseActivity) viewModel.context).getSupportFragmentManager();
                        // The raw cast hands the list to newInstance() as an ArrayList, so
                        // getSortingData() must return one at run time or the cast throws.
                        SortByFragment.newInstance((ArrayList) sortingData, ((CatalogProductActivity) viewModel.context).selectedAttributes)
                                .show(fragmentManager, SortByFragment.class.getSimpleName());
                        break;
                    }
                    ToastHelper.showToast(viewModel.context, viewModel.context.getString(R.string.msg_no_sort_data_available), 0, 0);
                }
                break;
            }
            case 2: {
                CatalogProductHelper viewModel = this.viewModel;
                CatalogProductData catalogProductData = this.catalogProductData;
                if (viewModel != null && catalogProductData != null) {
                    // layeredData may be null here. It is passed on to FilterByFragment unchanged
                    // whenever another filter source is non-empty.
                    List<LayeredData> layeredData = catalogProductData.getLayeredData();
                    CatalogProductActivity activity = (CatalogProductActivity) viewModel.context;
                    // The toast is shown only when every filter source is empty: no applied filter
                    // data, no layered data, a filter count of zero and no categories.
                    // The categories are those of the current catalog data.
                    if (activity.selectedFilters.length() == 0
                            && (layeredData == null || layeredData.size() == 0)
                            && activity.paramMap.size() == 0
                            && (activity.productData.getCategoryList() == null
                            || activity.productData.getCategoryList().size() == 0)) {
                        ToastHelper.showToast(viewModel.context, viewModel.context.getString(R.string.msg_no_filter_option_available),
                                0, 0);
                        break;
                    }
                    android.support.v4.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    // activity.productData is dereferenced on every path that gets past the toast
                    // check, so it must be set before the filter control is tapped.
                    FilterByFragment filterByFragment = FilterByFragment.newInstance((ArrayList) layeredData,
                            activity.selectedFilters, activity.productData.getCategoryList());
                    // The fragment is added over R.id.main_container rather than replacing its
                    // content, and the back-stack entry lets the back key remove it again.
                    android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.add(R.id.main_container, filterByFragment, FilterByFragment.class.getSimpleName());
                    transaction.addToBackStack(FilterByFragment.class.getSimpleName() + "backstack");
                    transaction.commit();
                }
                break;
            }
            case 3: {
                CatalogProductHelper viewModel = this.viewModel;
                if (viewModel != null) {
                    // A getItemViewType(0) value of 1 switches to a two-column grid and stores view mode 2; any
                    // other value switches to a linear list and stores 1. The icon then shows the
                    // layout the next tap will switch to. The adapter must already be set.
                    CatalogProductActivity activity = (CatalogProductActivity) viewModel.context;
                    // toggles the product list between list and grid layouts
                    if (activity.binding.productRecyclerView.getAdapter().getItemViewType(0) == 1) {
                        activity.binding.productRecyclerView.setLayoutManager(new GridLayoutManager(viewModel.context, 2));
                        ((ImageView) view).setImageResource(R.drawable.ic_vector_list);
                        SessionHelper.setViewMode(viewModel.context, 2);
                        break;
                    }
                    activity.binding.productRecyclerView.setLayoutManager(new LinearLayoutManager(viewModel.context));
                    ((ImageView) view).setImageResource(R.drawable.ic_vector_grid);
                    SessionHelper.setViewMode(viewModel.context, 1);
                }
                break;
            }
            default:
                break;
        }
    }

    // Variable setters
    public final void setViewModel(CatalogProductHelper viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No view depends on bit 0x2; the view model is read only by the click handlers when a
            // tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final void setCatalogProductData(CatalogProductData catalogProductData) {
        // Moves the slot-0 observer from any previous data object to this one, so that its
        // property changes reach onFieldChange(0, ...).
        updateRegistration(0, (android.databinding.Observable) catalogProductData);
        this.catalogProductData = catalogProductData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCatalogProductData(fieldId);
            default:
                return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int catalogProductDataCriteriaDataSize = 0;
        String bannerImageBannerImage = null;
        int productRecyclerViewVisibility = 0;
        int criteriaRecyclerViewVisibility = 0;
        CatalogProductData catalogProductData = this.catalogProductData;
        boolean catalogProductDataBannerImageNotNull = false;
        String resultsTextR;
        int resultsTextVisibility;
        int loadingProgressVisibility;
        // 0xd means any of 0x1, 0x4 or 0x8. The inner 0x9 test excludes 0x4, so a lazy-loading
        // change alone skips the lists, banner and count and updates only the loading bar.
        if ((dirtyFlags & 0xdL) != 0L) {
            if ((dirtyFlags & 0x9L) != 0L) {
                List<String> catalogProductDataCriteriaData;
                int catalogProductDataTotalCount;
                ArrayList<ProductData> catalogProductDataCatalogProductCollection;
                // A null data object counts as zero products, a total of 0 and no criteria. That
                // hides both lists and shows the result text formatted with 0.
                if (catalogProductData != null) {
                    catalogProductDataCriteriaData = catalogProductData.getCriteriaData();
                    catalogProductDataTotalCount = catalogProductData.getTotalCount();
                    catalogProductDataCatalogProductCollection = catalogProductData.getCatalogProductCollection();
                    bannerImageBannerImage = catalogProductData.getBannerImage();
                } else {
                    catalogProductDataCatalogProductCollection = null;
                    catalogProductDataTotalCount = 0;
                    catalogProductDataCriteriaData = null;
                }
                if (catalogProductDataCriteriaData != null) {
                    catalogProductDataCriteriaDataSize = catalogProductDataCriteriaData.size();
                }
                resultsTextR = resultsText.getResources().getString(R.string.x_results_found, Integer.valueOf(catalogProductDataTotalCount));
                // Only a total of -1 hides the result text. Example: a total of 24, or even 0,
                // shows the formatted count, while -1 gives View.GONE.
                boolean totalCountUnknown = (catalogProductDataTotalCount == -1);
                catalogProductDataBannerImageNotNull = (bannerImageBannerImage != null);
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (totalCountUnknown) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (catalogProductDataBannerImageNotNull) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                int catalogProductDataCatalogProductCollectionSize = catalogProductDataCatalogProductCollection != null
                        ? catalogProductDataCatalogProductCollection.size() : 0;
                // Example: 3 criteria show the criteria list and 0 hide it. The product list
                // likewise hides only when its collection is empty or null.
                boolean criteriaDataEmpty = (catalogProductDataCriteriaDataSize == 0);
                resultsTextVisibility = totalCountUnknown ? View.GONE : View.VISIBLE;
                boolean catalogProductCollectionEmpty = (catalogProductDataCatalogProductCollectionSize == 0);
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (criteriaDataEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (catalogProductCollectionEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                criteriaRecyclerViewVisibility = criteriaDataEmpty ? View.GONE : View.VISIBLE;
                productRecyclerViewVisibility = catalogProductCollectionEmpty ? View.GONE : View.VISIBLE;
            } else {
                resultsTextVisibility = 0;
                resultsTextR = null;
            }
            boolean catalogProductDataLazyLoading;
            // Lazy loading is read on every 0xd pass, so a change to it alone still reaches the
            // loading bar.
            if (catalogProductData != null) {
                catalogProductDataLazyLoading = catalogProductData.isLazyLoading();
            } else {
                catalogProductDataLazyLoading = false;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (catalogProductDataLazyLoading) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Example: isLazyLoading() true shows the bar, while false or null data hides it.
            loadingProgressVisibility = catalogProductDataLazyLoading ? View.VISIBLE : View.GONE;
        } else {
            resultsTextVisibility = 0;
            bannerImageBannerImage = null;
            criteriaRecyclerViewVisibility = 0;
            catalogProductDataBannerImageNotNull = false;
            resultsTextR = null;
            loadingProgressVisibility = 0;
            productRecyclerViewVisibility = 0;
        }
        boolean showBannerImage;
        // Bit 0x2000 is set above only for a non-null banner URL, so showBannerImage is true only
        // when that URL is also non-empty.
        if ((dirtyFlags & 0x2000L) != 0L) {
            showBannerImage = bannerImageBannerImage != null ? !bannerImageBannerImage.isEmpty() : true;
        } else {
            showBannerImage = false;
        }
        int bannerImageVisibility;
        if ((dirtyFlags & 0x9L) != 0L) {
            if (!catalogProductDataBannerImageNotNull) {
                showBannerImage = false;
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if (showBannerImage) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: a non-empty URL gives View.VISIBLE, and an empty or null URL gives
            // View.GONE.
            bannerImageVisibility = showBannerImage ? View.VISIBLE : View.GONE;
        } else {
            bannerImageVisibility = 0;
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            this.bannerImage.setVisibility(bannerImageVisibility);
            // The loader receives the URL even when it is null or empty and the banner is hidden.
            ImageLoaderHelper.loadImage(this.bannerImage, bannerImageBannerImage, null);
            this.criteriaRecyclerView.setVisibility(criteriaRecyclerViewVisibility);
            this.productRecyclerView.setVisibility(productRecyclerViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resultsText, resultsTextR);
            this.resultsText.setVisibility(resultsTextVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Sets the banner height to half the screen width once, on the first pass. With
            // integer division, a width of 1080 gives 540 and a width of 1081 also gives 540.
            ViewUtils.setViewHeight(this.bannerImage, ScreenUtils.getScreenWidth() / 2);
            this.sortLayout.setOnClickListener(this.sortClickListener);
            this.filterLayout.setOnClickListener(this.filterClickListener);
            this.gridToggle.setOnClickListener(this.gridClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Applied on any 0xd pass, unlike the views above, which need 0x9.
            this.loadingProgress.setVisibility(loadingProgressVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
