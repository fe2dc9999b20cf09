/*
 * Fills a search-suggestion row from a SuggestionProductData, with an image, the name shown as
 * HTML, the price and the special price, and opens the product page when the row is tapped.
 * setViewModel() and setSuggestion() set bits 0x1 and 0x2 and request a rebind, and the
 * constructor sets 0x4 so the first pass attaches the click listener. executeBindings() takes and
 * clears the bits under the lock, picks the price layout from the special-price flag and writes
 * all views. The tap handler reads the product from the view model's own suggestion, not from this
 * binding's suggestion field.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.helper.ViewUtils;
import com.lorvilia.mobikul.model.extra.SuggestionProductData;
import com.lorvilia.mobikul.presenter.SuggestionProductHolder;

public final class ItemSearchSuggestionProductBinding  extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = null;
    }
    private final AppCompatImageView productImage;
    private final AppCompatTextView productNameText;
    private final AppCompatTextView priceText;
    private final AppCompatTextView specialPriceText;
    private final LinearLayoutCompat container;
    private final View.OnClickListener onClickListener;
    /**
     * Supplies the context and suggestion used by taps; nothing drawn depends on it.
     */
    private SuggestionProductHolder suggestionViewModel;
    /**
     * Source of everything drawn; the click handler does not read it.
     */
    private SuggestionProductData suggestion;
    /**
     * 0x1 view model, 0x2 suggestion, 0x4 first pass; the constructor replaces -1 with 0x4.
     */
    private long dirtyFlags = -1;

    private ItemSearchSuggestionProductBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0); // number of observed fields
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds); // total number of views
        container = (LinearLayoutCompat) bindings[0];
        container.setTag(null); // clear the layout tag
        productImage = (AppCompatImageView) bindings[1];
        productImage.setTag(null);
        productNameText = (AppCompatTextView) bindings[2];
        productNameText.setTag(null);
        priceText = (AppCompatTextView) bindings[3];
        priceText.setTag(null);
        specialPriceText = (AppCompatTextView) bindings[4];
        specialPriceText.setTag(null);
        setRootTag(root); // setting root
        // listeners
        onClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this)
        {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static ItemSearchSuggestionProductBinding bind(View view, android.databinding.DataBindingComponent component)
    {
        if (!"layout/item_search_suggestion_product_0".equals(view.getTag()))
        { // check layout-tag with passed view tag
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ItemSearchSuggestionProductBinding(component, view);
    }

    /**
     * The single listener has id 1, so sourceId is not checked; a null view model drops the tap.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View source)
    {
        /* --------- suggestion item click listener  ------------- */
        SuggestionProductHolder presenter = suggestionViewModel;
        if (presenter != null)
        {
            final Context context = presenter.context;
            final String productId = presenter.suggestion.getProductId();
            // The name is passed through Html.fromHtml, so the extra holds plain text: "A &amp; B"
            // becomes "A & B".
            final String productName = Html.fromHtml(presenter.suggestion.getProductName()).toString();

            Intent intent = new Intent(context, NewProductActivity.class);
            // The product id arrives as a string and is parsed here, so a non-numeric or null id
            // throws NumberFormatException during the tap.
            intent.putExtra("productId", Integer.parseInt(productId));
            intent.putExtra("productName", productName);
            context.startActivity(intent);
        }
    }

    /* ----------------------------------------- setters --------------------------------------- */
    public final void setViewModel(SuggestionProductHolder viewModel)
    {
        this.suggestionViewModel = viewModel; // setter for viewModel
        synchronized (this)
        {
            // Bit 0x1 is in no mask in executeBindings(), so setting the view model redraws nothing.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34); // notify of the field change
        super.requestRebind();
    }

    public final void setSuggestion(SuggestionProductData suggestion)
    {
        this.suggestion = suggestion; // setter for suggestion
        synchronized (this)
        {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28); // notify of the field change
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId)
    {
        // With no observed fields, the row redraws only through the setters.
        return false; // no observed fields
    }

    @Override
    protected final void executeBindings()
    {
        // take the pending dirty flags and reset them
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean suggestionHasSpecialPrice = false;
        // product name
        String suggestionProductName = null;
        // product thumbnail
        String suggestionThumbNail = null;
        // product price
        String suggestionPrice = null;
        // binding layout client - `suggestion`
        SuggestionProductData suggestion = this.suggestion;
        // Mask 0x6 matches a new suggestion and the first pass; a null suggestion leaves every
        // value at its default and hides the special price.
        if ((dirtyFlags & 0x6L) != 0)
        {
            // suggestion-nullable check
            if (suggestion != null)
            {
                // product has special price
                suggestionHasSpecialPrice = suggestion.isHasSpecialPrice();
                suggestionProductName = suggestion.getProductName();
                suggestionThumbNail = suggestion.getThumbNail();
                suggestionPrice = suggestion.getPrice();
            }
            // data flags
            if ((dirtyFlags & 0x6L) != 0)
            {
                // Each case adds derived bits; 0x10, added with a special price, gates the
                // special-price read below.
                if (suggestionHasSpecialPrice)
                {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L;
                }
                else
                {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
                }
            }
        }

        // price text color
        int priceTextColor = 0;
        Drawable priceTextFinalDrawableRight = null;
        int priceTextVisibility = 0;
        // data flags-checking
        if ((dirtyFlags & 0x6L) != 0)
        {
            // Resolved against priceText's context: grey when the price is struck through by a
            // special price, the special colour otherwise.
            priceTextColor = suggestionHasSpecialPrice ? getColorFromResource(priceText, R.color.grey_400) : getColorFromResource(priceText, R.color.text_color_special);
            priceTextFinalDrawableRight = suggestionHasSpecialPrice ? getDrawableFromResource(priceText, R.drawable.bg_strikethrough) : null;
            priceTextVisibility = suggestionHasSpecialPrice ? View.VISIBLE : View.GONE;
        }
        // special price, read only when one is set
        String suggestionFormatedPrice = null;
        // The special price is fetched only when the flag is set; otherwise it stays null.
        if ((dirtyFlags & 0x10L) != 0)
        {
            // suggestion-nullable check
            if (suggestion != null)
            {
                suggestionFormatedPrice = suggestion.getSpecialPrice();
            }
        }
        String productRealFinalPrices = null;
        if ((dirtyFlags & 0x6L) != 0)
        {
            // Example: with a special price, priceText shows getPrice() grey and struck through
            // and specialPriceText shows getSpecialPrice(). Without one, priceText shows
            // getPrice() with no strike-through, and specialPriceText is given the same price but
            // is gone.
            productRealFinalPrices = suggestionHasSpecialPrice ? suggestionFormatedPrice : suggestionPrice;
        }

        // Attached only on the first pass.
        if ((dirtyFlags & 0x4L) != 0)
        {
            this.container.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0)
        {
            // binding: - loadImage
            ImageLoaderHelper.loadImage(this.productImage, suggestionThumbNail, null);
            // binding: product name
            ViewUtils.setHtmlText(this.productNameText, suggestionProductName);
            // binding: Products Drawable Right with start strikethrough image
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.priceText, priceTextFinalDrawableRight);
            // binding: Text.setText(priceText, str)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, suggestionPrice);
            // binding: Products Price Text Color...
            this.priceText.setTextColor(priceTextColor);
            // binding: Text.setText(specialPriceText, str)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.specialPriceText, productRealFinalPrices);
            // binding: specialPriceText.visible
            this.specialPriceText.setVisibility(priceTextVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return dirtyFlags != 0;
        }
    }
}
