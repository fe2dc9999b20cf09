/*
 * Shows one product page and gathers the options a buyer chooses for it. newInstance stores the
 * id, name, cart item id and edit flag as arguments; onCreate reads them and builds a placeholder
 * product, and onViewCreated binds a ProductHandler and requests the page data. A successful
 * response replaces productData, fills the gallery and lists, then appends configurable, custom
 * and bundle option rows to customOptionsLayout, each tagged so it can be found again.
 * hasRequiredOptions and getOptionParams read those rows back by tag, together with
 * selectedAttributes. binding is nulled in onDestroyView, and the late response and refresh paths
 * check it first.
 */
package com.lorvilia.mobikul.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.google.gson.JsonObject;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.adapter.AdditionalInformationAdapter;
import com.lorvilia.mobikul.adapter.ImageGalleryPagerAdapter;
import com.lorvilia.mobikul.adapter.RelatedProductAdapter;
import com.lorvilia.mobikul.adapter.TierPriceAdapter;
import com.lorvilia.mobikul.adapter.UpsellProductAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.BundleOptionDropDownLayoutBinding;
import com.lorvilia.mobikul.databinding.BundleOptionRadioLayoutBinding;
import com.lorvilia.mobikul.databinding.ProductFragmentBinding;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.product.BundleOption;
import com.lorvilia.mobikul.model.product.AttributeOption;
import com.lorvilia.mobikul.model.product.OptionAttributes;
import com.lorvilia.mobikul.model.product.ProductCustomOption;
import com.lorvilia.mobikul.presenter.ProductHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * One page of NewProductActivity: loads the product page data of productId and binds it to
 * fragment_product with a ProductHandler. Opened from a cart line (editProduct), adding updates
 * that line (itemId) instead.
 */
public class CustomOptionsFragment extends Fragment {

    /**
     * Null between onDestroyView and the next onCreateView; callbacks that can run late check it
     * before use.
     */
    public ProductFragmentBinding binding;
    /**
     * The product shown. Until the page data arrives it holds only the name the starter sent.
     */
    public CatalogSingleProductData productData;
    /**
     * The request code the gallery result comes back under.
     */
    public int pendingRequestCode;
    public int itemId;
    public boolean editProduct;
    /**
     * Set only in onCreate from the arguments; it is the product requested in loadProductPage.
     */
    private int productId;
    /**
     * Chosen option of each configurable attribute: attribute id to option id.
     */
    public final Map<String, String> selectedAttributes = new LinkedHashMap<>();

    /**
     * These argument keys must match the ones read in onCreate.
     */
    public static CustomOptionsFragment newInstance(int productId, String productName, int itemId, boolean editProduct) {
        CustomOptionsFragment fragment = new CustomOptionsFragment();
        Bundle args = new Bundle();
        // The framework keeps fragment arguments and restores them with the fragment, so onCreate
        // can read these keys again after recreation.
        args.putInt("productId", productId);
        args.putString("productName", productName);
        args.putInt("itemId", itemId);
        args.putBoolean("editProduct", editProduct);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the gallery to pick an image; the result comes back under pendingRequestCode.
     */
    public static void openGallery(CustomOptionsFragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Started on the fragment so the result comes to this fragment's onActivityResult under
        // pendingRequestCode, which must be set before the call.
        fragment.startActivityForResult(intent, fragment.pendingRequestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getArguments().getInt("productId");
        itemId = getArguments().getInt("itemId");
        editProduct = getArguments().getBoolean("editProduct");
        // Built here so productData is set from onCreate on, well before any response can replace
        // it.
        productData = new CatalogSingleProductData();
        productData.setId(productId);
        productData.setName(getArguments().getString("productName"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ProductFragmentBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_product, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler is attached before the request starts, so the bound layout already has it
        // while loading is shown.
        binding.setHandler(new ProductHandler(this));
        // The loading flag stays true until onNext or onError clears it.
        binding.setLoading(true);
        binding.scrollView.setOnScrollChangeListener(new ScrollVisibilityListener(this));
        loadProductPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after super so late network callbacks and refreshOptionState can tell that the
        // view is gone.
        binding = null;
    }

    private void loadProductPage() {
        // The request carries the store, the product, the screen width, the quote id, the customer
        // token and the currency from SessionHelper.
        NetworkClient.getRetrofit().create(ApiInterface.class).getCatalogSingleProductData(0, 0,
                SessionHelper.getStoreId(getContext()), productId, ScreenUtils.getScreenWidth(),
                SessionHelper.getQuoteId(getContext()), SessionHelper.getCustomerToken(getContext()),
                SessionHelper.getCurrencyCode(getContext()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<CatalogSingleProductData>(getContext()) {
                    @Override
                    public void onNext(CatalogSingleProductData response) {
                        super.onNext(response);
                        // A response can arrive after onDestroyView; with binding null there is
                        // nothing to show it in, so it is dropped.
                        if (binding == null) {
                            return;
                        }
                        binding.setLoading(false);
                        // An unsuccessful response keeps the placeholder productData and shows the
                        // server message in an error dialog.
                        if (response.isSuccess()) {
                            showProduct(response);
                        } else {
                            SweetAlertHelper.showAlert(getContext(), SweetAlertDialog.ERROR_TYPE, getString(R.string.something_went_wrong), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (binding != null) {
                            // Clears the loading state on failure too, as long as the view still
                            // exists.
                            binding.setLoading(false);
                        }
                    }
                });
    }

    private void showProduct(CatalogSingleProductData response) {
        // From here on every reader of productData, including hasRequiredOptions and
        // getOptionParams, works on the server's data.
        productData = response;
        binding.setProduct(productData);
        if (productData.getIsInWishlist()) {
            // Moves loadingAnimation to progress 1 for a product that is already in the wishlist.
            binding.loadingAnimation.setProgress(1);
        }
        if (productData.getImageGallery() != null) {
            // Each section is only set up when its data is present; absent ones get no adapter.
            binding.productSliderPager.setAdapter(new ImageGalleryPagerAdapter(getContext(), productData.getName(), productData.getImageGallery()));
            binding.sliderDotsTabLayout.setupWithViewPager(binding.productSliderPager, true);
        }
        if (productData.getTierPrices() != null) {
            binding.customOptionsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.customOptionsRecycler.setAdapter(new TierPriceAdapter(getContext(), productData.getTierPrices()));
        }
        if (productData.getAdditionalInformation() != null) {
            binding.optionsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.optionsRecycler.setAdapter(new AdditionalInformationAdapter(getContext(), productData.getAdditionalInformation()));
        }
        if (productData.getRelatedProductListData() != null) {
            binding.relatedProductsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.relatedProductsRecycler.setAdapter(new RelatedProductAdapter(this, productData.getRelatedProductListData()));
        }
        // The up-sells go under their heading; the reviews open from theirs (ReviewsFragment).
        if (productData.getUpsellProductListData() != null) {
            binding.reviewsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.reviewsRecycler.setAdapter(new UpsellProductAdapter(this, productData.getUpsellProductListData()));
        }
        // Order matters: showConfigurableOptions clears customOptionsLayout and
        // selectedAttributes, so it runs first and the custom and bundle rows are appended after
        // it; run later, it would wipe those rows.
        showConfigurableOptions();
        showCustomOptions();
        showBundleOptions();
        // Runs the pending bindings now so the layout shows the new product at once, not on the
        // next frame.
        binding.executePendingBindings();
        // A page that is already visible when its data loads is recorded here; one preloaded off
        // screen is recorded by setUserVisibleHint once shown.
        if (getUserVisibleHint()) {
            addToRecentlyViewed();
        }
    }

    /**
     * The pager shows this page: a page it only preloaded becomes recently viewed now.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requires a successful product response; this path and showProduct can both call
        // addToRecentlyViewed for the same page.
        if (isVisibleToUser && productData != null && productData.isSuccess()) {
            addToRecentlyViewed();
        }
    }

    /**
     * One row per configurable attribute in customOptionsLayout, tagged "config" + its index, with
     * a radio button per option. A choice goes into selectedAttributes and moves on to the next
     * attribute.
     */
    private void showConfigurableOptions() {
        // Clearing first also removes rows and choices left from an earlier call, so they are not
        // duplicated.
        binding.customOptionsLayout.removeAllViews();
        selectedAttributes.clear();
        if (productData.getConfigurableData() == null || productData.getConfigurableData().getAttributes() == null) {
            return;
        }
        final List<OptionAttributes> attributes = productData.getConfigurableData().getAttributes();
        for (int i = 0; i < attributes.size(); i++) {
            final OptionAttributes attribute = attributes.get(i);
            final int index = i;
            RadioGroup optionGroup = new RadioGroup(getContext());
            optionGroup.setOrientation(RadioGroup.HORIZONTAL);
            // The tag lets selectAttribute find the row by its index.
            optionGroup.setTag("config" + i);
            for (AttributeOption option : attribute.getOptions()) {
                RadioButton optionButton = new RadioButton(getContext());
                optionButton.setText(option.getLabel());
                // The option id in the tag is what the listener stores; the label is only for
                // display.
                optionButton.setTag(option.getId());
                optionGroup.addView(optionButton);
            }
            optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // RadioGroup gives added buttons generated ids, so the checked id is resolved
                    // back to its button to read the tag.
                    View checked = group.findViewById(checkedId);
                    if (checked != null) {
                        // Choosing again in the same row replaces its entry, so the map holds at
                        // most one option per attribute. Example: with color and size, picking a
                        // color leaves one entry and shows row config1; hasRequiredOptions stays
                        // false until a size is picked.
                        selectedAttributes.put(attribute.getId(), (String) checked.getTag());
                        if (index + 1 < attributes.size()) {
                            selectAttribute(index + 1);
                        }
                        // Runs after every choice, the last attribute's included, so the page is
                        // rebound each time.
                        notifySelection();
                    }
                }
            });
            binding.customOptionsLayout.addView(optionGroup);
        }
    }

    /**
     * One row per custom option in customOptionsLayout, under its title: a text field or a list
     * tagged "option" + its id; a date field in a row tagged "date" + id, a time field in one
     * tagged "time" + id (both for a date and time), each with a clear button; a file button.
     */
    private void showCustomOptions() {
        if (productData.getCustomOptions() == null) {
            return;
        }
        for (ProductCustomOption option : productData.getCustomOptions()) {
            // The id joins with the prefixes "option", "date" and "time" to make the tags that
            // customOptionValue reads back.
            String id = String.valueOf(option.getOptionId());
            TextView title = new TextView(getContext());
            // The title is followed by " + " and the formatted price when there is one, then " *"
            // when the option is required.
            title.setText(option.getTitle() + (option.getFormatedPrice() == null ? "" : " + " + option.getFormatedPrice())
                    + (option.isRequired() ? " *" : ""));
            binding.customOptionsLayout.addView(title);
            String type = option.getType();
            // Only the types listed here get an input; any other type gets just its title.
            if (type.equals("field") || type.equals("area")) {
                EditText text = new EditText(getContext());
                text.setTag("option" + id);
                text.addTextChangedListener(new TextChangeListener(this));
                binding.customOptionsLayout.addView(text);
            } else if (type.equals("drop_down")) {
                List<String> titles = new ArrayList<>();
                // The placeholder at position 0 shifts every value by one, which customOptionValue
                // undoes with position - 1.
                titles.add(getString(R.string.select_option));
                for (ProductCustomOption.OptionValue value : option.getOptionValues()) {
                    titles.add(value.getTitle() + (value.getFormatedPrice() == null ? "" : " + " + value.getFormatedPrice()));
                }
                Spinner spinner = new Spinner(getContext());
                spinner.setTag("option" + id);
                spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, titles));
                binding.customOptionsLayout.addView(spinner);
            } else if (type.equals("date")) {
                Calendar calendar = Calendar.getInstance();
                // Each date option gets its own Calendar, shared by its picker listener and its
                // date set listener.
                EditText date = pickerRow("date" + id, R.id.dateET, new ClearDateClickListener(this));
                date.setOnClickListener(new OpenDatePickerListener(this, new DateSetListener(this, calendar, date), calendar));
            } else if (type.equals("time")) {
                EditText time = pickerRow("time" + id, R.id.timeET, new ClearTimeClickListener(this));
                time.setOnClickListener(new TimePickerClickListener(this, time));
            } else if (type.equals("date_time")) {
                Calendar calendar = Calendar.getInstance();
                // Passing null leaves these rows without their own clear buttons; the date_time
                // option gets the single clear button below, tagged with the bare id.
                EditText date = pickerRow("date" + id, R.id.dateET, null);
                EditText time = pickerRow("time" + id, R.id.timeET, null);
                // One listener fills both fields, so the date click and the time-first click share
                // the same calendar.
                DateTimeSetListener dateTimeSetListener = new DateTimeSetListener(this, calendar, date, time);
                date.setOnClickListener(new OpenDatePickerWithListenerClick(this, dateTimeSetListener, calendar));
                time.setOnClickListener(new TimeThenDateClickListener(this, time, date, dateTimeSetListener, calendar));
                Button clear = new Button(getContext());
                clear.setText(R.string.clear);
                clear.setTag(id);
                clear.setOnClickListener(new ClearDateTimeClickListener(this));
                binding.customOptionsLayout.addView(clear);
            } else if (type.equals("file")) {
                Button file = new Button(getContext());
                file.setText(option.getTitle());
                file.setTag("option" + id);
                // The listener gets the numeric option id, not the tag.
                file.setOnClickListener(new StoragePermissionClickListener(this, option.getOptionId()));
                binding.customOptionsLayout.addView(file);
            }
        }
    }

    /**
     * One row per bundle option in customOptionsLayout, under its title, tagged "bundle" + its id:
     * a radio list (bundle_option_radio_layout) or, for "select", a drop-down
     * (bundle_option_drop_down_layout), each with a quantity field and its step buttons.
     */
    private void showBundleOptions() {
        if (productData.getBundleOptions() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (BundleOption option : productData.getBundleOptions()) {
            TextView title = new TextView(getContext());
            title.setText(option.getTitle() + (option.isRequired() ? " *" : ""));
            binding.customOptionsLayout.addView(title);
            // Stays 1 unless a default radio value sets its default quantity.
            int qty = 1;
            EditText qtyField;
            View decrement;
            View increment;
            if (option.getType().equals("radio")) {
                BundleOptionRadioLayoutBinding row = android.databinding.DataBindingUtil.inflate(inflater, R.layout.bundle_option_radio_layout, binding.customOptionsLayout, false);
                for (BundleOption.OptionValue value : option.getOptionValues()) {
                    RadioButton valueButton = new RadioButton(getContext());
                    valueButton.setText(value.getTitle() + " + " + value.getFormatedPrice());
                    valueButton.setTag(value.getOptionValueId());
                    row.bundleOptionRg.addView(valueButton);
                    if (value.isDefault()) {
                        // check comes after addView, once the group has given the button an id;
                        // with several defaults the last one checked wins, with its quantity.
                        row.bundleOptionRg.check(valueButton.getId());
                        qty = value.getDefaultQty();
                    }
                }
                qtyField = row.qtyEt;
                decrement = row.decrementQtyIv;
                increment = row.incrementQtyIv;
                // This tag is how bundleOptionValue and getOptionParams find the row again.
                row.getRoot().setTag("bundle" + option.getOptionId());
                binding.customOptionsLayout.addView(row.getRoot());
            } else {
                BundleOptionDropDownLayoutBinding row = android.databinding.DataBindingUtil.inflate(inflater, R.layout.bundle_option_drop_down_layout, binding.customOptionsLayout, false);
                List<String> titles = new ArrayList<>();
                // Position 0 is the placeholder, so bundleOptionValue maps position n to value n -
                // 1.
                titles.add(getString(R.string.select_option));
                for (BundleOption.OptionValue value : option.getOptionValues()) {
                    titles.add(value.getTitle() + " + " + value.getFormatedPrice());
                }
                row.bundleOptionSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, titles));
                qtyField = row.qtyEditText;
                decrement = row.decrementQtyImageView;
                increment = row.incrementQtyImageView;
                row.getRoot().setTag("bundle" + option.getOptionId());
                binding.customOptionsLayout.addView(row.getRoot());
            }
            final EditText qtyEt = qtyField;
            // The field never starts below 1: a default quantity of 0 shows as 1.
            qtyEt.setText(String.valueOf(Math.max(1, qty)));
            decrement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Floors at 1: from 1 a tap gives max(1, 0) = 1.
                    qtyEt.setText(String.valueOf(Math.max(1, bundleQty(qtyEt) - 1)));
                }
            });
            increment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No upper bound is applied here.
                    qtyEt.setText(String.valueOf(bundleQty(qtyEt) + 1));
                }
            });
        }
    }

    /**
     * The quantity in a bundle option's field; 1 when it holds none.
     */
    private static int bundleQty(EditText qtyEt) {
        String qty = qtyEt.getText().toString().trim();
        // An empty or blank field counts as 1.
        return qty.isEmpty() ? 1 : Integer.parseInt(qty);
    }

    /**
     * The optionValueId chosen in a bundle option's row; "" when none.
     */
    private String bundleOptionValue(BundleOption option) {
        // Relies on showBundleOptions having added a row with this tag for every bundle option.
        View row = binding.customOptionsLayout.findViewWithTag("bundle" + option.getOptionId());
        if (option.getType().equals("radio")) {
            RadioGroup group = row.findViewById(R.id.bundle_option_rg);
            // With nothing checked the id is -1, no view is found and the result is "".
            View checked = group.findViewById(group.getCheckedRadioButtonId());
            return checked == null ? "" : String.valueOf(checked.getTag());
        }
        int position = ((Spinner) row.findViewById(R.id.dropdown_bundle_option_spinner)).getSelectedItemPosition();
        // Example: position 2 returns the id of the value at index 1; position 0, the placeholder,
        // returns "".
        return position > 0 ? String.valueOf(option.getOptionValues().get(position - 1).getOptionValueId()) : "";
    }

    /**
     * A row tagged tag holding a field (id fieldId) that opens a picker on click instead of the
     * keyboard, and, when clearListener is given, a clear button with the same tag.
     */
    private EditText pickerRow(String tag, int fieldId, View.OnClickListener clearListener) {
        LinearLayout row = new LinearLayout(getContext());
        row.setTag(tag);
        EditText field = new EditText(getContext());
        field.setId(fieldId);
        // Not focusable, so a tap runs the click listener the caller sets instead of raising the
        // keyboard.
        field.setFocusable(false);
        // Width 0 with weight 1 makes the field fill the width left beside the clear button.
        row.addView(field, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (clearListener != null) {
            Button clear = new Button(getContext());
            clear.setText(R.string.clear);
            // The clear button carries the row's tag for its listener.
            clear.setTag(tag);
            clear.setOnClickListener(clearListener);
            row.addView(clear);
        }
        binding.customOptionsLayout.addView(row);
        return field;
    }

    /**
     * The value entered for a custom option: the text, the chosen value's option_type_id, the
     * date and / or time shown; "" when none.
     */
    private String customOptionValue(ProductCustomOption option) {
        // Reads the views built by showCustomOptions through the same tags, so the type branches
        // in the two methods must match.
        String id = String.valueOf(option.getOptionId());
        String type = option.getType();
        if (type.equals("field") || type.equals("area")) {
            return ((EditText) binding.customOptionsLayout.findViewWithTag("option" + id)).getText().toString().trim();
        } else if (type.equals("drop_down")) {
            int position = ((Spinner) binding.customOptionsLayout.findViewWithTag("option" + id)).getSelectedItemPosition();
            // Returns the option_type_id of the chosen value, not its title.
            return position > 0 ? String.valueOf(option.getOptionValues().get(position - 1).getOptionTypeId()) : "";
        }
        String value = "";
        if (type.equals("date") || type.equals("date_time")) {
            // The date field is found inside its tagged row by its view id.
            value = ((EditText) binding.customOptionsLayout.findViewWithTag("date" + id).findViewById(R.id.dateET)).getText().toString();
        }
        if (type.equals("time") || type.equals("date_time")) {
            String time = ((EditText) binding.customOptionsLayout.findViewWithTag("time" + id).findViewById(R.id.timeET)).getText().toString();
            // Joined with a space and trimmed, so a date_time with only a time gives just the time
            // and one with both gives the date, a space, then the time. Other types, file among
            // them, end with "".
            value = (value + " " + time).trim();
        }
        return value;
    }

    /**
     * Stores the product, in the list form the home screen reads, as the newest recently viewed.
     */
    private void addToRecentlyViewed() {
        // The record is turned into a JSON string and stored under the store id and the product
        // id.
        JsonObject recent = new JsonObject();
        recent.addProperty("entityId", productData.getId());
        recent.addProperty("name", productData.getName());
        recent.addProperty("thumbNail", productData.getThumbNail());
        recent.addProperty("typeId", productData.getTypeId());
        recent.addProperty("formatedPrice", productData.getFormatedPrice());
        recent.addProperty("formatedFinalPrice", productData.getFormatedFinalPrice());
        recent.addProperty("rating", productData.getRating());
        recent.addProperty("isInWishlist", productData.getIsInWishlist());
        recent.addProperty("wishlistItemId", productData.getWishlistItemId());
        // The store id is part of the key, so each store keeps its own recently viewed entries.
        String storeId = String.valueOf(SessionHelper.getStoreId(getContext()));
        ((BaseActivity) getActivity()).offlineBagHelper.addRecentlyViewed(storeId, String.valueOf(productData.getId()), recent.toString());
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * A configurable product needs one chosen option per attribute, a bundle one chosen product per
     * required option; grouped products are not added from here.
     */
    public boolean hasRequiredOptions() {
        // A null type id is treated as "", which none of the type checks below match.
        String typeId = productData.getTypeId() == null ? "" : productData.getTypeId();
        // Example: a configurable product with two attributes and one choice made has 1 against 2
        // and fails here.
        if (typeId.equals("configurable") && (productData.getConfigurableData() == null
                || selectedAttributes.size() != productData.getConfigurableData().getAttributes().size())) {
            return false;
        }
        if (productData.getCustomOptions() != null) {
            for (ProductCustomOption option : productData.getCustomOptions()) {
                // Required custom options are checked for every product type, not only
                // configurable or bundle ones.
                if (option.isRequired() && customOptionValue(option).isEmpty()) {
                    return false;
                }
            }
        }
        if (typeId.equals("bundle") && productData.getBundleOptions() != null) {
            for (BundleOption option : productData.getBundleOptions()) {
                if (option.isRequired() && bundleOptionValue(option).isEmpty()) {
                    return false;
                }
            }
        }
        // A grouped product fails even when every check above has passed.
        return !typeId.equals("grouped");
    }

    /**
     * The "params" sent with the product: {"super_attribute":{attributeId:optionId}} for a
     * configurable product, {"bundle_option":{optionId:optionValueId},"bundle_option_qty":{optionId:qty}}
     * for the bundle options chosen, with {"options":{optionId:value}} for the custom options filled
     * in, {} otherwise.
     */
    public JSONObject getOptionParams() {
        JSONObject params = new JSONObject();
        try {
            // The map of attribute id to option id becomes a JSON object of string pairs.
            if (!selectedAttributes.isEmpty()) {
                params.put("super_attribute", new JSONObject(selectedAttributes));
            }
            JSONObject options = new JSONObject();
            if (productData.getCustomOptions() != null) {
                for (ProductCustomOption option : productData.getCustomOptions()) {
                    String value = customOptionValue(option);
                    // Empty values are left out, so an untouched optional field sends nothing.
                    if (!value.isEmpty()) {
                        options.put(String.valueOf(option.getOptionId()), value);
                    }
                }
            }
            if (options.length() > 0) {
                params.put("options", options);
            }
            if (productData.getBundleOptions() != null) {
                JSONObject bundleOption = new JSONObject();
                JSONObject bundleOptionQty = new JSONObject();
                for (BundleOption option : productData.getBundleOptions()) {
                    String value = bundleOptionValue(option);
                    if (!value.isEmpty()) {
                        // A quantity is only sent for options with a chosen value, keyed by the
                        // same option id.
                        bundleOption.put(String.valueOf(option.getOptionId()), value);
                        bundleOptionQty.put(String.valueOf(option.getOptionId()),
                                bundleQty((EditText) binding.customOptionsLayout.findViewWithTag("bundle" + option.getOptionId()).findViewById(R.id.qty_et)));
                    }
                }
                // Both bundle objects are added together or not at all.
                if (bundleOption.length() > 0) {
                    params.put("bundle_option", bundleOption);
                    params.put("bundle_option_qty", bundleOptionQty);
                }
            }
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the params built so far are returned.
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Makes attribute index the one being chosen: its row is shown.
     */
    public void selectAttribute(int index) {
        // Only the visibility changes here; the row's choice is left as it is.
        View attributeView = binding.customOptionsLayout.findViewWithTag("config" + index);
        if (attributeView != null) {
            attributeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called once an option is chosen: the chosen options are taken into the product's state.
     */
    public void notifySelection() {
        refreshOptionState();
    }

    /**
     * Rebinds the product after an option changed, so the page shows the current state.
     */
    public void refreshOptionState() {
        if (binding != null) {
            // Skipped when the view is gone, since binding is then null.
            binding.setProduct(productData);
            binding.executePendingBindings();
        }
    }
}
