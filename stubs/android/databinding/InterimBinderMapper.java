/*
 * Interim stand-in for the app's own mapper, android.binding.LayoutBinderFactory, until every
 * binding class it names compiles: the same createBinding, listing (in LayoutBinderFactory's
 * order) only the layouts whose binding classes compile so far; any other layout gives null, as
 * in LayoutBinderFactory. Its one caller is DataBindingUtil.bind(DataBindingComponent, View, int);
 * once LayoutBinderFactory compiles, that call names LayoutBinderFactory and this file goes.
 */
package android.databinding;

import android.view.View;

import com.alharamainperfumes.alharamain.R;

final class InterimBinderMapper {

    private InterimBinderMapper() {
    }

    static ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_splash_screen:
                return com.lorvilia.mobikul.databinding.SplashScreenBinding.bind(view, bindingComponent);
            case R.layout.activity_search_terms:
                return com.lorvilia.mobikul.databinding.ActivitySearchTermsBinding.bind(view, bindingComponent);
            case R.layout.dialog_fragment_sort_by:
                return com.lorvilia.mobikul.databinding.SortByDialogBinding.bind(view, bindingComponent);
            case R.layout.activity_notification:
                return com.lorvilia.mobikul.databinding.ActivityNotificationBinding.bind(view, bindingComponent);
            case R.layout.activity_other_notification:
                return com.lorvilia.mobikul.databinding.OtherNotificationBinding.bind(view, bindingComponent);
            case R.layout.bundle_option_drop_down_layout:
                return com.lorvilia.mobikul.databinding.BundleOptionDropDownLayoutBinding.bind(view, bindingComponent);
            case R.layout.fragment_product_reviews:
                return com.lorvilia.mobikul.databinding.FragmentProductReviewsBinding.bind(view, bindingComponent);
            case R.layout.bundle_option_radio_layout:
                return com.lorvilia.mobikul.databinding.BundleOptionRadioLayoutBinding.bind(view, bindingComponent);
            case R.layout.activity_my_downloadable_products:
                return com.lorvilia.mobikul.databinding.ActivityMyDownloadableProductsBinding.bind(view, bindingComponent);
            case R.layout.item_product_small_image_view:
                return com.lorvilia.mobikul.databinding.ProductSmallImageViewBinding.bind(view, bindingComponent);
            case R.layout.radio_custom_field:
                return com.lorvilia.mobikul.databinding.RadioCustomFieldBinding.bind(view, bindingComponent);
            case R.layout.popup_menu:
                return com.lorvilia.mobikul.databinding.PopupMenuBinding.bind(view, bindingComponent);
            case R.layout.activity_new_product:
                return com.lorvilia.mobikul.databinding.ActivityNewProductBinding.bind(view, bindingComponent);
            case R.layout.additional_fee_items:
                return com.lorvilia.mobikul.databinding.AdditionalFeeItemBinding.bind(view, bindingComponent);
            case R.layout.item_order_product_info:
                return com.lorvilia.mobikul.databinding.ItemOrderProductInfoBinding.bind(view, bindingComponent);
            case R.layout.item_product_additional_info:
                return com.lorvilia.mobikul.databinding.ItemProductAdditionalInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_compare_products:
                return com.lorvilia.mobikul.databinding.ActivityCompareProductsBinding.bind(view, bindingComponent);
            case R.layout.item_tier_price:
                return com.lorvilia.mobikul.databinding.ItemTierPriceBinding.bind(view, bindingComponent);
            case R.layout.fingerprint_login_layout:
                return com.lorvilia.mobikul.databinding.FingerprintLoginLayoutBinding.bind(view, bindingComponent);
            case R.layout.activity_index:
                return com.lorvilia.mobikul.databinding.ActivityIndexBinding.bind(view, bindingComponent);
            case R.layout.activity_cmspage_details:
                return com.lorvilia.mobikul.databinding.ActivityCmspageDetailsBinding.bind(view, bindingComponent);
            case R.layout.activity_checkout:
                return com.lorvilia.mobikul.databinding.ActivityCheckoutBinding.bind(view, bindingComponent);
            case R.layout.activity_orders_and_returns:
                return com.lorvilia.mobikul.databinding.OrdersAndReturnsBinding.bind(view, bindingComponent);
            case R.layout.item_product_review:
                return com.lorvilia.mobikul.databinding.ProductReviewBinding.bind(view, bindingComponent);
            case R.layout.message_confirmation_dialog_layout:
                return com.lorvilia.mobikul.databinding.MessageConfirmationDialogBinding.bind(view, bindingComponent);
            case R.layout.checkbox_custom_field:
                return com.lorvilia.mobikul.databinding.CheckboxCustomFieldBinding.bind(view, bindingComponent);
            case R.layout.item_order_review_product:
                return com.lorvilia.mobikul.databinding.ItemOrderReviewProductBinding.bind(view, bindingComponent);
            case R.layout.item_catalog_selected_filter:
                return com.lorvilia.mobikul.databinding.CatalogSelectedFilterBinding.bind(view, bindingComponent);
            case R.layout.item_drawer_start_category:
                return com.lorvilia.mobikul.databinding.DrawerStartCategoryBinding.bind(view, bindingComponent);
            case R.layout.item_review_rating:
                return com.lorvilia.mobikul.databinding.ItemReviewRatingBinding.bind(view, bindingComponent);
            case R.layout.fragment_review_address:
                return com.lorvilia.mobikul.databinding.FragmentReviewAddressBinding.bind(view, bindingComponent);
            case R.layout.dropdown_custom_field:
                return com.lorvilia.mobikul.databinding.DropdownCustomFieldBinding.bind(view, bindingComponent);
            case R.layout.item_new_address_street:
                return com.lorvilia.mobikul.databinding.NewAddressStreetBinding.bind(view, bindingComponent);
            case R.layout.item_checkout_new_address_street:
                return com.lorvilia.mobikul.databinding.CheckoutNewAddressStreetBinding.bind(view, bindingComponent);
            case R.layout.item_compare_products_attribute:
                return com.lorvilia.mobikul.databinding.CompareProductsAttributeBinding.bind(view, bindingComponent);
            case R.layout.item_compare_products_attribute_value:
                return com.lorvilia.mobikul.databinding.CompareProductsAttributeValueBinding.bind(view, bindingComponent);
            case R.layout.item_criteria_data:
                return com.lorvilia.mobikul.databinding.CriteriaDataBinding.bind(view, bindingComponent);
            case R.layout.activity_sign_in_or_sign_up:
                return com.lorvilia.mobikul.databinding.ActivitySignInOrSignUpBinding.bind(view, bindingComponent);
            case R.layout.activity_web_payment:
                return com.lorvilia.mobikul.databinding.WebPaymentBinding.bind(view, bindingComponent);
            case R.layout.fragment_order_address:
                return com.lorvilia.mobikul.databinding.FragmentOrderAddressBinding.bind(view, bindingComponent);
            case R.layout.item_checkout_shipping_method:
                return com.lorvilia.mobikul.databinding.CheckoutShippingMethodBinding.bind(view, bindingComponent);
            case R.layout.custom_nav_end_header_loggedin:
                return com.lorvilia.mobikul.databinding.CustomNavEndHeaderLoggedinBinding.bind(view, bindingComponent);
            case R.layout.enter_otp_dialog_layout:
                return com.lorvilia.mobikul.databinding.EnterOtpDialogLayoutBinding.bind(view, bindingComponent);
            case R.layout.activity_customer_dashboard:
                return com.lorvilia.mobikul.databinding.CustomerDashboardBinding.bind(view, bindingComponent);
            case R.layout.item_product_create_review_rating:
                return com.lorvilia.mobikul.databinding.ItemProductCreateReviewRatingBinding.bind(view, bindingComponent);
            case R.layout.item_drawer_start_store:
                return com.lorvilia.mobikul.databinding.DrawerStartStoreBinding.bind(view, bindingComponent);
            case R.layout.item_drawer_end_header:
                return com.lorvilia.mobikul.databinding.DrawerEndHeaderBinding.bind(view, bindingComponent);
        }
        return null;
    }
}
