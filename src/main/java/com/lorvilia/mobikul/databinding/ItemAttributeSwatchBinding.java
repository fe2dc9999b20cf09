/*
 * Binds one product-option swatch row: it shows a colour, image or text label for a SwatchData,
 * draws a black or grey border depending on whether it is selected, and enables the click only for
 * enabled swatches. Setters and change callbacks from the registered swatch set bits in
 * mDirtyFlags and request a rebind. executeBindings() then takes and clears those bits under the
 * lock and refreshes only the views whose mask was hit. A click marks the tapped swatch as the
 * only selected one in the handler's list. It then either searches the product's configurable
 * index for the matching variant, to load its image and read its price, or moves the handler's
 * callback on to the next attribute.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.adapter.SwatchAdapter;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.SwatchData;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds both the row's views and the click dispatch; the generated OnClickListener routes taps
 * back into _internalCallbackOnClick with id 1.
 */
public final class ItemAttributeSwatchBinding extends ViewDataBinding implements OnClickListener.Listener {

    public final RelativeLayout container;
    private final ImageView swatchImage;
    private final TextView labelText;
    private final ImageView selectedIcon;
    private SwatchData swatch;
    private com.lorvilia.mobikul.presenter.SwatchState handler;
    private final RelativeLayout rootLayout;
    /**
     * Bit 0x1 is a new or wholly changed swatch, 0x2 the handler, 0x4 and 0x8 single swatch field
     * changes, and 0x10 the initial pass.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener clickListener;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private ItemAttributeSwatchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: the root at 0, then the container, image, label and selected icon at 1 to 4;
        // no view is looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[1];
        // Each bound view's layout tag is cleared once it is captured, so only the root keeps the
        // tag that bind() checks.
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swatchImage = (ImageView) bindings[2];
        this.swatchImage.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        this.selectedIcon = (ImageView) bindings[4];
        this.selectedIcon.setTag(null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        synchronized (this) {
            // 0x10 is in every mask read in executeBindings() (0x19, 0x15, 0x11), so the first pass binds every
            // view whatever else is set.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and reset inside the lock, so a setter that runs during this pass
        // marks new work for a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSwatchEnable = false;
        SwatchData swatch = this.swatch;
        boolean selected = false;
        String swatchLabel = null;
        Drawable containerBgDrw = null;
        String swatchType = null;
        int swatchContainerVisibility = 0;
        int imageViewVisibility = 0;
        int swatchContainerEnableBool = 0;
        int swatchLabelTextColor = 0;

        // 0x19 covers the swatch (0x1), the field change that sets 0x8, and the first pass.
        // Enabled swatches hide the selected icon; disabled ones show it.
        if ((dirtyFlags & 0x19L) != 0) {
            // read swatch.enable
            isSwatchEnable = swatch != null ? swatch.isEnabled() : false;
            if ((dirtyFlags & 0x19L) != 0) {
                if (isSwatchEnable) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read swatch.enable ? View.GONE : View.VISIBLE
            swatchContainerVisibility = isSwatchEnable ? View.GONE : View.VISIBLE;
        }
        // 0x15 covers the swatch, the field change that sets 0x4, and the first pass. A null
        // swatch counts as not selected, so it gets the grey border and grey text.
        if ((dirtyFlags & 0x15L) != 0) {
            // read swatch.selected
            selected = swatch != null ? swatch.isSelected() : false;
            if ((dirtyFlags & 0x15L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }

            // read swatch.selected ? @android:color/black : @color/grey_500
            swatchLabelTextColor = selected ? getColorFromResource(this.labelText, android.R.color.black) : getColorFromResource(this.labelText, R.color.grey_500);
            // read swatch.selected ? @drawable/shape_rectangular_white_bg_black_border_1_dp : @drawable/shape_rectangular_white_bg_gray_border_1dp
            containerBgDrw = selected ? getDrawableFromResource(this.container, R.drawable.shape_rectangular_white_bg_black_border_1_dp) : getDrawableFromResource(this.container, R.drawable.shape_rectangular_white_bg_gray_border_1dp);
        }
        // Only a new swatch or the first pass reaches this block; a single field change does not
        // reload value or type.
        if ((dirtyFlags & 0x11L) != 0) {
            // read swatch.value
            swatchLabel = swatch != null ? swatch.getValue() : null;
            // read swatch.type
            swatchType = swatch != null ? swatch.getType() : null;

            // read (swatch.type) == (0)
            boolean swatchTypeFlag = false;
            // Type "0" hides the image and shows the label, and any other type does the reverse. A
            // null type is treated as "not 0", so the image shows and the label is hidden.
            if ((swatchType) != null) {
                swatchTypeFlag = (swatchType).equals(("0"));
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (swatchTypeFlag) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // read (swatch.type) == (0) ? View.GONE : View.VISIBLE
            imageViewVisibility = swatchTypeFlag ? View.GONE : View.VISIBLE;
            // read (swatch.type) == (0) ? View.VISIBLE : View.GONE
            swatchContainerEnableBool = swatchTypeFlag ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1
            ViewBindingAdapter.setBackground(this.container, containerBgDrw);
            // Colour and border resources are resolved against the views' own context at bind
            // time.
            this.labelText.setTextColor(swatchLabelTextColor);
        }
        // The third argument makes the container clickable only when the swatch is enabled, so
        // disabled swatches never reach _internalCallbackOnClick.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1
            ViewBindingAdapter.setOnClick(this.container, this.clickListener, isSwatchEnable);
            this.selectedIcon.setVisibility(swatchContainerVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.swatchImage.setVisibility(imageViewVisibility);
            // type "1" holds a color value, type "2" an image url
            if ("1".equals(swatchType)) {
                // Color.parseColor throws IllegalArgumentException if the value is not a colour
                // string, and nothing in this method catches it.
                this.swatchImage.setBackgroundColor(Color.parseColor(swatch.getValue()));
            } else if ("2".equals(swatchType)) {
                ImageLoaderHelper.loadImage(this.swatchImage, swatch.getValue(), null);
            }

            // The label gets the swatch value whatever the type, but it is only visible for type
            // "0".
            TextViewBindingAdapter.setText(this.labelText, swatchLabel);
            this.labelText.setVisibility(swatchContainerEnableBool);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        // The fields are copied into locals first, so the null checks and the later reads use the
        // same references even if a setter runs.
        com.lorvilia.mobikul.presenter.SwatchState handler = this.handler;
        SwatchData swatch = this.swatch;
        final boolean handlerNotNull = handler != null;
        final boolean swatchNotNull = swatch != null;
        if (handlerNotNull) {
            if (swatchNotNull) {
                int position = swatch.getPosition();

                // Exactly one entry, the one whose index equals the tapped swatch's position, ends
                // up selected. For example, position 2 in a list of 4 gives false, false, true,
                // false; a position outside the list clears them all.
                for (int i = 0; i < handler.swatches.size(); i++) {
                    if (i == position) {
                        handler.swatches.get(i).setSelected(true);
                    } else {
                        handler.swatches.get(i).setSelected(false);
                    }
                }
                // A non-null swatchListener takes the variant-search path; otherwise
                // swatchCallback must be set, because the else branch dereferences it.
                if (handler.swatchListener != null) {
                    ((RecyclerView) handler.swatchListener.binding.actionsContainer.findViewWithTag(handler.swatchType)).getAdapter().notifyDataSetChanged();
                    handler.swatchListener.attributeIds = new ArrayList<>();
                    handler.swatchListener.attributeNames = new ArrayList<>();
                    ArrayList<String> selection = new ArrayList<>();
                    // selection gets one id per attribute, in the same order as attributeIds; the
                    // match below pairs them by index. Example: a visual attribute with its second
                    // swatch selected plus a dropdown attribute give [swatch 1 id, option 0 id].
                    // attributeNames holds only the first.
                    for (int i = 0; i < handler.swatchListener.productData.getConfigurableData().getAttributes().size(); i++) {
                        // Both lists are rebuilt from scratch on every click, so attributeIds
                        // always has one entry per configurable attribute, in attribute order.
                        handler.swatchListener.attributeIds.add(handler.swatchListener.productData.getConfigurableData().getAttributes().get(i).getId());
                        if (handler.swatchListener.productData.getConfigurableData().getAttributes().get(i).getSwatchType().equals("visual") || handler.swatchListener.productData.getConfigurableData().getAttributes().get(i).getSwatchType().equals("text")) {
                            // Each visual or text attribute's RecyclerView is found in
                            // actionsContainer by its attribute index used as the view tag.
                            ArrayList<SwatchData> swatches = ((SwatchAdapter) ((RecyclerView) handler.swatchListener.binding.actionsContainer.findViewWithTag(i)).getAdapter()).swatches;
                            // If no swatch in the list is selected, the first swatch's id is used
                            // for the match, and nothing is added to attributeNames for that
                            // attribute.
                            String prodId = swatches.get(0).getId();
                            for (int j = 0; j < swatches.size(); j++) {
                                if (swatches.get(j).isSelected()) {
                                    prodId = swatches.get(j).getId();
                                    handler.swatchListener.attributeNames.add(prodId);
                                    break;
                                }
                            }
                            selection.add(prodId);
                        } else {
                            // Attributes of other swatch types always match on their first option.
                            selection.add(handler.swatchListener.productData.getConfigurableData().getAttributes().get(i).getOptions().get(0).getId());
                        }
                    }

                    // find the index entries whose attribute values all match the current selection
                    try {
                        // getIndex() is parsed as an array of objects keyed by attribute id; entry
                        // i is paired with getOptionPrices().get(i).
                        JSONArray indexArray = new JSONArray(handler.swatchListener.productData.getConfigurableData().getIndex());
                        boolean found = false;
                        // found is reset for every entry and stays true only if every attribute id
                        // matches. With no attributes it stays false. When several entries match,
                        // the last one's product and price overwrite the earlier ones.
                        for (int i = 0; i < indexArray.length(); i++) {
                            found = false;
                            for (int j = 0; j < handler.swatchListener.attributeIds.size(); j++) {
                                // getString throws JSONException when an entry lacks an attribute
                                // key; the catch below then abandons the rest of the scan.
                                if (indexArray.getJSONObject(i).getString(handler.swatchListener.attributeIds.get(j)).equals(selection.get(j))) {
                                    found = true;
                                } else {
                                    found = false;
                                    break;
                                }
                            }
                            if (found) {
                                // selectedIndex and weight are only assigned on a match, so after
                                // a click with no match they keep their earlier values.
                                handler.selectedIndex = handler.swatchListener.productData.getConfigurableData().getOptionPrices().get(i).getProduct();
                                handler.weight = handler.swatchListener.productData.getConfigurableData().getOptionPrices().get(i).getFinalPrice().getAmount();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A selectedIndex of 0 is treated as no variant found, so the image is not
                    // reloaded.
                    if (handler.selected && handler.selectedIndex != 0) {
                        try {
                            // getImages() is parsed as an object keyed by the product id in text
                            // form; getJSONArray throws JSONException if that key is missing.
                            JSONObject object = new JSONObject(handler.swatchListener.productData.getConfigurableData().getImages());
                            JSONArray array = object.getJSONArray(String.valueOf(handler.selectedIndex));
                            if (array != null) {
                                // Only the first image of the variant, its "img" field, replaces
                                // the main product image.
                                ImageLoaderHelper.loadImage(handler.swatchListener.binding.productImage, array.getJSONObject(0).getString("img"), null);
                            }
                            String currencySymbol = SessionHelper.getCurrencySymbol(handler.swatchListener.getContext());
                            // The number of decimals comes from the session; for example, 2 gives
                            // "%.2f", which formats a weight of 12.5 as "12.50" with US digits.
                            String format = "%." + SessionHelper.getDecimalPlaces(handler.swatchListener.getContext()) + "f";
                            currencySymbol.replaceAll("%s", String.format(Locale.US, format, handler.weight));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ((RecyclerView) handler.swatchCallback.binding.customOptionsLayout.findViewWithTag("config" + handler.swatchType).findViewById(R.id.configurable_item_rv)).getAdapter().notifyDataSetChanged();
                    // The callback moves on to the next attribute only if one exists; for example,
                    // swatchType 1 with 3 attributes selects attribute 2, while swatchType 2
                    // selects nothing.
                    if ((handler.swatchType) + 1 < handler.swatchCallback.productData.getConfigurableData().getAttributes().size()) {
                        handler.swatchCallback.selectAttribute((handler.swatchType) + 1);
                    }
                    // notifySelection runs after the move, and only when the handler's selected
                    // flag is set.
                    if (handler.selected) {
                        handler.swatchCallback.notifySelection();
                    }
                }
            }
        }
    }

    public final void setHandler(com.lorvilia.mobikul.presenter.SwatchState handler) {
        this.handler = handler;
        // The handler is read only when a click arrives. No mask in executeBindings() includes 0x2, so setting
        // it rebinds no view.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        // Local field 0 is the swatch registered in setSwatch; no other observable is registered,
        // so every other id is ignored.
        switch (localFieldId) {
            case 0: {
                return markDirty(fieldId);
            }
        }
        return false;
    }

    /**
     * Returns true only for field ids it maps to a dirty bit, which tells the framework a rebind
     * is needed.
     */
    private boolean markDirty(int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            // Field id 0 marks the whole swatch, so every swatch-driven view is rebound, the same
            // as setSwatch.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                break;
            }
            // 0x8 appears only in the 0x19 mask, so this change re-evaluates the enabled state
            // alone.
            case 32: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                break;
            }
            // 0x4 appears only in the 0x15 mask, so this change refreshes the border and label
            // colour alone.
            case 59: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                break;
            }
            default: {
                changed = false;
                break;
            }
        }
        return changed;
    }

    public static ItemAttributeSwatchBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout gives this binding; any other view is rejected
        // before construction.
        if (!"layout/item_attribute_swatch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAttributeSwatchBinding(bindingComponent, view);
    }

    public final void setSwatch(SwatchData swatch) {
        // Registering under local id 0 routes the swatch's property notifications to
        // onFieldChange; swapping swatches moves that registration to the new one.
        updateRegistration(0, (Observable) swatch);
        this.swatch = swatch;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any bit still set, including 0x2 from setHandler, reports pending work until the next
        // executeBindings clears it.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
