/*
 * Shows one product in a dialog whose window is transparent, untitled and animated. The factory
 * puts the product and the collection type into the argument bundle, and onCreateView reads them
 * back. For configurable products, when the host activity allows swatches on collections,
 * onViewCreated builds one horizontal swatch list for each visual or text attribute from the
 * swatch JSON, tags it with the attribute index and adds it to the actions container. The swatches
 * in the list tagged 0 are then enabled or disabled by whether their option has products.
 */
package com.lorvilia.mobikul.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.adapter.SwatchAdapter;
import com.lorvilia.mobikul.databinding.ProductQuickViewDialogBinding;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.catalog.SwatchData;
import com.lorvilia.mobikul.model.product.AttributeOption;
import com.lorvilia.mobikul.presenter.ProductPresenter;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductQuickViewFragment extends android.support.v4.app.DialogFragment {

    public String collectionType;
    public ProductData productData;
    public ArrayList<String> attributeIds;
    public ArrayList<String> attributeNames;
    public ProductQuickViewDialogBinding binding;

    // enables only the swatches of the first attribute that still have products
    private void refreshSwatchAvailability() {
        // Looks up the list tagged 0, which matches the Integer passed to setTag(i), and pairs
        // swatch j with option j of the first attribute. Swatches it disables are also deselected.
        // Any failure, such as finding no list with tag 0, is caught and printed, and the swatches
        // are left as they were.
        try {
            RecyclerView dynamicRV = binding.actionsContainer.findViewWithTag(0);
            ArrayList<SwatchData> sizes = ((SwatchAdapter) dynamicRV.getAdapter()).swatches;
            for (int j = 0; j < sizes.size(); j++) {
                if (hasProductsForOption(j)) {
                    sizes.get(j).setEnabled(true);
                } else {
                    sizes.get(j).setEnabled(false);
                    sizes.get(j).setSelected(false);
                }
            }
            dynamicRV.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Storing both values in the argument bundle lets them be restored when the system recreates
     * the fragment.
     */
    public static ProductQuickViewFragment newInstance(String collectionType, ProductData productData) {
        ProductQuickViewFragment quickViewFragment = new ProductQuickViewFragment();
        Bundle args = new Bundle();
        args.putString("collectionType", collectionType);
        args.putParcelable("singleProductPageData", productData);
        quickViewFragment.setArguments(args);
        return quickViewFragment;
    }

    /**
     * Returns true only when option i of the first configurable attribute lists at least one
     * product. Any exception, such as an index past the end of the options, gives false.
     */
    private boolean hasProductsForOption(int i) {
        boolean hasProducts = false;
        try {
            if (((AttributeOption) productData.getConfigurableData().getAttributes().get(0).getOptions().get(i)).getProducts().size() != 0) {
                hasProducts = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasProducts;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ProductQuickViewDialogBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_product_quick_view, container, false);
        try {
            // requestFeature only works before the dialog's content is set, which DialogFragment
            // does after this method returns. Styling errors are printed and ignored, so the
            // content still shows.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.CustomDialogFragmentAnimation;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The arguments are read here, so productData is set before onViewCreated uses it.
        collectionType = getArguments().getString("collectionType");
        productData = getArguments().getParcelable("singleProductPageData");
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        attributeIds = new ArrayList<>();
        attributeNames = new ArrayList<>();
        // The quantity starts at the product's minimum add-to-cart quantity.
        productData.setQty(String.valueOf(productData.getMinAddToCartQty()));
        binding.setProduct(productData);
        // The presenter gets this fragment, so the actions bound in the layout can reach its
        // fields.
        binding.setPresenter(new ProductPresenter(ProductQuickViewFragment.this));
        if (productData.isInWishlist()) {
            binding.loadingAnimation.setProgress(1);
        }
        if (productData.getTypeId().equals("configurable")) {
            boolean showSwatch;
            // Whether swatches show comes from whichever host activity type is attached; any other
            // host shows none.
            if (getContext() instanceof HomeActivity) {
                showSwatch = ((HomeActivity) getContext()).homePageResponse.isShowSwatchOnCollection();
            } else {
                if (getContext() instanceof CatalogProductActivity) {
                    showSwatch = ((CatalogProductActivity) getContext()).productData.isShowSwatchOnCollection();
                } else {
                    showSwatch = false;
                }
            }
            if (showSwatch) {
                for (int i = 0; i < productData.getConfigurableData().getAttributes().size(); i++) {
                    // Only visual and text swatch types get a list. Other attributes are skipped,
                    // but their index still counts, so the tags can have gaps.
                    if (productData.getConfigurableData().getAttributes().get(i).getSwatchType().equals("visual") || productData.getConfigurableData().getAttributes().get(i).getSwatchType().equals("text")) {
                        final RecyclerView dynamicRV = new RecyclerView(getContext());
                        dynamicRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        final ArrayList<SwatchData> swatchData = new ArrayList<>();
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        dynamicRV.setLayoutParams(layoutParams);
                        // The tag is the attribute index, which refreshSwatchAvailability looks up
                        // as 0.
                        dynamicRV.setTag(i);
                        try {
                            // The swatch data is a JSON string keyed by attribute id. Each entry
                            // whose value is an object becomes one SwatchData, with the entry key
                            // as its id. A parse error or a missing key leaves the list partly or
                            // fully empty, but the list is still added.
                            final JSONObject swatchJsonObj = new JSONObject(productData.getConfigurableData().getSwatchData()).getJSONObject(productData.getConfigurableData().getAttributes().get(i).getId());
                            for (Iterator<String> it = swatchJsonObj.keys(); it.hasNext(); ) {
                                final String currentKey = it.next();
                                if (swatchJsonObj.get(currentKey) instanceof JSONObject) {
                                    final JSONObject tempJSON = new JSONObject(swatchJsonObj.get(currentKey).toString());
                                    SwatchData data = new SwatchData();
                                    data.setId(currentKey);
                                    data.setType(tempJSON.getString("type"));
                                    data.setValue(tempJSON.getString("value"));
                                    swatchData.add(data);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The adapter receives the attribute index and that attribute's
                        // preview-image setting along with the swatches.
                        SwatchAdapter swatchAdapter = new SwatchAdapter(ProductQuickViewFragment.this, i, productData.getConfigurableData().getAttributes().get(i).getUpdateProductPreviewImage(), swatchData);
                        dynamicRV.setAdapter(swatchAdapter);
                        binding.actionsContainer.addView(dynamicRV);
                    }
                }
                // This runs once, after every list has been added, so the tag-0 list exists
                // whenever the first attribute got one.
                refreshSwatchAvailability();
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }
}
