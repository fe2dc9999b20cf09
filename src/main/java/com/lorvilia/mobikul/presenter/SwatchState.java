/*
 * Holds the selection state of one swatch group for product options: its type, the swatch list,
 * the selected index starting at 0, a weight and a selected flag, plus references to the
 * quick-view and custom-options fragments.
 */
package com.lorvilia.mobikul.presenter;

import com.lorvilia.mobikul.fragments.CustomOptionsFragment;
import com.lorvilia.mobikul.fragments.ProductQuickViewFragment;
import com.lorvilia.mobikul.model.catalog.SwatchData;

import java.util.ArrayList;

public final class SwatchState {
    public final ProductQuickViewFragment swatchListener;
    public CustomOptionsFragment swatchCallback;
    public final int swatchType;
    public int selectedIndex = 0;
    public final ArrayList<SwatchData> swatches;
    public Double weight;
    public boolean selected;

    public SwatchState(ProductQuickViewFragment swatchListener, CustomOptionsFragment fragment, int swatchType, boolean isFirst, ArrayList<SwatchData> swatches) {
        this.swatchListener = swatchListener;
        this.swatchCallback = fragment;
        this.swatchType = swatchType;
        // isFirst becomes the initial selected flag.
        this.selected = isFirst;
        this.swatches = swatches;
    }
}
