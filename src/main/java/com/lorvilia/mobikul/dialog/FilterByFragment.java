/*
 * Builds the filter screen of the catalog product list in one of two modes: layered attribute
 * filters when no category list is passed, or a single category group otherwise. Both modes read
 * and write the host CatalogProductActivity's paramMap, which maps a group tag to the chosen
 * option id. Every change, whether a radio pick, a removed chip or clear-all, ends by clicking the
 * done button. Active selections are shown as removable chips whose labels are looked up in the
 * static selectedFilters and selectedCategories lists. The fragment must be attached to a
 * CatalogProductActivity, because its context is cast to that class throughout.
 */
package com.lorvilia.mobikul.dialog;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.databinding.CatalogSelectedFilterBinding;
import com.lorvilia.mobikul.databinding.DialogFragmentFilterByBinding;
import com.lorvilia.mobikul.helper.LayeredFilterUtils;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.catalog.CategoryList;
import com.lorvilia.mobikul.model.catalog.LayeredData;
import com.lorvilia.mobikul.model.catalog.LayeredDataOption;
import com.lorvilia.mobikul.presenter.BackPressHandler;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists the layered filter or category options of the catalog product list
 */
public class FilterByFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Static, so the lists are shared by every instance; onCreateView appends the current data to
     * them, and addSelectedFilterViews searches them to turn paramMap keys and ids into display
     * labels.
     */
    public static ArrayList<LayeredData> selectedFilters = new ArrayList<>();
    public static ArrayList<CategoryList> selectedCategories = new ArrayList<>();
    /**
     * Whether categoryData is null decides the mode everywhere in this class: null means layered
     * filters, non-null means categories.
     */
    public ArrayList<LayeredData> filterData;
    public ArrayList<CategoryList> categoryData;
    private DialogFragmentFilterByBinding binding;
    /**
     * Holds the current layered selection in the two-array form built by updateFilterInputData.
     */
    private JSONArray filterInputJson;

    public FilterByFragment() {
    }

    /**
     * inputJson must be non-null because its toString() is stored; passing null for
     * filterCategoryData puts the fragment in layered mode.
     */
    public static FilterByFragment newInstance(ArrayList<LayeredData> layeredData, JSONArray inputJson, ArrayList<CategoryList> filterCategoryData) {
        FilterByFragment filterByFragment = new FilterByFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("filteringData", layeredData);
        bundle.putString("filteringInputJson", inputJson.toString());
        bundle.putParcelableArrayList("filterCategoryData", filterCategoryData);
        filterByFragment.setArguments(bundle);
        return filterByFragment;
    }

    /**
     * Rebuilds the layered selection from paramMap as [values, keys] and hands it to the activity,
     * e.g. paramMap {color=5, size=9} gives [["5","9"],["color","size"]], with entries in the
     * map's iteration order.
     */
    public final void updateFilterInputData() {
        filterInputJson = new JSONArray();
        JSONArray inputJsonPrefix = new JSONArray();
        JSONArray inputJsonSuffix = new JSONArray();
        // Each key and its value are added in the same iteration, so index i of both arrays always
        // refers to the same entry.
        for (Map.Entry<String, String> entry : ((CatalogProductActivity) getContext()).paramMap.entrySet()) {
            new StringBuilder("updateFilterInputData: ").append((Object) entry.getKey()).append(" : ")
                    .append((Object) entry.getValue());
            inputJsonPrefix.put(entry.getKey());
            inputJsonSuffix.put(entry.getValue());
        }
        // Values go in first and keys second; setSelectedFilters receives that order.
        filterInputJson.put(inputJsonSuffix);
        filterInputJson.put(inputJsonPrefix);
        ((CatalogProductActivity) getContext()).setSelectedFilters(filterInputJson);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound BackPressHandler gets this fragment so layout actions can act on it.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_filter_by, container, false);
        binding.setPresenter(new BackPressHandler(this));
        filterData = getArguments().getParcelableArrayList("filteringData");
        categoryData = getArguments().getParcelableArrayList("filterCategoryData");
        // A null category list selects layered mode, in which any exception sends control to the
        // catch below.
        if (categoryData == null) {
            try {
                // If filterData is null, size() throws here and the catch below shows a toast and
                // pops the back stack before the null check further down is reached.
                for (int i = 0; i < filterData.size(); i++) {
                    selectedFilters.add(filterData.get(i));
                }
                try {
                    // A missing argument falls back to "", which fails to parse and leaves an
                    // empty array.
                    filterInputJson = new JSONArray(getArguments().getString("filteringInputJson", ""));
                } catch (JSONException e) {
                    filterInputJson = new JSONArray();
                    e.printStackTrace();
                }
                if (filterData != null) {
                    // The chip row and clear-all link appear only when paramMap already holds at
                    // least one selection.
                    if (((CatalogProductActivity) getContext()).paramMap.size() != 0) {
                        binding.selectedFiltersLayout.setVisibility(View.VISIBLE);
                        binding.clearAllTv.setVisibility(View.VISIBLE);
                        binding.clearAllTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (categoryData == null)
                                    ((CatalogProductActivity) getContext()).setSelectedFilters(new JSONArray());
                                else
                                    ((CatalogProductActivity) getContext()).setPageNumber(0);
                                ((CatalogProductActivity) getContext()).paramMap.clear();
                                // Hides the chip row and clear-all link right away, since paramMap
                                // is now empty.
                                binding.clearAllTv.setVisibility(View.GONE);
                                binding.selectedFiltersLayout.setVisibility(View.GONE);
                                // Ends like every other change, by triggering the done button with
                                // the updated paramMap.
                                binding.doneButton.performClick();
                            }
                        });
                        // Chips are added before the filter groups are built, using the
                        // selectedFilters list filled above.
                        addSelectedFilterViews();
                    }
                    // The option groups are built whether or not any selection is active.
                    addLayeredFilterViews();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while building the layered view ends the screen with a "no filter
                // option" toast instead of a partial list.
                ToastHelper.showToast(getContext(), getContext().getString(R.string.msg_no_filter_option_available), 0, 0);
                ((CatalogProductActivity) getContext()).getSupportFragmentManager().popBackStack();
            }
        } else {
            // Category mode copies the categories into the static list so chip labels can be
            // resolved.
            for (int i = 0; i < categoryData.size(); i++) {
                selectedCategories.add(categoryData.get(i));
            }
            if (((CatalogProductActivity) getContext()).paramMap.size() != 0) {
                binding.selectedFiltersLayout.setVisibility(View.VISIBLE);
                binding.clearAllTv.setVisibility(View.VISIBLE);
                // The category version of clear-all resets the page number to 0 before emptying
                // paramMap.
                binding.clearAllTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (categoryData == null)
                            ((CatalogProductActivity) getContext()).setSelectedFilters(new JSONArray());
                        else
                            ((CatalogProductActivity) getContext()).setPageNumber(0);
                        ((CatalogProductActivity) getContext()).paramMap.clear();
                        binding.clearAllTv.setVisibility(View.GONE);
                        binding.selectedFiltersLayout.setVisibility(View.GONE);
                        binding.doneButton.performClick();
                    }
                });
                addSelectedFilterViews();
            }
            // The category group is built even when no selection is active.
            addCategoryFilterViews();
        }
        return binding.getRoot();
    }

    private void addLayeredFilterViews() {
        // The generic spacing dimension becomes the top padding between filter sections.
        int horizontalMarginInPixels = (int) getContext().getResources().getDimension(R.dimen.spacing_generic);
        for (int i = 0; i < filterData.size(); i++) {
            final LayeredData layeredData = filterData.get(i);
            // Filters whose option list is null or empty get no header, divider or group.
            if (layeredData.getOptions() != null && layeredData.getOptions().size() > 0) {
                TextView textView = new TextView(getContext());
                textView.setText(layeredData.getLabel());
                textView.setTextSize(16f);
                textView.setTextColor(getContext().getResources().getColor(R.color.text_color_Secondary));
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                // i counts skipped filters too, so if the first filter has no options, the first
                // visible header still gets top padding.
                if (i != 0)
                    textView.setPadding(0, horizontalMarginInPixels, 0, 0);
                binding.filterContainer.addView(textView);
                View view = new View(getContext());
                // A full-width divider 1dp high, converted to pixels for the current screen.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtils.convertDpToPixel(1f, getContext())));
                view.setBackgroundColor(getContext().getResources().getColor(R.color.borderColor));
                binding.filterContainer.addView(view);
                RadioGroup radioGroup = new RadioGroup(getContext());
                // The group tag (filter code) becomes the paramMap key, and each button's tag
                // (option id) becomes its value in onCheckedChanged.
                radioGroup.setTag(layeredData.getCode());
                for (LayeredDataOption option : layeredData.getOptions()) {
                    RadioButton radioButton = new RadioButton(getContext());
                    radioButton.setTag(option.getId());
                    // Shows the option with its product count, e.g. label "Red" and count 12 give
                    // "Red (12)".
                    radioButton.setText(option.getLabel() + " (" + option.getCount() + ")");
                    radioButton.setTextSize(14f);
                    radioButton.setTextColor(getContext().getResources().getColor(R.color.text_color_primary));
                    radioGroup.addView(radioButton);
                }
                // One listener, this fragment, serves every group; it tells groups apart by their
                // tag.
                radioGroup.setOnCheckedChangeListener(this);
                binding.filterContainer.addView(radioGroup);
            }
        }
    }

    private void addCategoryFilterViews() {
        // An empty category list adds nothing to the container.
        if (categoryData.size() > 0) {
            TextView textView = new TextView(getContext());
            textView.setText(R.string.seller_category);
            textView.setTextSize(16f);
            textView.setTextColor(getContext().getResources().getColor(R.color.text_color_Secondary));
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            binding.filterContainer.addView(textView);
            View view = new View(getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtils.convertDpToPixel(1f, getContext())));
            view.setBackgroundColor(getContext().getResources().getColor(R.color.borderColor));
            binding.filterContainer.addView(view);
            RadioGroup radioGroup = new RadioGroup(getContext());
            // The group is tagged with the localized category title, so that string is the
            // paramMap key for a category pick.
            radioGroup.setTag(getContext().getString(R.string.seller_category));
            for (int i = 0; i < categoryData.size(); i++) {
                CategoryList option = categoryData.get(i);
                RadioButton radioButton = new RadioButton(getContext());
                // The category id is the tag; onCheckedChanged stores it and also parses it as an
                // integer.
                radioButton.setTag(option.getId());
                radioButton.setText(option.getName() + " (" + option.getCount() + ")");
                radioButton.setTextSize(14f);
                radioButton.setTextColor(getContext().getResources().getColor(R.color.text_color_primary));
                radioGroup.addView(radioButton);
                // Setting the listener on each pass replaces it with the same object, so the
                // result equals setting it once.
                radioGroup.setOnCheckedChangeListener(this);
            }
            binding.filterContainer.addView(radioGroup);
        }
    }

    /**
     * Inflates one chip per paramMap entry straight into selectedFiltersLayout (attachToParent is
     * true), so the chips appear in map iteration order.
     */
    private void addSelectedFilterViews() {
        for (final Map.Entry<String, String> entry : ((CatalogProductActivity) getContext()).paramMap.entrySet()) {
            CatalogSelectedFilterBinding catalogSelectedFilterBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_catalog_selected_filter, binding.selectedFiltersLayout, true);
            // Layered chips read "filter label : option label" from selectedFilters; category
            // chips read "category title : category name" from selectedCategories.
            catalogSelectedFilterBinding.setValue(categoryData == null ? (LayeredFilterUtils.getLayeredDataLabel(selectedFilters, entry)
                    + " : " + LayeredFilterUtils.getLayeredOptionLabel(selectedFilters, entry))
                    : (getContext().getString(R.string.seller_category) + " : " + LayeredFilterUtils.getCategoryName(selectedCategories, entry)));
            if (categoryData == null) {
                // Removing a layered chip drops its entry, rebuilds the selection JSON from what
                // remains, then applies it through the done button.
                catalogSelectedFilterBinding.clearFilterIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CatalogProductActivity) getContext()).paramMap.entrySet().remove(entry);
                        updateFilterInputData();
                        binding.doneButton.performClick();
                    }
                });
            } else {
                // Removing a category chip drops its entry and resets the page number to 0 before
                // applying.
                catalogSelectedFilterBinding.clearFilterIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CatalogProductActivity) getContext()).paramMap.entrySet().remove(entry);
                        ((CatalogProductActivity) getContext()).setPageNumber(0);
                        binding.doneButton.performClick();
                    }
                });
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId comes from a button in this group, so the lookup returns the button just
        // checked.
        RadioButton checkedBtn = (RadioButton) group.findViewById(checkedId);
        // Both modes store group tag to button tag; category mode also passes the category id,
        // parsed with Integer.parseInt, to setPageNumber, which throws on a non-numeric tag.
        if (categoryData == null) {
            ((CatalogProductActivity) getContext()).paramMap.put(group.getTag().toString(), checkedBtn.getTag().toString());
            // Layered picks rebuild the selection JSON so the activity gets it before the done
            // click.
            updateFilterInputData();
        } else {
            ((CatalogProductActivity) getContext()).paramMap.put(group.getTag().toString(), checkedBtn.getTag().toString());
            ((CatalogProductActivity) getContext()).setPageNumber(Integer.parseInt(checkedBtn.getTag().toString()));
        }
        // Each pick is applied at once, so choosing one option closes the choice through the done
        // button.
        binding.doneButton.performClick();
    }
}
