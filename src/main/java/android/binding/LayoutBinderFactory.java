/*
 * Turns an integer layout resource id into a data-binding object for a view that was already
 * inflated from that layout. A single static method switches over the app's R.layout ids. For each
 * recognised id it passes the view and the binding component to the static bind method of the
 * binding class generated for that layout, and returns the result as the shared ViewDataBinding
 * base type. No state is kept between calls, so calls may come in any order. An id with no case
 * yields null, and the caller casts a non-null result to the concrete binding class for the id it
 * passed.
 */
package android.binding;

import android.view.View;

import com.alharamainperfumes.alharamain.R;

/**
 * Maps a layout resource id to the binding class generated for that layout. A caller holding only
 * an inflated view and its layout id can get the matching typed binding from here. The class is
 * final, and its only behaviour is the static method below.
 */
public final class LayoutBinderFactory {

    /**
     * A compile-time constant, so javac copies the value 16 into each class that reads it. After
     * changing it, those classes must be recompiled as well as this one. Being package-private, it
     * is visible only to code in android.binding.
     */
    static final int BINDING_CAPACITY = 16;

    /**
     * Instances hold no fields of their own. Because createBinding is static, callers never need
     * to construct one to reach it.
     */
    public LayoutBinderFactory() {}

    /**
     * Looks up the binding for one layout. The level argument is compared against R.layout ids, so
     * it must be the resource id of the layout the view was inflated from, not a view id or a
     * position. The view and bindingComponent are passed unchanged, in the reverse order, to the
     * chosen bind method, and its return value is handed straight back. For example,
     * createBinding(c, v, R.layout.activity_cart) reaches the activity_cart case and returns
     * ActivityCartBinding.bind(v, c), typed here as ViewDataBinding.
     */
    public static android.databinding.ViewDataBinding createBinding(android.databinding.DataBindingComponent bindingComponent, View view, int level) {

        // Java requires every case label to be a distinct compile-time constant, which the
        // R.layout fields of an application module are. A label that is repeated, or two labels
        // with the same value, would stop compilation. Every case ends in return, so no break is
        // needed and control never falls through into the next case. The order of the cases
        // therefore has no effect on which binding comes back.
        switch (level) {
            // Binding class names are not always the layout name in camel case. Here
            // activity_splash_screen maps to SplashScreenBinding, not ActivitySplashScreenBinding,
            // so when adding or editing a case, take the class name from the generated sources
            // rather than deriving it from the layout file name.
            case R.layout.activity_splash_screen:
                return com.lorvilia.mobikul.databinding.SplashScreenBinding.bind(view, bindingComponent);
            case R.layout.material_search_view:
                return com.lorvilia.mobikul.databinding.MaterialSearchViewBinding.bind(view, bindingComponent);
            case R.layout.activity_order_detail:
                return com.lorvilia.mobikul.databinding.ActivityOrderDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_search_terms:
                return com.lorvilia.mobikul.databinding.ActivitySearchTermsBinding.bind(view, bindingComponent);
            case R.layout.activity_account_info:
                return com.lorvilia.mobikul.databinding.ActivityAccountInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_full_screen_image_scroll:
                return com.lorvilia.mobikul.databinding.FullScreenImageScrollBinding.bind(view, bindingComponent);
            // This is another renamed pairing: dialog_fragment_sort_by is bound by
            // SortByDialogBinding, with the words reordered. By contrast,
            // dialog_fragment_filter_by further down keeps its full name in
            // DialogFragmentFilterByBinding.
            case R.layout.dialog_fragment_sort_by:
                return com.lorvilia.mobikul.databinding.SortByDialogBinding.bind(view, bindingComponent);
            case R.layout.activity_notification:
                return com.lorvilia.mobikul.databinding.ActivityNotificationBinding.bind(view, bindingComponent);
            case R.layout.activity_other_notification:
                return com.lorvilia.mobikul.databinding.OtherNotificationBinding.bind(view, bindingComponent);
            // The logged-out and logged-in end headers are separate layouts with separate ids and
            // binding classes. This case and the custom_nav_end_header_loggedin case below cannot
            // stand in for each other, so the caller must pass the id of whichever header was
            // actually inflated.
            case R.layout.custom_nav_end_header_loggedout:
                return com.lorvilia.mobikul.databinding.CustomNavEndHeaderLoggedoutBinding.bind(view, bindingComponent);
            case R.layout.item_view_pager_home_banner:
                return com.lorvilia.mobikul.databinding.ItemViewPagerHomeBannerBinding.bind(view, bindingComponent);
            // activity_product_catalog returns ProductCatalogBinding, which drops the Activity
            // prefix that most activity_ layouts here keep in their class names.
            case R.layout.activity_product_catalog:
                return com.lorvilia.mobikul.databinding.ProductCatalogBinding.bind(view, bindingComponent);
            case R.layout.bundle_option_drop_down_layout:
                return com.lorvilia.mobikul.databinding.BundleOptionDropDownLayoutBinding.bind(view, bindingComponent);
            case R.layout.activity_wishlist:
                return com.lorvilia.mobikul.databinding.WishlistBinding.bind(view, bindingComponent);
            case R.layout.fragment_product_reviews:
                return com.lorvilia.mobikul.databinding.FragmentProductReviewsBinding.bind(view, bindingComponent);
            case R.layout.fragment_payment_method:
                return com.lorvilia.mobikul.databinding.FragmentPaymentMethodBinding.bind(view, bindingComponent);
            case R.layout.bundle_option_radio_layout:
                return com.lorvilia.mobikul.databinding.BundleOptionRadioLayoutBinding.bind(view, bindingComponent);
            case R.layout.extra_fee_screen:
                return com.lorvilia.mobikul.databinding.ExtraFeeScreenBinding.bind(view, bindingComponent);
            case R.layout.activity_my_downloadable_products:
                return com.lorvilia.mobikul.databinding.ActivityMyDownloadableProductsBinding.bind(view, bindingComponent);
            case R.layout.fragment_sign_up:
                return com.lorvilia.mobikul.databinding.FragmentSignUpBinding.bind(view, bindingComponent);
            // The two dialog layouts ending in _dialog_layout are named inconsistently.
            // enter_number_dialog_layout yields EnterNumberDialogBinding, without Layout, while
            // enter_otp_dialog_layout further down yields EnterOtpDialogLayoutBinding, with it.
            case R.layout.enter_number_dialog_layout:
                return com.lorvilia.mobikul.databinding.EnterNumberDialogBinding.bind(view, bindingComponent);
            case R.layout.item_product_small_image_view:
                return com.lorvilia.mobikul.databinding.ProductSmallImageViewBinding.bind(view, bindingComponent);
            case R.layout.radio_custom_field:
                return com.lorvilia.mobikul.databinding.RadioCustomFieldBinding.bind(view, bindingComponent);
            case R.layout.dialog_fragment_product_quick_view:
                return com.lorvilia.mobikul.databinding.ProductQuickViewDialogBinding.bind(view, bindingComponent);
            case R.layout.nav_drawer_extras_item:
                return com.lorvilia.mobikul.databinding.NavDrawerExtrasItemBinding.bind(view, bindingComponent);
            // item_notification_list is bound by NotificationItemBinding, a class name that
            // neither starts with Item nor contains List, so a search by layout name alone will
            // not find it.
            case R.layout.item_notification_list:
                return com.lorvilia.mobikul.databinding.NotificationItemBinding.bind(view, bindingComponent);
            case R.layout.item_drawer_start_search:
                return com.lorvilia.mobikul.databinding.DrawerStartSearchBinding.bind(view, bindingComponent);
            case R.layout.popup_menu:
                return com.lorvilia.mobikul.databinding.PopupMenuBinding.bind(view, bindingComponent);
            case R.layout.item_nav_drawer_index_rv:
                return com.lorvilia.mobikul.databinding.NavDrawerIndexItemBinding.bind(view, bindingComponent);
            case R.layout.activity_new_product:
                return com.lorvilia.mobikul.databinding.ActivityNewProductBinding.bind(view, bindingComponent);
            case R.layout.additional_fee_items:
                return com.lorvilia.mobikul.databinding.AdditionalFeeItemBinding.bind(view, bindingComponent);
            case R.layout.item_cms_page_link:
                return com.lorvilia.mobikul.databinding.CmsPageLinkBinding.bind(view, bindingComponent);
            case R.layout.item_search_suggestion_product:
                return com.lorvilia.mobikul.databinding.ItemSearchSuggestionProductBinding.bind(view, bindingComponent);
            case R.layout.activity_verified_mobile_numbers:
                return com.lorvilia.mobikul.databinding.VerifiedMobileNumbersBinding.bind(view, bindingComponent);
            case R.layout.item_order_product_info:
                return com.lorvilia.mobikul.databinding.ItemOrderProductInfoBinding.bind(view, bindingComponent);
            case R.layout.item_product_additional_info:
                return com.lorvilia.mobikul.databinding.ItemProductAdditionalInfoBinding.bind(view, bindingComponent);
            // Several grid layouts have similar names, but each has its own case and class.
            // item_product_grid_view gives ProductGridViewBinding, while the upsell, related,
            // cross-sell, compare and catalog grid layouts below each return a different type. The
            // caller's cast must name the class that belongs to the id it passed.
            case R.layout.item_product_grid_view:
                return com.lorvilia.mobikul.databinding.ProductGridViewBinding.bind(view, bindingComponent);
            case R.layout.activity_advance_search:
                return com.lorvilia.mobikul.databinding.ActivityAdvanceSearchBinding.bind(view, bindingComponent);
            case R.layout.activity_compare_products:
                return com.lorvilia.mobikul.databinding.ActivityCompareProductsBinding.bind(view, bindingComponent);
            case R.layout.item_tier_price:
                return com.lorvilia.mobikul.databinding.ItemTierPriceBinding.bind(view, bindingComponent);
            case R.layout.item_cart:
                return com.lorvilia.mobikul.databinding.ItemCartBinding.bind(view, bindingComponent);
            case R.layout.fingerprint_login_layout:
                return com.lorvilia.mobikul.databinding.FingerprintLoginLayoutBinding.bind(view, bindingComponent);
            case R.layout.fragment_billing_shipping:
                return com.lorvilia.mobikul.databinding.BillingShippingBinding.bind(view, bindingComponent);
            // activity_index and item_index_rv (a few cases below) are distinct layouts. The first
            // returns ActivityIndexBinding and the second ItemIndexRvBinding.
            case R.layout.activity_index:
                return com.lorvilia.mobikul.databinding.ActivityIndexBinding.bind(view, bindingComponent);
            case R.layout.item_drawer_start_subcategory:
                return com.lorvilia.mobikul.databinding.DrawerStartSubcategoryBinding.bind(view, bindingComponent);
            case R.layout.activity_cart:
                return com.lorvilia.mobikul.databinding.ActivityCartBinding.bind(view, bindingComponent);
            case R.layout.item_index_rv:
                return com.lorvilia.mobikul.databinding.ItemIndexRvBinding.bind(view, bindingComponent);
            case R.layout.dialog_fragment_forgot_password:
                return com.lorvilia.mobikul.databinding.DialogFragmentForgotPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_cmspage_details:
                return com.lorvilia.mobikul.databinding.ActivityCmspageDetailsBinding.bind(view, bindingComponent);
            case R.layout.item_featured_category:
                return com.lorvilia.mobikul.databinding.FeaturedCategoryBinding.bind(view, bindingComponent);
            case R.layout.activity_checkout:
                return com.lorvilia.mobikul.databinding.ActivityCheckoutBinding.bind(view, bindingComponent);
            case R.layout.bottom_sheet_cart_proceed_to_checkout:
                return com.lorvilia.mobikul.databinding.BottomSheetCartProceedToCheckoutBinding.bind(view, bindingComponent);
            case R.layout.activity_orders_and_returns:
                return com.lorvilia.mobikul.databinding.OrdersAndReturnsBinding.bind(view, bindingComponent);
            case R.layout.item_hot_deals:
                return com.lorvilia.mobikul.databinding.ItemHotDealsBinding.bind(view, bindingComponent);
            case R.layout.item_product_review:
                return com.lorvilia.mobikul.databinding.ProductReviewBinding.bind(view, bindingComponent);
            case R.layout.message_confirmation_dialog_layout:
                return com.lorvilia.mobikul.databinding.MessageConfirmationDialogBinding.bind(view, bindingComponent);
            case R.layout.checkbox_custom_field:
                return com.lorvilia.mobikul.databinding.CheckboxCustomFieldBinding.bind(view, bindingComponent);
            case R.layout.item_order_review_product:
                return com.lorvilia.mobikul.databinding.ItemOrderReviewProductBinding.bind(view, bindingComponent);
            case R.layout.fragment_order_review:
                return com.lorvilia.mobikul.databinding.FragmentOrderReviewBinding.bind(view, bindingComponent);
            case R.layout.item_catalog_selected_filter:
                return com.lorvilia.mobikul.databinding.CatalogSelectedFilterBinding.bind(view, bindingComponent);
            // The catalog list item and grid item are two layouts with two ids and two classes.
            // Whichever of them was inflated decides the id the caller passes, and with it the
            // class returned.
            case R.layout.item_catalog_product_list:
                return com.lorvilia.mobikul.databinding.CatalogProductListBinding.bind(view, bindingComponent);
            case R.layout.item_catalog_product_grid:
                return com.lorvilia.mobikul.databinding.CatalogProductGridBinding.bind(view, bindingComponent);
            case R.layout.fragment_product:
                return com.lorvilia.mobikul.databinding.ProductFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_product_create_review:
                return com.lorvilia.mobikul.databinding.FragmentProductCreateReviewBinding.bind(view, bindingComponent);
            case R.layout.fragment_product_email:
                return com.lorvilia.mobikul.databinding.FragmentProductEmailBinding.bind(view, bindingComponent);
            case R.layout.item_drawer_start_category:
                return com.lorvilia.mobikul.databinding.DrawerStartCategoryBinding.bind(view, bindingComponent);
            case R.layout.item_review:
                return com.lorvilia.mobikul.databinding.ItemReviewBinding.bind(view, bindingComponent);
            case R.layout.item_review_rating:
                return com.lorvilia.mobikul.databinding.ItemReviewRatingBinding.bind(view, bindingComponent);
            case R.layout.activity_new_address:
                return com.lorvilia.mobikul.databinding.ActivityNewAddressBinding.bind(view, bindingComponent);
            case R.layout.item_upsell_product_grid_view:
                return com.lorvilia.mobikul.databinding.ItemUpsellProductGridViewBinding.bind(view, bindingComponent);
            case R.layout.fragment_review_address:
                return com.lorvilia.mobikul.databinding.FragmentReviewAddressBinding.bind(view, bindingComponent);
            case R.layout.item_search_term:
                return com.lorvilia.mobikul.databinding.ItemSearchTermBinding.bind(view, bindingComponent);
            case R.layout.dropdown_custom_field:
                return com.lorvilia.mobikul.databinding.DropdownCustomFieldBinding.bind(view, bindingComponent);
            // item_new_address_street and item_checkout_new_address_street have near-identical
            // names but map to NewAddressStreetBinding and CheckoutNewAddressStreetBinding. Each
            // generated bind method belongs to its own layout, so the two cases must stay
            // separate.
            case R.layout.item_new_address_street:
                return com.lorvilia.mobikul.databinding.NewAddressStreetBinding.bind(view, bindingComponent);
            case R.layout.item_checkout_new_address_street:
                return com.lorvilia.mobikul.databinding.CheckoutNewAddressStreetBinding.bind(view, bindingComponent);
            case R.layout.fragment_sign_in:
                return com.lorvilia.mobikul.databinding.FragmentSignInBinding.bind(view, bindingComponent);
            case R.layout.item_attribute_swatch:
                return com.lorvilia.mobikul.databinding.ItemAttributeSwatchBinding.bind(view, bindingComponent);
            case R.layout.item_compare_products_attribute:
                return com.lorvilia.mobikul.databinding.CompareProductsAttributeBinding.bind(view, bindingComponent);
            case R.layout.item_compare_products_attribute_value:
                return com.lorvilia.mobikul.databinding.CompareProductsAttributeValueBinding.bind(view, bindingComponent);
            // activity_new_login, activity_sign_in_or_sign_up and the fragment_sign_in case above
            // are three different layouts, each bound by its own class. Passing one of their ids
            // for a view inflated from another still returns the class for the id given, not for
            // the view.
            case R.layout.activity_new_login:
                return com.lorvilia.mobikul.databinding.ActivityNewLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_contact_us:
                return com.lorvilia.mobikul.databinding.ActivityContactUsBinding.bind(view, bindingComponent);
            case R.layout.item_criteria_data:
                return com.lorvilia.mobikul.databinding.CriteriaDataBinding.bind(view, bindingComponent);
            case R.layout.item_view_pager_product_banner:
                return com.lorvilia.mobikul.databinding.ItemViewPagerProductBannerBinding.bind(view, bindingComponent);
            case R.layout.activity_sign_in_or_sign_up:
                return com.lorvilia.mobikul.databinding.ActivitySignInOrSignUpBinding.bind(view, bindingComponent);
            case R.layout.item_wishlist:
                return com.lorvilia.mobikul.databinding.WishlistItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_dashboard_address:
                return com.lorvilia.mobikul.databinding.FragmentDashboardAddressBinding.bind(view, bindingComponent);
            case R.layout.activity_web_payment:
                return com.lorvilia.mobikul.databinding.WebPaymentBinding.bind(view, bindingComponent);
            case R.layout.fragment_order_address:
                return com.lorvilia.mobikul.databinding.FragmentOrderAddressBinding.bind(view, bindingComponent);
            case R.layout.item_compare_product_grid_view:
                return com.lorvilia.mobikul.databinding.CompareProductGridItemBinding.bind(view, bindingComponent);
            case R.layout.activity_change_password:
                return com.lorvilia.mobikul.databinding.ActivityChangePasswordBinding.bind(view, bindingComponent);
            case R.layout.item_invitee:
                return com.lorvilia.mobikul.databinding.ItemInviteeBinding.bind(view, bindingComponent);
            case R.layout.activity_order_placed:
                return com.lorvilia.mobikul.databinding.OrderPlacedBinding.bind(view, bindingComponent);
            case R.layout.item_checkout_shipping_method:
                return com.lorvilia.mobikul.databinding.CheckoutShippingMethodBinding.bind(view, bindingComponent);
            case R.layout.item_marketplace:
                return com.lorvilia.mobikul.databinding.ItemMarketplaceBinding.bind(view, bindingComponent);
            case R.layout.item_related_product_grid_view:
                return com.lorvilia.mobikul.databinding.ItemRelatedProductGridBinding.bind(view, bindingComponent);
            case R.layout.activity_review:
                return com.lorvilia.mobikul.databinding.ActivityReviewBinding.bind(view, bindingComponent);
            case R.layout.custom_nav_end_header_loggedin:
                return com.lorvilia.mobikul.databinding.CustomNavEndHeaderLoggedinBinding.bind(view, bindingComponent);
            case R.layout.item_order:
                return com.lorvilia.mobikul.databinding.ItemOrderBinding.bind(view, bindingComponent);
            // fragment_empty has its own binding class, FragmentEmptyBinding, so a view inflated
            // from it yields a non-null result instead of reaching the null return.
            case R.layout.fragment_empty:
                return com.lorvilia.mobikul.databinding.FragmentEmptyBinding.bind(view, bindingComponent);
            case R.layout.item_drawer_end:
                return com.lorvilia.mobikul.databinding.DrawerEndItemBinding.bind(view, bindingComponent);
            case R.layout.activity_home:
                return com.lorvilia.mobikul.databinding.ActivityHomeBinding.bind(view, bindingComponent);
            case R.layout.dialog_fragment_filter_by:
                return com.lorvilia.mobikul.databinding.DialogFragmentFilterByBinding.bind(view, bindingComponent);
            case R.layout.item_currency:
                return com.lorvilia.mobikul.databinding.CurrencyItemBinding.bind(view, bindingComponent);
            case R.layout.enter_otp_dialog_layout:
                return com.lorvilia.mobikul.databinding.EnterOtpDialogLayoutBinding.bind(view, bindingComponent);
            case R.layout.item_cross_sell_product_grid_view:
                return com.lorvilia.mobikul.databinding.CrossSellProductItemBinding.bind(view, bindingComponent);
            case R.layout.activity_customer_dashboard:
                return com.lorvilia.mobikul.databinding.CustomerDashboardBinding.bind(view, bindingComponent);
            case R.layout.item_dashboard_address:
                return com.lorvilia.mobikul.databinding.DashboardAddressItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_track_delivery_boy:
                return com.lorvilia.mobikul.databinding.FragmentTrackDeliveryBoyBinding.bind(view, bindingComponent);
            case R.layout.item_my_downloads:
                return com.lorvilia.mobikul.databinding.DownloadItemBinding.bind(view, bindingComponent);
            case R.layout.item_product_create_review_rating:
                return com.lorvilia.mobikul.databinding.ItemProductCreateReviewRatingBinding.bind(view, bindingComponent);
            case R.layout.activity_delete_account:
                return com.lorvilia.mobikul.databinding.DeleteAccountBinding.bind(view, bindingComponent);
            case R.layout.item_drawer_start_store:
                return com.lorvilia.mobikul.databinding.DrawerStartStoreBinding.bind(view, bindingComponent);
            case R.layout.item_drawer_start_store_view:
                return com.lorvilia.mobikul.databinding.DrawerStartStoreViewBinding.bind(view, bindingComponent);
            case R.layout.fragment_shipping_method:
                return com.lorvilia.mobikul.databinding.FragmentShippingMethodBinding.bind(view, bindingComponent);
            case R.layout.item_drawer_end_header:
                return com.lorvilia.mobikul.databinding.DrawerEndHeaderBinding.bind(view, bindingComponent);
            case R.layout.item_search_suggestion_tags:
                // This is the last recognised id. A layout added to the app without a case here
                // reaches the null return below, even if a binding class was generated for it.
                return com.lorvilia.mobikul.databinding.ItemSearchSuggestionTagsBinding.bind(view, bindingComponent);
        }
        // Reached for any level that matched no case, including 0 or the id of a layout not listed
        // above. Callers get null rather than an exception, so they must test the result before
        // casting or using it.
        return null;
    }
}
