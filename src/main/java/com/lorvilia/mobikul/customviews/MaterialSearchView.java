/*
 * A search overlay whose layout is inflated through data binding, with a SearchViewController as
 * its view model. Typing at or past a minimum length requests suggestions from the API, and each
 * fresh reply fills a tag list and a product list. Submitting non-blank text opens
 * CatalogProductActivity with a search intent. openSearch and closeSearch show and hide the
 * overlay with a circular reveal or a fade, and adjust views owned by the host HomeActivity or
 * CatalogProductActivity. isSearchOpen is shared by both methods, so a repeated open or close does
 * nothing.
 */
package com.lorvilia.mobikul.customviews;

import android.databinding.DataBindingUtil;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.SearchSuggestionProductAdapter;
import com.lorvilia.mobikul.adapter.SearchSuggestionTagAdapter;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HideSearchRunnable;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.databinding.MaterialSearchViewBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.presenter.SearchViewController;
import com.lorvilia.mobikul.helper.FadeAnimationListener;
import com.lorvilia.mobikul.helper.ContextInfo;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.model.extra.SearchSuggestionResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Search view for material design
 */
public class MaterialSearchView extends FrameLayout {
    /**
     * Every child view this class touches, including the loader, lists and buttons, is reached
     * through this binding.
     */
    public MaterialSearchViewBinding binding;
    /**
     * Set true at the end of openSearch and false in closeSearch. The close animation's end
     * listener reads it so that a reopen during the animation keeps the layout visible.
     */
    public boolean isSearchOpen;
    /**
     * openSearch and closeSearch check whether this is a HomeActivity or a CatalogProductActivity
     * to change that activity's own views.
     */
    public Context context;
    /**
     * Latest field text, written on each text change and by setQuery.
     */
    private CharSequence query;
    /**
     * Created on the first suggestion reply; later replies replace the data of the adapter already
     * on the list instead of creating a new one.
     */
    private SearchSuggestionTagAdapter tagSuggestionAdapter;
    private SearchSuggestionProductAdapter productSuggestionAdapter;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Passing true as the last argument adds the inflated layout as a child of this
        // FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.material_search_view, this, true);
        binding.setViewModel(new SearchViewController(this));

        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs for any editor action. Text that is blank after trimming, such as three
                // spaces, launches nothing, yet true is still returned so the action is consumed
                // either way.
                CharSequence query1 = binding.searchEditText.getText();
                if (query1 != null && TextUtils.getTrimmedLength(query1) > 0) {
                    Intent intent = new Intent(context, CatalogProductActivity.class);
                    intent.setAction(Intent.ACTION_SEARCH);
                    intent.putExtra(SearchManager.QUERY, query1.toString());
                    context.startActivity(intent);
                    // Closing after the launch empties the field and hides the overlay behind the
                    // new activity.
                    closeSearch();
                    return true;
                }
                return true;
            }
        });

        binding.searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                try {
                    // The minimum length comes from the home page response when the host is
                    // HomeActivity, and is 1 otherwise. With a minimum of 3, "ab" sends nothing
                    // and "abc" sends a request. Each qualifying change starts its own request.
                    if (!text.toString().isEmpty() && text.length() >= ((context instanceof HomeActivity) ? ((HomeActivity) context).homePageResponse.getMinQueryLength() : 1)) {
                        binding.loader.setVisibility(VISIBLE);
                        int contextId = ContextInfo.getStoreId(context);
                        // Captured so the reply can be compared with whatever the field holds when
                        // it arrives.
                        final String requestedText = text.toString();
                        NetworkClient.getClient().create(ApiInterface.class).getSearchSuggestions(0, 0, contextId, text.toString())
                                .debounce(500L, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new LoadingObserver<SearchSuggestionResponse>(context) {
                                    @Override
                                    public void onNext(SearchSuggestionResponse searchSuggestionResponse) {
                                        super.onNext(searchSuggestionResponse);
                                        // A reply for text the field no longer holds is dropped;
                                        // the request for the newer text brings its own.
                                        if (!requestedText.equals(binding.searchEditText.getText().toString())) {
                                            return;
                                        }
                                        searchSuggestionResponse.setQuery(text.toString());
                                        binding.setResponse(searchSuggestionResponse);
                                        // A stale reply returns above without hiding the loader,
                                        // leaving that to the reply for the newer text.
                                        binding.loader.setVisibility(GONE);

                                        // The divider decoration is added only when the adapter is
                                        // first created, so repeated replies do not stack extra
                                        // dividers.
                                        if (binding.tagsList.getAdapter() == null) {
                                            binding.tagsList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                                            tagSuggestionAdapter = new SearchSuggestionTagAdapter(context, searchSuggestionResponse.getSuggestProductArray().getTags());
                                            binding.tagsList.setAdapter(tagSuggestionAdapter);
                                        } else {
                                            SearchSuggestionTagAdapter adapter = (SearchSuggestionTagAdapter) binding.tagsList.getAdapter();
                                            adapter.suggestions = searchSuggestionResponse.getSuggestProductArray().getTags();
                                            adapter.notifyDataSetChanged();
                                        }
                                        // Same create-once-then-update pattern as the tag list,
                                        // without a divider.
                                        if (binding.productsList.getAdapter() == null) {
                                            productSuggestionAdapter = new SearchSuggestionProductAdapter(context, searchSuggestionResponse.getSuggestProductArray().getProducts());
                                            binding.productsList.setAdapter(productSuggestionAdapter);
                                        } else {
                                            SearchSuggestionProductAdapter adapter = (SearchSuggestionProductAdapter) binding.productsList.getAdapter();
                                            adapter.suggestions = searchSuggestionResponse.getSuggestProductArray().getProducts();
                                            adapter.notifyDataSetChanged();

                                        }
                                        // Forces the binding to apply the new response now rather
                                        // than on the next frame, so bound views match the
                                        // adapters just updated.
                                        binding.executePendingBindings();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On failure only the loader is hidden; both lists keep
                                        // their previous suggestions.
                                        binding.loader.setVisibility(GONE);
                                    }
                                });

                    }
                    // Runs whether or not a request was sent. An empty field shows the mic (if a
                    // recognizer exists) and hides clear; any text does the reverse.
                    query = binding.searchEditText.getText();
                    // Update the voice and clear buttons
                    if (TextUtils.isEmpty(query)) {
                        updateVoiceVisibility(true);
                        updateClearVisibility(false);
                    } else {
                        updateVoiceVisibility(false);
                        updateClearVisibility(true);
                    }
                } catch (Exception e) {
                    // An exception anywhere above, for example from the minimum-length lookup,
                    // skips the button update for this change and is only printed.
                    e.printStackTrace();
                }
            }
        });

        // focus
        binding.searchEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus also makes the lists visible again after closeSearch hid them.
                if (hasFocus) {
                    final View inputManagerView = binding.searchEditText;
                    inputManagerView.requestFocus();
                    final Context context = inputManagerView.getContext();
                    // The soft keyboard is forced only on devices reporting no hardware keys;
                    // otherwise the system decides.
                    boolean showWhenMissing = context.getResources().getConfiguration().keyboard == Configuration.KEYBOARD_NOKEYS;
                    // Show the soft keyboard when the device has no hardware keyboard
                    if (showWhenMissing) {
                        InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        mgr.showSoftInput(inputManagerView, 0);
                    }

                    binding.tagsList.setVisibility(VISIBLE);
                    binding.productsList.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * The mic appears only when showVoice is true and at least one installed activity handles
     * speech recognition. On a device without a recognizer, the mic stays gone even when the field
     * is empty.
     */
    private void updateVoiceVisibility(boolean showVoice) {
        boolean showSpeechRecognition = showVoice;
        if (showSpeechRecognition) {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
            showSpeechRecognition = activities.size() > 0;
        }
        binding.micButton.setVisibility(showSpeechRecognition ? VISIBLE : GONE);
    }

    /**
     * Updates the clear button state
     *
     * @param showClear show the clear button
     */
    private void updateClearVisibility(boolean showClear) {
        int visibility = GONE;
        if (showClear) {
            visibility = VISIBLE;
        }
        binding.clearButton.setVisibility(visibility);
    }

    /**
     * Call this method to close search view
     */
    public final void closeSearch() {
        // Closing an overlay that is not open does nothing.
        if (!isSearchOpen) {
            return;
        }
        // Clearing the text fires onTextChanged with empty text, which sends no request and resets
        // the mic and clear buttons.
        binding.searchEditText.setText("");
        binding.tagsList.setVisibility(GONE);
        binding.productsList.setVisibility(GONE);
        clearFocus();

        // The layout is hidden only if search is still closed when the animation ends, so a call
        // to openSearch within those 250 ms keeps it visible.
        Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isSearchOpen) {
                    binding.searchLayout.setVisibility(GONE);
                }
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // get the center for the clipping circle
            int cx = binding.suggestionsContainer.getWidth();
            // The circle is centred on the container's right edge at mid-height. Its radius
            // reaches the far corner: for 1080×400, cx = 1080, cy = 200 and the radius is
            // hypot(1080, 200) ≈ 1098.
            int cy = binding.suggestionsContainer.getHeight() / 2;

            // create the animation (the final radius is zero)
            Animator anim = ViewAnimationUtils.createCircularReveal(binding.suggestionsContainer, cx, cy, (float) Math.hypot(cx, cy), 0);
            anim.addListener(animatorListener);
            anim.setDuration(250);


            // start the animation
            anim.start();

        } else {
            // Before Lollipop, the whole search layout fades to alpha 0 over 150 ms instead.
            ViewCompat.animate(binding.searchLayout).alpha(0.0F).setDuration(150L).setListener(new FadeAnimationListener());
        }
        // Cleared before the animation finishes, so the end listener above sees false unless
        // search is reopened.
        isSearchOpen = false;

        if (context instanceof HomeActivity) {
            HomeActivity a = (HomeActivity) context;

            // The delay equals the animation length, 150 ms for the fade and 250 ms for the
            // reveal, so the activity's runnable runs once the animation has had time to finish.
            new Handler().postDelayed(new HomeActivity.CloseSearchRunnable(a), Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? 150L : 250L);

        } else if (context instanceof CatalogProductActivity) {
            CatalogProductActivity a = (CatalogProductActivity) context;
            // The catalog host also hides the keyboard at once rather than after the delay.
            ScreenUtils.hideKeyboard((CatalogProductActivity) context);
            new Handler().postDelayed(new HideSearchRunnable(a), Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? 150L : 250L);
        }
    }

    /**
     * Call this method to open search view
     */
    public final void openSearch() {

        // Opening an overlay that is already open does nothing.
        if (isSearchOpen) {
            return;
        }

        // Taking focus triggers the focus listener, which may show the soft keyboard and makes
        // both lists visible.
        binding.searchEditText.requestFocus();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The layout must be visible before the reveal starts, or the growing circle would not
            // be seen.
            binding.searchLayout.setVisibility(VISIBLE);
            // get the center for the clipping circle
            int cx = binding.suggestionsContainer.getWidth();
            int cy = binding.suggestionsContainer.getHeight() / 2;

            // create the animation (the start radius is zero)
            Animator anim = ViewAnimationUtils.createCircularReveal(binding.suggestionsContainer, cx, cy, 0, (float) Math.hypot(cx, cy));
            anim.setDuration(250);


            binding.suggestionsContainer.setVisibility(VISIBLE);

            // start the animation
            anim.start();
        } else {
            binding.searchLayout.setVisibility(VISIBLE);
            binding.searchLayout.setAlpha(0);
            // Alpha is set to 0 first so the fade starts from fully transparent. The null listener
            // keeps a listener from an earlier fade-out from running when this fade-in ends.
            ViewCompat.animate(binding.searchLayout).alpha(1.0F).setDuration(150L).setListener((android.support.v4.view.ViewPropertyAnimatorListener) null);
        }

        if (context instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) context;
            // Pull-to-refresh is disabled while searching so the home page cannot refresh under
            // the overlay. The toolbar is swapped for the activity's search view.
            homeActivity.binding.swipeRefresh.setEnabled(false);
            homeActivity.binding.toolbar.setVisibility(GONE);
            homeActivity.binding.searchView.setVisibility(VISIBLE);
        } else if (context instanceof CatalogProductActivity) {
            CatalogProductActivity activity = (CatalogProductActivity) context;
            // The action bar may be null here, so it is hidden only when present.
            if (activity.actionBar != null) {
                activity.actionBar.hide();
            }
            activity.binding.searchView.setVisibility(VISIBLE);
        }
        isSearchOpen = true;
        // An empty response resets the bound suggestions, so results from a previous search are
        // not shown when the overlay reopens.
        binding.setResponse(new SearchSuggestionResponse());

    }

    /**
     * Set query text
     *
     * @param query
     *         query
     */
    public final void setQuery(CharSequence query) {
        // A null query is ignored and leaves the field and the stored query unchanged.
        if (query != null) {
            ViewUtils.setHtmlText(binding.searchEditText, query.toString());
            // Puts the cursor after the last character so further typing appends to the query.
            binding.searchEditText.setSelection(binding.searchEditText.length());
            this.query = query;
        }
    }


}
