/*
 * Declares the Retrofit service the app uses to reach its shop backend, with one method per HTTP
 * endpoint. Most paths sit under mobikulhttp/ and one under expressdelivery/api, all resolved
 * against the Retrofit base URL, while a few methods take a complete URL when called. Most methods
 * send form-encoded POST bodies, and four use multipart. Methods returning Observable need an
 * RxJava 2 call adapter on the Retrofit instance and send their request when subscribed; those
 * returning Call send only on execute or enqueue. Cart, checkout, wishlist and account calls
 * repeat storeId, quoteId and customerToken, so the caller must keep these values and pass the
 * same ones across the calls of one session.
 */
package com.lorvilia.mobikul.connection;

import io.reactivex.Observable;

import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.CMSPageDataResponse;
import com.lorvilia.mobikul.model.CountryCodeIP;
import com.lorvilia.mobikul.model.CustomerMobileDetailResponse;
import com.lorvilia.mobikul.model.DeleteAccountModel;
import com.lorvilia.mobikul.model.MapResponse;
import com.lorvilia.mobikul.model.SendOTPResponse;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;
import com.lorvilia.mobikul.model.compare.CompareListData;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;
import com.lorvilia.mobikul.model.customer.accountInfo.SaveAccountInfoResponseData;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;
import com.lorvilia.mobikul.model.customer.address.CheckCustomerByEmailResponseData;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadProductResponse;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadableProductListData;
import com.lorvilia.mobikul.model.customer.order.GetDeliveryBoyLocationResponseData;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;
import com.lorvilia.mobikul.model.customer.order.ReorderResponseData;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;
import com.lorvilia.mobikul.model.customer.signin.LinkedinAccessToken;
import com.lorvilia.mobikul.model.customer.signin.LinkedinUserData;
import com.lorvilia.mobikul.model.customer.signin.SignInForgotPasswordResponse;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;
import com.lorvilia.mobikul.model.customer.wishlist.AddToCartFromWishListResponse;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductRemoveFromWishlistResponse;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;
import com.lorvilia.mobikul.model.extra.SearchSuggestionResponse;
import com.lorvilia.mobikul.model.firebase.RefreshToken;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;
import com.lorvilia.mobikul.model.search.AdvanceSearchFormData;
import com.lorvilia.mobikul.model.search.SearchTermsResponseData;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * Sends username, countryCode and password along with device values. mFactor is a boxed Float,
     * so passing null drops that key. The int fields width, quoteId, storeId and websiteId are
     * always present; a quoteId of 0 goes out as the text "0". A null token, mobile or os leaves
     * that key out of the body.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/logIn")
    Observable<SignInResponseData> getSignInData(@Field("logParams") int logParams,
                                        @Field("logResponse") int logResponse,
                                        @Field("username") String username,
                                        @Field("countryCode") String countryCode,
                                        @Field("password") String password,
                                        @Field("width") int width,
                                        @Field("quoteId") int quoteId,
                                        @Field("storeId") int storeId,
                                        @Field("websiteId") int websiteId,
                                        @Field("mFactor") Float mFactor, @Field("token") String token,
                                        @Field("mobile") String mobile, @Field("os") String os);


    /**
     * Identifies the entry only by itemId, customerToken and storeId. No productId is sent, so the
     * caller must pass the itemId value rather than the product id that addToWishlist takes.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/removefromWishlist")
    Observable<CatalogProductRemoveFromWishlistResponse> removeItemFromWishlist(@Field("logParams") int logParams,
                                                                       @Field("logResponse") int logResponse,
                                                                       @Field("customerToken") String customerToken,
                                                                       @Field("storeId") int storeId,
                                                                       @Field("itemId") int itemId);

    /**
     * Multipart request that uses the same part layout as addToCart, but without relatedProducts
     * or quoteId. customerToken and params are RequestBody values, so the caller picks their
     * content type. The int parts are turned into bodies by the request-body converter registered
     * on the Retrofit instance. The unnamed images list adds each MultipartBody.Part as given, and
     * a null or empty list adds no image parts.
     */
    @Multipart
    @POST("mobikulhttp/catalog/addtoWishlist")
    Observable<CatalogProductAddToWishlistResponse> addToWishlist(@Part("logParams") int logParams,
                                                         @Part("logResponse") int logResponse,
                                                         @Part("storeId") int storeId,
                                                         @Part("productId") int productId,
                                                         @Part("customerToken") RequestBody customerToken,
                                                         @Part("params") RequestBody params,
                                                         @Part("qty") int qty,
                                                         @Part List<MultipartBody.Part> images);

    /**
     * Needs only storeId besides the two leading log fields, which most methods here send first.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/searchTermList")
    Observable<SearchTermsResponseData> getSearchTermsList(@Field("logParams") int logParams,
                                                  @Field("logResponse") int logResponse,
                                                  @Field("storeId") int storeId);

    /**
     * Sends searchQuery as a plain form field that Retrofit URL-encodes. A null query drops the
     * key, while storeId is always sent.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/searchSuggestion")
    Observable<SearchSuggestionResponse> getSearchSuggestions(@Field("logParams") int logParams,
                                                     @Field("logResponse") int logResponse,
                                                     @Field("storeId") int storeId,
                                                     @Field("searchQuery") String searchQuery);

    /**
     * Takes the notificationId as a String, with no storeId. It is the same form key that
     * getCustomCollectionData fills with its collection id.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/otherNotificationData")
    Observable<OtherNotificationResponseData> getOtherNotificationData(@Field("logParams") int logParams,
                                                              @Field("logResponse") int logResponse,
                                                              @Field("notificationId") String notificationId);

    /**
     * width and mFactor are primitives here, unlike the boxed Float in getSignInData, so both keys
     * are always sent.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/notificationList")
    Observable<NotificationResponseData> getNotificationsList(@Field("logParams") int logParams,
                                                     @Field("logResponse") int logResponse,
                                                     @Field("storeId") int storeId,
                                                     @Field("width") int width,
                                                     @Field("mFactor") float mFactor);

    /**
     * Same sort, filter, paging and currency fields as the other product-list methods, plus a
     * JSONObject queryString. Unless a registered converter factory gives a string converter,
     * Retrofit sends toString() of the org.json objects, which is their JSON text, and then
     * percent-encodes it. currentPage goes out under the key pageNumber.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/advancedSearchResult")
    Observable<CatalogProductData> getAdvanceSearchResult(@Field("logParams") int logParams,
                                                 @Field("logResponse") int logResponse,
                                                 @Field("storeId") int storeId,
                                                 @Field("queryString") JSONObject queryString,
                                                 @Field("sortData") JSONArray sortData,
                                                 @Field("filterData") JSONArray filterData,
                                                 @Field("width") int width,
                                                 @Field("pageNumber") int currentPage,
                                                 @Field("currency") String currency, @Field("customCollection") int customCollectionId);

    /**
     * Fetches the form for the advanced search request above, sending the same storeId, currency
     * and customCollection values.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/advancedSearchFormData")
    Observable<AdvanceSearchFormData> getAdvanceSearchFormData(@Field("logParams") int logParams,
                                                      @Field("logResponse") int logResponse,
                                                      @Field("storeId") int storeId,
                                                      @Field("currency") String currency,
                                               @Field("customCollection") int customCollectionId);

    /**
     * Sends only the page id and no storeId, so the response depends on id alone as far as this
     * request goes.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/cmsData")
    Observable<CMSPageDataResponse> getCMSPageData(@Field("logParams") int logParams,
                                          @Field("logResponse") int logResponse,
                                          @Field("id") int id);

    /**
     * Posts four free-text strings, and any that are null are left out of the body.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/contact/post")
    Observable<BaseModel> postContactUs(@Field("logParams") int logParams,
                               @Field("logResponse") int logResponse,
                               @Field("storeId") int storeId,
                               @Field("name") String name,
                               @Field("email") String email,
                               @Field("telephone") String telephone,
                               @Field("comment") String comment);

    /**
     * One endpoint both applies and removes a coupon. The int removeCoupon is always sent and
     * tells the two apart, while couponCode is dropped when null.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/applyCoupon")
    Observable<BaseModel> applyOrCancelCoupon(@Field("logParams") int logParams,
                                     @Field("logResponse") int logResponse,
                                     @Field("storeId") int storeId,
                                     @Field("quoteId") int quoteId,
                                     @Field("customerToken") String customerToken,
                                     @Field("couponCode") String couponCode,
                                     @Field("removeCoupon") int removeCoupon);

    @FormUrlEncoded
    @POST("mobikulhttp/checkout/applyfees")
    Observable<BaseModel> applyFees(@Field("websiteId") int websiteId,
                           @Field("storeId") int storeId,
                           @Field("customerToken") String customerToken,
                           @Field("quoteId") int quoteId, @Field("type") int type,
                           @FieldMap Map<String, String> params);

    /**
     * Targets the cart by quoteId and customerToken. Both must match the values used in
     * getCartDetails for the same cart.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/emptyCart")
    Observable<BaseModel> emptyCart(@Field("logParams") int logParams,
                           @Field("logResponse") int logResponse,
                           @Field("storeId") int storeId,
                           @Field("quoteId") int quoteId,
                           @Field("customerToken") String customerToken);

    /**
     * First of the checkout requests here. It sends the same storeId, quoteId and customerToken
     * that the later checkout calls also need.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/billingShippingInfo")
    Observable<BillingShippingInfoData> getBillingShippingInfoData(@Field("logParams") int logParams,
                                                          @Field("logResponse") int logResponse,
                                                          @Field("storeId") int storeId,
                                                          @Field("quoteId") int quoteId,
                                                          @Field("customerToken") String customerToken);

    /**
     * Carries billingData and shippingData as JSONObjects, which by default are serialized to
     * their JSON text and URL-encoded as form values. checkoutMethod and currency are dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/shippingPaymentMethodInfo")
    Observable<ShippingMethodInfoData> getShippingMethodInfoData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("quoteId") int quoteId,
            @Field("customerToken") String customerToken,
            @Field("checkoutMethod") String checkoutMethod,
            @Field("billingData") JSONObject billingData,
            @Field("shippingData") JSONObject shippingData,
            @Field("currency") String currency);

    /**
     * Sends card details as separate form strings under snake_case keys (cc_cid, cc_exp_month,
     * cc_exp_year, cc_number, cc_type). Any of them passed as null is left out, so a request can
     * carry only shippingMethod, method and currency.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/orderreviewInfo")
    Observable<OrderReviewRequestData> getOrderReviewData(@Field("logParams") int logParams,
                                                 @Field("logResponse") int logResponse,
                                                 @Field("storeId") int storeId,
                                                 @Field("quoteId") int quoteId,
                                                 @Field("customerToken") String customerToken,
                                                 @Field("shippingMethod") String shippingMethod,
                                                 @Field("cc_cid") String ccCid,
                                                 @Field("cc_exp_month") String ccExpMonth,
                                                 @Field("cc_exp_year") String ccExpYear,
                                                 @Field("cc_number") String ccNumber,
                                                 @Field("cc_type") String ccType,
                                                 @Field("method") String method,
                                                 @Field("currency") String currency);

    /**
     * Sends token and os along with the cart identifiers and returns a SaveOrderResponse rather
     * than the generic BaseModel.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/saveOrder")
    Observable<SaveOrderResponse> saveOrder(@Field("logParams") int logParams,
                                   @Field("logResponse") int logResponse,
                                   @Field("storeId") int storeId,
                                   @Field("quoteId") int quoteId,
                                   @Field("customerToken") String customerToken,
                                   @Field("token") String token,
                                   @Field("os") String os);

    /**
     * Takes the order id as a String, not an int, so ids with non-numeric text pass through
     * unchanged.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/accountcreate")
    Observable<BaseModel> accountCreateEmail(@Field("logParams") int logParams,
                                    @Field("logResponse") int logResponse,
                                    @Field("storeId") int storeId,
                                    @Field("orderId") String orderId);

    /**
     * ratings is a JSONObject sent as its JSON text. The other review fields are plain strings,
     * and each is omitted if null.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/saveReview")
    Observable<BaseModel> saveReview(@Field("logParams") int logParams,
                            @Field("logResponse") int logResponse,
                            @Field("customerToken") String customerToken,
                            @Field("storeId") int storeId,
                            @Field("productId") int productId,
                            @Field("title") String title,
                            @Field("detail") String detail,
                            @Field("nickname") String nickname,
                            @Field("ratings") JSONObject ratings);

    /**
     * Sends every wishlist change in one JSONArray field named itemData, so the caller batches all
     * updates into a single request.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/updateWishlist")
    Observable<BaseModel> updateWishlist(@Field("logParams") int logParams,
                                @Field("logResponse") int logResponse,
                                @Field("storeId") int storeId,
                                @Field("customerToken") String customerToken,
                                @Field("itemData") JSONArray itemData);

    /**
     * Sends only an email and storeId, and the typed response carries the result.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/checkCustomerByEmail")
    Observable<CheckCustomerByEmailResponseData> checkCustomerByEmail(@Field("logParams") int logParams,
                                                             @Field("logResponse") int logResponse,
                                                             @Field("storeId") int storeId,
                                                             @Field("email") String email);

    /**
     * Unlike most customer calls, customerToken comes before storeId in this method's parameters.
     * Form key order follows parameter order, but keys are named, so the order does not change
     * their meaning.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/addressBookData")
    Observable<AddressBookResponseData> getAddressBookData(@Field("logParams") int logParams,
                                                  @Field("logResponse") int logResponse,
                                                  @Field("customerToken") String customerToken,
                                                  @Field("storeId") int storeId);

    /**
     * Sends only customerToken and addressId, with no storeId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/deleteAddress")
    Observable<BaseModel> deleteAddress(@Field("logParams") int logParams,
                               @Field("logResponse") int logResponse,
                               @Field("customerToken") String customerToken,
                               @Field("addressId") int addressId);

    /**
     * addressId is a primitive int and is always sent, so the caller must choose a value even when
     * no existing address applies.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/addressformData")
    Observable<AddressFormResponseData> getAddressFormData(@Field("logParams") int logParams,
                                                  @Field("logResponse") int logResponse,
                                                  @Field("customerToken") String customerToken,
                                                  @Field("storeId") int storeId,
                                                  @Field("addressId") int addressId);

    /**
     * The whole address travels in one JSONObject field, addressData, next to the always-present
     * int addressId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/saveAddress")
    Observable<BaseModel> saveAddress(@Field("logParams") int logParams,
                             @Field("logResponse") int logResponse,
                             @Field("storeId") int storeId,
                             @Field("customerToken") String customerToken,
                             @Field("addressId") int addressId,
                             @Field("addressData") JSONObject addressData);

    /**
     * Needs only storeId and customerToken; the same token is sent again to saveAccountInfo.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/accountinfoData")
    Observable<AccountInfoResponseData> getAccountInfo(@Field("logParams") int logParams,
                                              @Field("logResponse") int logResponse,
                                              @Field("storeId") int storeId,
                                              @Field("customerToken") String customerToken);

    /**
     * Item ids and quantities go in two separate JSONArray fields. Nothing in this interface ties
     * one entry to the other, so the caller builds both arrays.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/updateCart")
    Observable<BaseModel> updateCart(@Field("logParams") int logParams,
                            @Field("logResponse") int logResponse,
                            @Field("storeId") int storeId,
                            @Field("quoteId") int quoteId,
                            @Field("customerToken") String customerToken,
                            @Field("itemIds") JSONArray itemIds,
                            @Field("itemQtys") JSONArray itemQtys);

    /**
     * Multipart request with the same parts as addToCart, in the same order, plus a trailing int
     * itemId. The images list follows the same rules: each part is appended, and null or empty
     * adds none.
     */
    @Multipart
    @POST("mobikulhttp/checkout/updateitemoptions")
    Observable<ProductAddToCartResponse> updateproduct(@Part("logParams") int logParams,
                                              @Part("logResponse") int logResponse,
                                              @Part("storeId") int storeId,
                                              @Part("productId") int productId,
                                              @Part("qty") int qty,
                                              @Part("params") RequestBody params,
                                              @Part("relatedProducts") RequestBody relatedProducts,
                                              @Part("quoteId") int quoteId,
                                              @Part("customerToken") RequestBody customerToken,
                                              @Part List<MultipartBody.Part> images,
                                              @Part("itemId") int itemId);

    /**
     * Besides the cart identifiers it sends width and currency. A null currency drops the key,
     * while width is always sent.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/cartDetails")
    Observable<CartDetailsResponse> getCartDetails(@Field("logParams") int logParams,
                                          @Field("logResponse") int logResponse,
                                          @Field("storeId") int storeId,
                                          @Field("width") int width,
                                          @Field("quoteId") int quoteId,
                                          @Field("customerToken") String customerToken,
                                          @Field("currency") String currency);

    /**
     * Returns CartDetailsResponse, the same type as getCartDetails, so the caller can refresh the
     * cart view from this response with the same handling.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/removeCartItem")
    Observable<CartDetailsResponse> removeCartItem(@Field("logParams") int logParams,
                                          @Field("logResponse") int logResponse,
                                          @Field("storeId") int storeId,
                                          @Field("quoteId") int quoteId,
                                          @Field("customerToken") String customerToken,
                                          @Field("itemId") int itemId);

    /**
     * Also returns CartDetailsResponse but sends no quoteId, only storeId, customerToken and
     * itemId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/wishlistfromCart")
    Observable<CartDetailsResponse> moveToWishlist(@Field("logParams") int logParams,
                                          @Field("logResponse") int logResponse,
                                          @Field("storeId") int storeId,
                                          @Field("customerToken") String customerToken,
                                          @Field("itemId") int itemId);

    /**
     * Paged like the order and download lists, with a pageNumber int that is always sent.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/wishList")
    Observable<WishListResponseData> getWishListData(@Field("logParams") int logParams,
                                            @Field("logResponse") int logResponse,
                                            @Field("storeId") int storeId,
                                            @Field("customerToken") String customerToken,
                                            @Field("width") int width,
                                            @Field("pageNumber") int pageNumber);

    /**
     * Looks up an order by incrementId with type, lastName, email and zipCode strings and no
     * customerToken. The result is typed only as BaseModel.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/sales/guestview")
    Observable<BaseModel> getGuestOrderDetails(@Field("logParams") int logParams,
                                      @Field("logResponse") int logResponse,
                                      @Field("storeId") int storeId,
                                      @Field("type") String type,
                                      @Field("incrementId") String incrementId,
                                      @Field("lastName") String lastName,
                                      @Field("email") String email,
                                      @Field("zipCode") String zipCode);

    /**
     * Sends both productId and itemId together with a qty. All three are primitive ints and always
     * present.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/wishlisttoCart")
    Observable<AddToCartFromWishListResponse> addToCartFromWishlist(@Field("logParams") int logParams,
                                                           @Field("logResponse") int logResponse,
                                                           @Field("customerToken") String customerToken,
                                                           @Field("storeId") int storeId,
                                                           @Field("productId") int productId,
                                                           @Field("itemId") int itemId,
                                                           @Field("qty") int qty);

    /**
     * doChangeEmail and doChangePassword are ints that are always sent. The three password strings
     * and the other profile strings are omitted when null, so a profile-only update can pass null
     * for them. Java parameters firstname, middlename and lastname map to the camelCase keys
     * firstName, middleName and lastName.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/saveAccountInfo")
    Observable<SaveAccountInfoResponseData> saveAccountInfo(@Field("logParams") int logParams,
                                                   @Field("logResponse") int logResponse,
                                                   @Field("storeId") int storeId,
                                                   @Field("customerToken") String customerToken,
                                                   @Field("prefix") String prefix,
                                                   @Field("firstName") String firstname,
                                                   @Field("middleName") String middlename,
                                                   @Field("lastName") String lastname,
                                                   @Field("email") String email,
                                                   @Field("dob") String dob,
                                                   @Field("taxvat") String taxvat,
                                                   @Field("suffix") String suffix,
                                                   @Field("gender") int gender,
                                                   @Field("doChangeEmail") int doChangeEmail,
                                                   @Field("doChangePassword") int doChangePassword,
                                                   @Field("currentPassword") String currentPassword,
                                                   @Field("newPassword") String newPassword,
                                                   @Field("confirmPassword") String confirmPassword,
    @Field("mobile") String mobile);

    /**
     * Sends quoteId and customerToken along with productId, width and currency, so the product
     * request carries cart and session values as well.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/productPageData")
    Observable<CatalogSingleProductData> getCatalogSingleProductData(@Field("logParams") int logParams,
                                                            @Field("logResponse") int logResponse,
                                                            @Field("storeId") int storeId,
                                                            @Field("productId") int productId,
                                                            @Field("width") int width,
                                                            @Field("quoteId") int quoteId,
                                                            @Field("customerToken") String customerToken,
                                                            @Field("currency") String currency);

    /**
     * Multipart request. params, relatedProducts and customerToken are RequestBody values the
     * caller builds with its own content type. The int parts rely on the Retrofit instance's body
     * converter. The unnamed images list contributes one part per element, and null or empty adds
     * none.
     */
    @Multipart
    @POST("mobikulhttp/checkout/addtoCart")
    Observable<ProductAddToCartResponse> addToCart(@Part("logParams") int logParams,
                                          @Part("logResponse") int logResponse,
                                          @Part("storeId") int storeId,
                                          @Part("productId") int productId,
                                          @Part("qty") int qty,
                                          @Part("params") RequestBody params,
                                          @Part("relatedProducts") RequestBody relatedProducts,
                                          @Part("quoteId") int quoteId,
                                          @Part("customerToken") RequestBody customerToken,
                                          @Part List<MultipartBody.Part> images);

    /**
     * Same field set as getNewProductData and getFeaturedProductData; only the path differs.
     * sortData and filterData are JSON arrays sent as text.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/hotDealList")
    Observable<CatalogProductData> getHotDealsProductData(@Field("logParams") int logParams,
                                                 @Field("logResponse") int logResponse,
                                                 @Field("storeId") int storeId,
                                                 @Field("width") int width,
                                                 @Field("pageNumber") int currentPage,
                                                 @Field("customerToken") String customerToken,
                                                 @Field("quoteId") int quoteId,
                                                 @Field("sortData") JSONArray sortData,
                                                 @Field("filterData") JSONArray filterData,
                                                 @Field("currency") String currency, @Field("customCollection") int customCollectionId);

    /**
     * Identifies the order by its String incrementId together with customerToken and storeId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/reOrder")
    Observable<ReorderResponseData> reorder(@Field("logParams") int logParams,
                                   @Field("logResponse") int logResponse,
                                   @Field("customerToken") String customerToken,
                                   @Field("incrementId") String incrementId,
                                   @Field("storeId") int storeId);

    /**
     * Sends only token and customerToken after the log fields, with no storeId or quoteId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/logOut")
    Observable<BaseModel> logout(@Field("logParams") int logParams,
                        @Field("logResponse") int logResponse,
                        @Field("token") String token,
                        @Field("customerToken") String customerToken);

    /**
     * Sends twenty-two fields. isSocial and becomeSeller are ints that are always sent.
     * pictureURL, shopUrl, mobile and the other strings are dropped when null, so a non-social
     * sign-up can leave pictureURL null.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/createAccount")
    Observable<SignUpResponseData> getSignUpData(@Field("logParams") int logParams,
                                        @Field("logResponse") int logResponse,
                                        @Field("token") String token,
                                        @Field("storeId") int storeId,
                                        @Field("websiteId") int websiteId,
                                        @Field("quoteId") int quoteId,
                                        @Field("prefix") String prefix,
                                        @Field("firstName") String firstname,
                                        @Field("middleName") String middlename,
                                        @Field("lastName") String lastname,
                                        @Field("suffix") String suffix,
                                        @Field("dob") String dob,
                                        @Field("taxvat") String taxvat,
                                        @Field("gender") int gender,
                                        @Field("email") String email,
                                        @Field("password") String password,
                                        @Field("pictureURL") String pictureURL,
                                        @Field("isSocial") int isSOCIAL,
                                        @Field("mobile") String mobile,
                                        @Field("shopUrl") String shopurl,
                                        @Field("becomeSeller") int becomeSeller,
                                        @Field("os") String os);

    /**
     * Paged list that sends currentPage under the key pageNumber.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/myDownloadsList")
    Observable<DownloadableProductListData> getMyDownloadsList(@Field("logParams") int logParams,
                                                      @Field("logResponse") int logResponse,
                                                      @Field("storeId") int storeId,
                                                      @Field("customerToken") String customerToken,
                                                      @Field("pageNumber") int currentPage);

    /**
     * Identifies the file by a hash string rather than a numeric id.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/downloadProduct")
    Observable<DownloadProductResponse> downloadProduct(@Field("logParams") int logParams,
                                               @Field("logResponse") int logResponse,
                                               @Field("storeId") int storeId,
                                               @Field("customerToken") String customerToken,
                                               @Field("hash") String hash);

    /**
     * Same paged shape as getMyDownloadsList, with currentPage sent as pageNumber.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/orderList")
    Observable<OrderListResponseData> getOrderListData(@Field("logParams") int logParams,
                                              @Field("logResponse") int logResponse,
                                              @Field("storeId") int storeId,
                                              @Field("customerToken") String customerToken,
                                              @Field("pageNumber") int currentPage);

    /**
     * Identifies the order only by incrementId, storeId and currency, and sends no customerToken.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/orderDetails")
    Observable<OrderDetailResponseData> getOrderDetailsData(@Field("logParams") int logParams,
                                                   @Field("logResponse") int logResponse,
                                                   @Field("incrementId") String incrementId,
                                                   @Field("storeId") int storeId,
                                                   @Field("currency") String currency);

    /**
     * Parameter order differs from the other paged lists, with customerToken first and width last.
     * Because the form keys are named, this has no effect on meaning.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/reviewList")
    Observable<ReviewListResponseData> getReviewListData(@Field("logParams") int logParams,
                                                @Field("logResponse") int logResponse,
                                                @Field("customerToken") String customerToken,
                                                @Field("pageNumber") int currentPage,
                                                @Field("storeId") int storeId,
                                                @Field("width") int width);

    /**
     * Takes a reviewId int plus width, and sends no customerToken.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/reviewDetails")
    Observable<ReviewDetailsResponseData> getReviewDetails(@Field("logParams") int logParams,
                                                  @Field("logResponse") int logResponse,
                                                  @Field("storeId") int storeId,
                                                  @Field("width") int width,
                                                  @Field("reviewId") int reviewId);

    /**
     * Sends email together with storeId and websiteId; both ints are always present.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/forgotpassword")
    Observable<SignInForgotPasswordResponse> forgotSignInPassword(@Field("logParams") int logParams,
                                                         @Field("logResponse") int logResponse,
                                                         @Field("storeId") int storeId,
                                                         @Field("email") String email,
                                                         @Field("websiteId") int websiteId);

    /**
     * Needs only storeId besides the log fields.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/createAccountFormData")
    Observable<CreateAccountFormData> getCreateAccountFormData(@Field("logParams") int logParams,
                                                      @Field("logResponse") int logResponse,
                                                      @Field("storeId") int storeId);

    /**
     * isAppLinkUrl goes out as isFromUrl and appLinkUrl as url; a null url drops that key. The
     * recently viewed ids are one String under the key recentalyViewedProductIds, spelled exactly
     * as the annotation has it, and changing that spelling would change the key the server
     * receives.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/homePageData")
    Observable<HomePageResponseData> getHomePageData(@Field("logParams") int logParams,
                                            @Field("logResponse") int logResponse,
                                            @Field("storeId") int storeId,
                                            @Field("quoteId") int quoteId,
                                            @Field("customerToken") String customerToken,
                                            @Field("width") int width,
                                            @Field("websiteId") int websiteId,
                                            @Field("mFactor") float mfactor,
                                            @Field("isFromUrl") int isAppLinkUrl,
                                            @Field("url") String appLinkUrl,
                                            @Field("currency") String currency,
                                            @Field("recentalyViewedProductIds") String recentlyViewedProductIds);

    /**
     * Sends the device token, customerToken and os to the registerDevice path. A null
     * customerToken is simply left out.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/registerDevice")
    Observable<RefreshToken> uploadTokenData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("token") String token,
            @Field("customerToken") String customerToken,
            @Field("os") String os);

    /**
     * The only path outside mobikulhttp/, though it still resolves against the same base URL.
     * deliveryboyId is sent as a String.
     */
    @FormUrlEncoded
    @POST("expressdelivery/api/GetDeliveryboyLocation")
    Observable<GetDeliveryBoyLocationResponseData> getDeliveryBoyLocation(@Field("logParams") int logParams,
                                                                 @Field("logResponse") int logResponse,
                                                                 @Field("deliveryboyId") String deliveryboyId);

    /**
     * Sends width and currency with the session values; currency is dropped when null.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/comparelist")
    Observable<CompareListData> getCompareList(@Field("logParams") int logParams,
                                      @Field("logResponse") int logResponse,
                                      @Field("storeId") int storeId,
                                      @Field("customerToken") String customerToken,
                                      @Field("width") int width,
                                      @Field("currency") String currency);

    /**
     * Same four identifying fields as removeFromCompareList, so an add and a remove for one
     * product send matching values.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/addtocompare")
    Observable<BaseModel> addToCompare(@Field("logParams") int logParams, @Field("logResponse") int logResponse,
                              @Field("storeId") int storeId, @Field("customerToken") String customerToken,
                              @Field("productId") int productId);

    /**
     * Mirrors addToCompare field for field; only the path differs.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/removefromcompare")
    Observable<BaseModel> removeFromCompareList(@Field("logParams") int logParams,
                                       @Field("logResponse") int logResponse,
                                       @Field("storeId") int storeId,
                                       @Field("customerToken") String customerToken,
                                       @Field("productId") int productId);

    /**
     * Same fields as addPriceAlert; only the path chooses the kind of alert.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/productalert/stock")
    Observable<BaseModel> addStockAlert(@Field("logParams") int logParams,
                               @Field("logResponse") int logResponse,
                               @Field("storeId") int storeId,
                               @Field("customerToken") String customerToken,
                               @Field("productId") int productId);

    /**
     * Identical body to addStockAlert, sent to the price path instead.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/productalert/price")
    Observable<BaseModel> addPriceAlert(@Field("logParams") int logParams,
                               @Field("logResponse") int logResponse,
                               @Field("storeId") int storeId,
                               @Field("customerToken") String customerToken,
                               @Field("productId") int productId);

    /**
     * The collection id is sent under the form key notificationId, because the annotation string
     * sets the key and the Java parameter name does not. The call also sends mFactor and quoteId,
     * and it sends no currency.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/customcollection")
    Observable<CatalogProductData> getCustomCollectionData(@Field("logParams") int logParams,
                                                  @Field("logResponse") int logResponse,
                                                  @Field("notificationId") String customCollectionId,
                                                  @Field("storeId") int storeId,
                                                  @Field("width") int width,
                                                  @Field("pageNumber") int currentPage,
                                                  @Field("customerToken") String customerToken,
                                                  @Field("sortData") JSONArray sortData,
                                                  @Field("filterData") JSONArray filterData,
                                                  @Field("mFactor") float mfactor,
                                                  @Field("quoteId") int quoteId);

    /**
     * Same fields in the same order as getHotDealsProductData and getFeaturedProductData.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/newProductList")
    Observable<CatalogProductData> getNewProductData(@Field("logParams") int logParams,
                                            @Field("logResponse") int logResponse,
                                            @Field("storeId") int storeId,
                                            @Field("width") int width,
                                            @Field("pageNumber") int currentPage,
                                            @Field("customerToken") String customerToken,
                                            @Field("quoteId") int quoteId,
                                            @Field("sortData") JSONArray sortData,
                                            @Field("filterData") JSONArray filterData,
                                            @Field("currency") String currency, @Field("customCollection") int customCollectionId);

    /**
     * Identical field set to getNewProductData; only the path differs.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/featuredProductList")
    Observable<CatalogProductData> getFeaturedProductData(@Field("logParams") int logParams,
                                                 @Field("logResponse") int logResponse,
                                                 @Field("storeId") int storeId,
                                                 @Field("width") int width,
                                                 @Field("pageNumber") int currentPage,
                                                 @Field("customerToken") String customerToken,
                                                 @Field("quoteId") int quoteId,
                                                 @Field("sortData") JSONArray sortData,
                                                 @Field("filterData") JSONArray filterData,
                                                 @Field("currency") String currency, @Field("customCollection") int customCollectionId);

    /**
     * recipientName and recipientEmail are separate JSONArrays, each sent as its JSON text. The
     * customer and message strings are plain fields and are omitted when null.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/productshare")
    Observable<BaseModel> productShare(@Field("logParams") int logParams,
                              @Field("logResponse") int logResponse,
                              @Field("storeId") int storeId,
                              @Field("productId") int productId,
                              @Field("customerName") String customerName,
                              @Field("customerEmail") String customerEmail,
                              @Field("message") String message,
                              @Field("recipientName") JSONArray recipientName,
                              @Field("recipientEmail") JSONArray recipientEmail);

    /**
     * Adds categoryId and a boxed Float mFactor, which is dropped when null. It sends no
     * customCollection field, unlike the other product-list methods.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/categoryProductList")
    Observable<CatalogProductData> getCatalogProductData(@Field("logParams") int logParams,
                                                @Field("logResponse") int logResponse,
                                                @Field("categoryId") int categoryId,
                                                @Field("storeId") int storeId,
                                                @Field("width") int width,
                                                @Field("pageNumber") int currentPage,
                                                @Field("customerToken") String customerToken,
                                                @Field("sortData") JSONArray sortData,
                                                @Field("filterData") JSONArray filterData,
                                                @Field("mFactor") Float mfactor,
                                                @Field("quoteId") int quoteId,
                                                @Field("currency") String currency);

    /**
     * Same sort, filter, paging, currency and customCollection fields as the other list methods,
     * plus searchQuery and customerToken.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/searchResult")
    Observable<CatalogProductData> getCatalogSearchResult(@Field("logParams") int logParams,
                                                 @Field("logResponse") int logResponse,
                                                 @Field("customerToken") String customerToken,
                                                 @Field("searchQuery") String searchQuery,
                                                 @Field("storeId") int storeId,
                                                 @Field("width") int width,
                                                 @Field("pageNumber") int currentPage,
                                                 @Field("sortData") JSONArray sortData,
                                                 @Field("filterData") JSONArray filterData,
                                                 @Field("currency") String currency, @Field("customCollection") int customCollectionId);

    @Multipart
    @POST
    Call<UploadPicResponseData> uploadImage(
            @Url String url,
            @Part MultipartBody.Part file,
            @Part("width") RequestBody width,
            @Part("mFactor") RequestBody mFactor);

    /**
     * POST with no body. Everything the request needs must already be in the url string, which is
     * used as given or resolved against the base URL.
     */
    @POST
    Call<LinkedinAccessToken> getLinkedinAccessTokenReq(@Url String url);

    /**
     * GET to a caller-supplied URL, returned as a Call and parsed by whichever converter the
     * Retrofit instance registers.
     */
    @GET
    Call<LinkedinUserData> getLinkedinUserData(@Url String url);

    /**
     * Plain GET whose full address, query string included, comes from the caller.
     */
    @GET
    Call<MapResponse> getGoogleMapResponse(@Url String url);

    /**
     * Sends only storeId and customerToken, with no log fields; the same holds for the OTP and
     * account calls below.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/CustomerMobileDetails")
    Observable<CustomerMobileDetailResponse> getVerifiedNumbers(@Field("storeId") int storeId,
                                                       @Field("customerToken") String customerToken);

    /**
     * Sends the OTP together with countryCode, mobile and customerToken, so it needs the same
     * number that was passed to sendOtp.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/VerifyAndUpdateMobile")
    Observable<SendOTPResponse> verifyOtpAndUpdateMobile(@Field("countryCode") String countryCode,
                                                @Field("mobile") String mobile,
                                                @Field("storeId") int storeId,
                                                @Field("otp") String otp,
                                                @Field("customerToken") String customerToken);

    /**
     * Sends no customerToken, only countryCode, mobile, storeId and otp.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/verifyotp")
    Observable<SendOTPResponse> verifyOtp(@Field("countryCode") String countryCode,
                                 @Field("mobile") String mobileNum,
                                 @Field("storeId") int storeId,
                                 @Field("otp") String otp);

    /**
     * Sends mobile, storeId and otp, with no countryCode.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/ForgotOtpVerify")
    Observable<SendOTPResponse> forgetVerifyOtp(@Field("mobile") String mobileNum,
                                       @Field("storeId") int storeId,
                                       @Field("otp") String otp);

    /**
     * A String type field goes with storeId and customerToken, and the response is the dedicated
     * DeleteAccountModel.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/DeleteAccount")
    Observable<DeleteAccountModel> deleteAccount(@Field("type") String type,
                                        @Field("storeId") int storeId,
                                        @Field("customerToken") String customerToken);

    /**
     * Sends otp, mobile, storeId and the new password with no customerToken, so the OTP and mobile
     * values must match those of the earlier OTP exchange for the same number.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/UpdatePassword")
    Observable<BaseModel> updatePassword(@Field("otp") String otp,
                                @Field("mobile") String mobile,
                                @Field("storeId") int storeId,
                                @Field("password") String password);

    /**
     * type, countryCode, mobile and customerToken are Strings, and any null one is dropped. This
     * lets the same request serve callers that have no customerToken.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/sendotp")
    Observable<SendOTPResponse> sendOtp(
            @Field("type") String type,
            @Field("countryCode") String countryCode,
            @Field("mobile") String mobile,
            @Field("storeId") int storeId,
            @Field("customerToken") String customerToken);

    /**
     * Relative GET resolved against the base URL of the Retrofit instance that creates this
     * interface. The argument named url is sent as the ip query parameter, appended after the
     * static json.gp? path.
     */
    @GET("json.gp?")
    Call<CountryCodeIP> getCountryCode(@Query("ip") String url);

}
