/*
 * Drives the search overlay from a SearchSuggestionResponse. executeBindings() turns the
 * response's query and its SuggestProductArray into the field text, a results message, and the
 * visibility of the product list, its header, the tag list and two captions. Four click callbacks
 * forward to a SearchViewController. Typed text flows back through queryWatcher into the response.
 * The response is registered as observed field 0, so its notifications with fieldId 0 mark the
 * binding dirty and schedule another pass. Setters, notifications and executeBindings() share
 * dirtyFlags under the object's lock.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.lorvilia.mobikul.model.extra.SearchSuggestionResponse;
import com.lorvilia.mobikul.model.extra.SuggestProductArray;
import com.lorvilia.mobikul.model.extra.SuggestionProductData;
import com.lorvilia.mobikul.model.extra.SuggestionTagData;
import com.lorvilia.mobikul.presenter.SearchViewController;

import java.util.List;

/**
 * Binds the search overlay to a SearchSuggestionResponse and a SearchViewController. In
 * dirtyFlags, 0x1 marks the response changed, 0x2 the view model set and 0x4 the first pass. The
 * higher bits only record which branches executeBindings() must evaluate for the derived values.
 */
public final class MaterialSearchViewBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views the layout finds by id, rather than by binding tag, to their binding
     * slots 12 to 15.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton clearButton;
    public final AppBarLayout appBar;
    public final AppCompatImageButton micButton;
    public final AppCompatEditText searchEditText;
    public final ProgressBar loader;
    public final TextView resultsMessage;
    public final LinearLayoutCompat suggestionsContainer;
    public final RecyclerView productsList;
    public final RecyclerView tagsList;
    public final FrameLayout searchLayout;
    public final View overlay;
    private SearchViewController viewModel;
    /**
     * Observed as local field 0. A null value is allowed and makes the next pass show the
     * no-results message.
     */
    private SearchSuggestionResponse response;
    // Writes the text typed into the search field back to the response's query.
    private android.databinding.InverseBindingListener queryWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the EditText's current content as a String.
            String queryString = android.databinding.adapters.TextViewBindingAdapter.getTextString(MaterialSearchViewBinding.this.searchEditText);
            SearchSuggestionResponse response = MaterialSearchViewBinding.this.response;
            boolean responseNotNull = (response != null);
            // While no response is set, the typed text is not stored anywhere by this binding.
            if (responseNotNull) {
                response.setQuery(queryString);
            }
        }
    };
    private final CoordinatorLayout rootLayout;
    /**
     * Shown only when the suggestions have tags but no products, as traced in executeBindings().
     */
    private final TextView titleText;
    /**
     * Shown only when the suggestions have products but no tags.
     */
    private final TextView subtitleText;
    /**
     * Follows productsVisibility, so it appears together with productsList.
     */
    private final AppCompatTextView headerText;
    /**
     * Each listener carries the callback id that _internalCallbackOnClick() switches on: back 1,
     * mic 2, clear 3, overlay 4.
     */
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener overlayClickListener;
    private final View.OnClickListener micClickListener;
    private final View.OnClickListener clearClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings() is true until the constructor replaces
     * the value.
     */
    private long dirtyFlags = -1;


    static {
        viewIdMap.put(R.id.appbar, 12);
        viewIdMap.put(R.id.search_bar, 13);
        viewIdMap.put(R.id.loader, 14);
        viewIdMap.put(R.id.search_layout, 15);
    }


    private MaterialSearchViewBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        // The last argument declares one observable local field, the response, under id 0 as used
        // by updateRegistration() and onFieldChange().
        super(bindingComponent, root, 1);
        // Slots 0 to 11 are views the layout marks with binding tags. Slots 12 to 15 come from
        // viewIdMap, so 16 slots in total.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewIdMap);
        this.backButton = (android.support.v7.widget.AppCompatImageButton) bindings[1];
        // Views found by binding tag have that tag cleared here. The four views found by id keep
        // theirs.
        this.backButton.setTag(null);
        this.clearButton = (android.support.v7.widget.AppCompatImageButton) bindings[4];
        this.clearButton.setTag(null);
        this.micButton = (android.support.v7.widget.AppCompatImageButton) bindings[3];
        this.micButton.setTag(null);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[12];
        this.searchEditText = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.searchEditText.setTag(null);
        this.loader = (android.widget.ProgressBar) bindings[14];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[10];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.headerText = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.headerText.setTag(null);
        this.resultsMessage = (android.widget.TextView) bindings[11];
        this.resultsMessage.setTag(null);
        this.suggestionsContainer = (android.support.v7.widget.LinearLayoutCompat) bindings[13];
        this.searchLayout = (android.widget.FrameLayout) bindings[15];
        this.productsList = (android.support.v7.widget.RecyclerView) bindings[9];
        this.productsList.setTag(null);
        this.tagsList = (android.support.v7.widget.RecyclerView) bindings[6];
        this.tagsList.setTag(null);
        this.overlay = (android.view.View) bindings[5];
        this.overlay.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.overlayClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.micClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.clearClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        synchronized (this) {
            // Only 0x4 is pending, and 0x5 covers it. So the first executeBindings() attaches the listeners and
            // fills every view even before any response is set. With a null response it shows the
            // no-results message.
            dirtyFlags = 4L;
        }
        // Schedules the first executeBindings() pass for the pending 0x4 bit.
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final int fieldId) {
        // Only the response is observed, so any other local field id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeSuggestionResponse(fieldId);
        }
        return false;
    }


    public static MaterialSearchViewBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout's marker tag; any other view makes bind() throw with the
        // tag it found.
        if (!"layout/material_search_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaterialSearchViewBinding(bindingComponent, view);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is set, branch bits included, until the next pass zeroes
            // the field.
            return dirtyFlags != 0;
        }
    }


    /**
     * executeBindings() never reads the view model; only the click callbacks do. While it is null, every button
     * and the overlay do nothing when clicked.
     */
    public final void setViewModel(final SearchViewController viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public final void setResponse(final SearchSuggestionResponse response) {
        // Moves the observer for local field 0 onto the new response before storing it, so the
        // previous response no longer marks this binding dirty.
        updateRegistration(0, (android.databinding.Observable) response);
        this.response = response;
        synchronized (this) {
            // 0x1 falls inside the 0x5 mask, so the next pass recomputes and rewrites every view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    // Shows the product list, the tag list or a message depending on the query and the suggestions found.
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared under the lock before any state is read. A setter or
            // notification arriving during the pass therefore sets bits for a new pass instead of
            // being lost.
            this.dirtyFlags = 0;
        }
        // These defaults stand whenever the block that would compute a value is skipped for lack
        // of its bit.
        boolean noSuggestions = false;
        boolean tagsEmpty = false;
        String query = null;
        boolean hasTags = false;
        SuggestProductArray suggestProductArray = null;
        final SearchSuggestionResponse response = this.response;
        boolean productsEmpty = false;
        List<SuggestionProductData> products = null;
        String resultsMessageText;
        boolean responseNotNull;
        boolean responseIsNull;
        // 0x5 means the response changed or this is the first pass. Every view update at the end
        // of executeBindings() depends on this mask.
        if ((dirtyFlags & 0x5L) != 0) {
            // Both forms are kept because later blocks branch on each of them separately.
            responseNotNull = response != null;
            responseIsNull = response == null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (responseNotNull) {
                    // 0x10000000 (response present) and 0x8000 (set below when the response is
                    // non-null) gate reading the suggestion array.
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (responseIsNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if (response != null) {
                query = response.getQuery();
            }
            boolean queryEmpty;
            // A null query, including the case of a null response, counts as not empty and so
            // selects the no-results text.
            if (query != null) {
                queryEmpty = query.isEmpty();
            } else {
                queryEmpty = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (queryEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // Example: query "" gives the start_typing_above text; a query of "rose" gives the
            // no-results text. Whether either is seen depends on resultsMessageVisibility below.
            resultsMessageText = queryEmpty ? resultsMessage.getResources().getString(R.string.start_typing_above)
                    : resultsMessage.getResources().getString(R.string.no_results_found_for_search_try_different_keyword);
        } else {
            // Reached when only 0x2 (view model) is pending. Nothing is derived, and the view
            // updates at the end are skipped too.
            query = null;
            responseNotNull = false;
            resultsMessageText = null;
            responseIsNull = false;
        }
        boolean hasSuggestProductArray;
        // Both gate bits are set only for a non-null response, so the array is read only when
        // there is one.
        if ((dirtyFlags & 0x10008000L) != 0) {
            if (response != null) {
                suggestProductArray = response.getSuggestProductArray();
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                // A response without a suggestion array counts as having no suggestions.
                noSuggestions = suggestProductArray == null;
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                hasSuggestProductArray = suggestProductArray != null;
            } else {
                hasSuggestProductArray = false;
            }
        } else {
            hasSuggestProductArray = false;
            suggestProductArray = null;
            noSuggestions = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null response also counts as no suggestions, which later forces the results
            // message visible.
            if (responseIsNull) {
                noSuggestions = true;
            }
            if (!responseNotNull) {
                hasSuggestProductArray = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (noSuggestions) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // These bits enable the product count (0x1000), the tags-present check (0x400000)
                // and the tags-empty check (0x40000000) below. They are set only when an array
                // exists.
                if (hasSuggestProductArray) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x400000L | 0x40000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x200000L | 0x20000000L;
                }
            }
        } else {
            hasSuggestProductArray = false;
            noSuggestions = false;
        }
        int productsCount;
        boolean hasProducts;
        // Runs only when a suggestion array exists: every bit in this mask is set only on that
        // path.
        if ((dirtyFlags & 0xc0401000L) != 0) {
            if (response != null) {
                // Re-reads the array from the response so this block gives the same value whether
                // or not the earlier read ran.
                suggestProductArray = response.getSuggestProductArray();
            }
            if ((dirtyFlags & 0xc0400000L) != 0) {
                List<SuggestionTagData> tags;
                if (suggestProductArray != null) {
                    tags = suggestProductArray.getTags();
                } else {
                    tags = null;
                }
                int tagsCount;
                // A null tag list counts as zero tags.
                if (tags != null) {
                    tagsCount = tags.size();
                } else {
                    tagsCount = 0;
                }
                if ((dirtyFlags & 0xc0000000L) != 0) {
                    tagsEmpty = tagsCount == 0;
                    if ((dirtyFlags & 0x80000000L) != 0) {
                        // 0x4000000 (no tags) later gates productsEmpty and keeps it. 0x2000000
                        // (some tags) lets productsEmpty be reset below.
                        if (tagsEmpty) {
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    hasTags = tagsCount > 0;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (suggestProductArray != null) {
                    products = suggestProductArray.getProducts();
                }
                // A null product list counts as zero products.
                if (products != null) {
                    productsCount = products.size();
                } else {
                    productsCount = 0;
                }
                hasProducts = productsCount > 0;
            } else {
                hasProducts = false;
                productsCount = 0;
            }
        } else {
            hasProducts = false;
            productsCount = 0;
        }
        int productsVisibility;
        int tagsVisibility;
        boolean showEmptyTagsState;
        if ((dirtyFlags & 0x5L) != 0) {
            boolean showProducts;
            if (hasSuggestProductArray) {
                // Example: an array holding 2 products gives showProducts true; with 0 products or
                // no array it is false.
                showProducts = hasProducts;
            } else {
                showProducts = false;
            }
            if (!hasSuggestProductArray) {
                hasTags = false;
            }
            if (hasSuggestProductArray) {
                // True only when an array exists with no tags. Its 0x40 bit triggers the product
                // recount below, which feeds the subtitle.
                showEmptyTagsState = tagsEmpty;
            } else {
                showEmptyTagsState = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (showProducts) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasTags) {
                    // 0x100000 marks the tags-present case, which makes the block below compute
                    // productsEmpty for the title caption.
                    dirtyFlags = dirtyFlags | 0x40000L | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (showEmptyTagsState) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // The same value is applied to headerText and productsList.
            productsVisibility = showProducts ? View.VISIBLE : View.GONE;
            tagsVisibility = hasTags ? View.VISIBLE : View.GONE;
        } else {
            hasTags = false;
            tagsVisibility = 0;
            showEmptyTagsState = false;
            productsVisibility = 0;
        }
        // Runs whenever an array exists: either tags are empty (0x4000000, 0x40) or present
        // (0x100000). It recounts products for the caption and message decisions.
        if ((dirtyFlags & 0x4100040L) != 0) {
            if (response != null) {
                suggestProductArray = response.getSuggestProductArray();
            }
            if (suggestProductArray != null) {
                products = suggestProductArray.getProducts();
            }
            if (products != null) {
                productsCount = products.size();
            }
            if ((dirtyFlags & 0x40L) != 0) {
                hasProducts = productsCount > 0;
            }
            if ((dirtyFlags & 0x4100000L) != 0) {
                // Example: 0 products gives productsEmpty true. That shows titleText when tags
                // exist, or the results message when tags are empty too.
                productsEmpty = productsCount == 0;
            }
        }
        int titleTextVisibility;
        int subtitleTextVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            if (!showEmptyTagsState) {
                // Products only count for the subtitle when there are no tags. Example: 2 products
                // and 3 tags force hasProducts false, so subtitleText is hidden while both lists
                // show.
                hasProducts = false;
            }
            boolean tagsWithoutProducts;
            if (hasTags) {
                // Example: 3 tags and 0 products give true, so titleText is shown above the tag
                // list.
                tagsWithoutProducts = productsEmpty;
            } else {
                tagsWithoutProducts = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasProducts) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (tagsWithoutProducts) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            titleTextVisibility = tagsWithoutProducts ? View.VISIBLE : View.GONE;
            subtitleTextVisibility = hasProducts ? View.VISIBLE : View.GONE;
        } else {
            subtitleTextVisibility = 0;
            titleTextVisibility = 0;
        }
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (!tagsEmpty) {
                // Any tags hide the results message. 3 tags with 0 products reset productsEmpty
                // here, while 0 tags with 0 products keep it true.
                productsEmpty = false;
            }
        } else {
            productsEmpty = false;
        }
        int resultsMessageVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            if (noSuggestions) {
                // A null response or a missing array always shows the message, whatever the counts
                // above gave.
                productsEmpty = true;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (productsEmpty) {
                    dirtyFlags = 0x400L | dirtyFlags;
                } else {
                    dirtyFlags = 0x200L | dirtyFlags;
                }
            }
            resultsMessageVisibility = productsEmpty ? View.VISIBLE : View.GONE;
        } else {
            resultsMessageVisibility = 0;
        }
        // Listeners and the text watcher are attached only on the first pass, since 0x4 is set
        // only by the constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            backButton.setOnClickListener(backClickListener);
            clearButton.setOnClickListener(clearClickListener);
            micButton.setOnClickListener(micClickListener);
            // Only the InverseBindingListener is passed, so every text change in the field runs
            // queryWatcher.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, this.queryWatcher);
            overlay.setOnClickListener(overlayClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Writes the response's query into the field. A null response writes null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, query);
            this.titleText.setVisibility(titleTextVisibility);
            this.subtitleText.setVisibility(subtitleTextVisibility);
            this.headerText.setVisibility(productsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resultsMessage, resultsMessageText);
            this.resultsMessage.setVisibility(resultsMessageVisibility);
            this.productsList.setVisibility(productsVisibility);
            this.tagsList.setVisibility(tagsVisibility);
        }
    }

    private boolean onChangeSuggestionResponse(final int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the response dirty. Notifications for other field ids are
            // ignored and cause no rebind.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int callbackId, final View view) {
        // The ids match the ones given to the four listeners in the constructor. Every case does
        // nothing while no view model is set.
        switch (callbackId) {
            case 1: {
                final SearchViewController viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.dismissSearch();
                }
                break;
            }
            case 2: {
                final SearchViewController viewModel = this.viewModel;
                if (viewModel != null) {
                    // Starts voice input for the search query.
                    final MaterialSearchView searchView = viewModel.searchView;
                    // Builds the platform's speech recognition request with a prompt, free-form
                    // language model and a single result.
                    final Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.PROMPT", searchView.context.getString(R.string.hint_prompt));
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                    // The intent is started with request code 42 only when the search view's
                    // context is a HomeActivity or a CatalogProductActivity, so the result comes
                    // back to that activity. Any other context starts nothing.
                    if (searchView.context instanceof HomeActivity) {
                        ((HomeActivity) searchView.context).startActivityForResult(intent, 42);
                        break;
                    }
                    if (searchView.context instanceof CatalogProductActivity) {
                        ((CatalogProductActivity) searchView.context).startActivityForResult(intent, 42);
                    }
                }
                break;
            }
            case 3: {
                final SearchViewController viewModel = this.viewModel;
                if (viewModel != null) {
                    // Clears the field through the controller's search view binding rather than
                    // through this binding's own field reference.
                    viewModel.searchView.binding.searchEditText.setText("");
                }
                break;
            }
            case 4: {
                final SearchViewController viewModel = this.viewModel;
                if (viewModel != null) {
                    // Tapping the dimmed overlay dismisses the search the same way the back button
                    // does.
                    viewModel.dismissSearch();
                }
                break;
            }
            default:
                break;
        }
    }
}
