/*
 * Wraps backend endpoints of ApiInterface in static helpers. Each helper creates a service proxy
 * from NetworkClient's lazily built Retrofit and forwards its arguments, mostly after two leading
 * zeros. Most helpers return an RxJava Observable that sends nothing until subscribed. The
 * country-code lookup instead uses the separate geo Retrofit and returns a plain Call. Several
 * helpers first turn JSON values into text/plain request bodies for multipart endpoints. The
 * methods without the "2" suffix only delegate to the suffixed ones, passing arguments by position
 * and, in sendOtp, reordering them.
 */
package com.lorvilia.mobikul.connection;

import io.reactivex.Observable;

import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.CountryCodeIP;
import com.lorvilia.mobikul.model.DeleteAccountModel;
import com.lorvilia.mobikul.model.SendOTPResponse;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductRemoveFromWishlistResponse;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public final class ApiRequests {
    
    /**
     * Only the proxy is created per call. The Retrofit behind it is built once and cached, so all
     * these requests share one OkHttp client with its interceptors and cookie jar.
     */
    public static Observable<NotificationResponseData> getNotifications(int storeId, int websiteId, float appVersion) {
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        return apiInterface.getNotificationsList(0, 0, storeId, websiteId, appVersion);
    }

    public static Observable<CatalogProductData> getCatalogProducts(int layoutType, int bannerConfig, int video, int catalog, String showRateStar, JSONArray jsonArray1, JSONArray j_array2, Float data, int storeId, String pwaEnable) {
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        return apiInterface.getCatalogProductData(0, 0,  layoutType,  bannerConfig, 
                video,  catalog,  showRateStar, jsonArray1,  j_array2,  data,  storeId,  pwaEnable);
    }


    /**
     * Each JSON value is serialized with toString() and sent as a text/plain part. A null object,
     * array or string becomes an empty body rather than a missing part, so the endpoint always
     * receives all three fields. The image parts pass through unchanged.
     */
    public static Observable<ProductAddToCartResponse> addToCart2(int layoutType, int bannerConfig, int video, JSONObject productOptionJsonObject, JSONArray productOptionQtyObject, int catalog, String sliderConfig, List<MultipartBody.Part> categoryGrid) {
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        RequestBody showRateStarRequestBody = RequestBody.create(MediaType.parse("text/plain"), productOptionJsonObject != null ? productOptionJsonObject.toString() : "");
        RequestBody j_requestBody2 = RequestBody.create(MediaType.parse("text/plain"), productOptionQtyObject != null ? productOptionQtyObject.toString() : "");
        RequestBody data_requestBody = RequestBody.create(MediaType.parse("text/plain"), sliderConfig == null ? "" : sliderConfig);
        return apiInterface.addToCart(0, 0, layoutType, bannerConfig, video, showRateStarRequestBody, j_requestBody2, catalog, data_requestBody, categoryGrid);
    }



    /**
     * m_recentlyViewedProList must not be null, because toString() is called on it. Its ArrayList
     * text form is what the server receives: a list holding 3 and 7 is sent as "[3, 7]", and an
     * empty list as "[]".
     */
    public static Observable<HomePageResponseData> getHomePage(int layoutType, int bannerConfig, String productOptionJsonObject, int categoryGrid, float productOptionQtyObject, int catalog, String sliderConfig, String latitude, ArrayList<Integer> m_recentlyViewedProList) {
        new StringBuilder("getHomePageData: recent list data ").append(m_recentlyViewedProList.toString());
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        // A constant 1 fills the slot between categoryGrid and productOptionQtyObject, so callers
        // cannot set it.
        return apiInterface.getHomePageData(0, 0, layoutType, bannerConfig, productOptionJsonObject, categoryGrid,  1,  productOptionQtyObject, catalog, sliderConfig, latitude, m_recentlyViewedProList.toString());
    }


    /**
     * Same wrapping rule as addToCart2: the string and the JSON object become text/plain bodies,
     * with null turned into an empty body.
     */
    public static Observable<CatalogProductAddToWishlistResponse> addToWishlist2(int layoutType, int bannerConfig, String productOptionJsonObject, JSONObject productOptionQtyObject, int categoryGrid, List<MultipartBody.Part> categoryGrid2) {
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        RequestBody showRateStarRequestBody = RequestBody.create(MediaType.parse("text/plain"), productOptionJsonObject == null ? "" : productOptionJsonObject);
        RequestBody j_requestBody2 = RequestBody.create(MediaType.parse("text/plain"), productOptionQtyObject != null ? productOptionQtyObject.toString() : "");
        return apiInterface.addToWishlist(0, 0, layoutType, bannerConfig, showRateStarRequestBody, j_requestBody2, categoryGrid, categoryGrid2);
    }


    public static Observable<BaseModel> addToCompare2(int layoutType, String productOptionJsonObject, int categoryGrid) {
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        return apiInterface.addToCompare(0, 0, layoutType, productOptionJsonObject, categoryGrid);
    }

    /**
     * This helper prefixes a single 1 instead of two zeros and forwards data2 unchanged as a map
     * of extra fields.
     */
    public static Observable<BaseModel> applyFees2(int layoutType, String data, int catalog, int productOptionQtyObject, Map<String, String> data2) {
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        return apiInterface.applyFees(1, layoutType, data, catalog, productOptionQtyObject, data2);
    }

    /**
     * The arguments are reordered for the endpoint: the two middle strings go first, then the int,
     * then the last two strings.
     */
    public static Observable<SendOTPResponse> verifyOtp(int layoutType, String productOptionJsonObject, String productOptionQtyObject, String categoryGrid, String layoutType2) {
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        return apiInterface.verifyOtpAndUpdateMobile(productOptionJsonObject, productOptionQtyObject, layoutType, categoryGrid, layoutType2);
    }

    public static Observable<AddressBookResponseData> getAddressBook(String productOptionJsonObject, int layoutType) {
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        return apiInterface.getAddressBookData(0, 0, productOptionJsonObject, layoutType);
    }

    /**
     * color is passed before userData, so the endpoint's order differs from this method's
     * parameter order.
     */
    public static Observable<OrderListResponseData> getOrderList(String userData, int color, int data) {
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        return apiInterface.getOrderListData(0, 0, color, userData, data);
    }

    public static Observable<ReviewListResponseData> getReviewList(String userData, int color, int data, int layoutType) {
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        return apiInterface.getReviewListData(0, 0, userData, color, data, layoutType);
    }

    /**
     * No leading zeros are added; the three arguments keep their order.
     */
    public static Observable<DeleteAccountModel> deleteAccount2(String layoutType, int userData, String category) {
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        return apiInterface.deleteAccount(layoutType, userData, category);
    }

    public static Observable<SendOTPResponse> sendOtp2(String userData, int color, String userId, String name, String data) {
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        return apiInterface.sendOtp(userData, userId, name, color, data);
    }

    /**
     * A constant 1 is inserted after layoutType; the remaining arguments keep their order.
     */
    public static Observable<SignInResponseData> getSignInData2(String password, String userData, String userId, int color, int data, int layoutType, float pwaEnable, String category, String layoutType2, String name) {
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        return apiInterface.getSignInData(0, 0, password, userData, userId, color, data, layoutType, 1, pwaEnable, category, layoutType2, name);
    }

    /**
     * Uses the geo Retrofit with its own base URL and returns an unexecuted Call, so nothing is
     * sent until the caller runs execute() or enqueue().
     */
    public static Call<CountryCodeIP> getCountryCode2(String productOptionJsonObject) {
        return NetworkClient.getGeoRetrofit().create(ApiInterface.class).getCountryCode(productOptionJsonObject);
    }

    public static Observable<CatalogProductRemoveFromWishlistResponse> removeFromWishlist(String userData, int layoutType, int data) {
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        return apiInterface.removeItemFromWishlist(0, 0, userData, layoutType, data);
    }

    /**
     * Delegates by position, so storeId fills addToCart2's first int slot and customerToken fills
     * its sliderConfig slot. That value is sent as a text/plain body, empty when null.
     */
    public static Observable<ProductAddToCartResponse> addToCart(int storeId, int productId, int qty, JSONObject params, JSONArray relatedProducts, int quoteId, String customerToken, List<MultipartBody.Part> images) {
        return addToCart2(storeId, productId, qty, params, relatedProducts, quoteId, customerToken, images);
    }

    public static Observable<CatalogProductAddToWishlistResponse> addToWishlist(int storeId, int productId, String customerToken, JSONObject params, int qty, List<MultipartBody.Part> images) {
        return addToWishlist2(storeId, productId, customerToken, params, qty, images);
    }

    public static Observable<BaseModel> addToCompare(int storeId, String customerToken, int productId) {
        return addToCompare2(storeId, customerToken, productId);
    }

    public static Observable<BaseModel> applyExtraFee(int storeId, String customerToken, int quoteId, int type, Map<String, String> params) {
        return applyFees2(storeId, customerToken, quoteId, type, params);
    }

    public static Observable<DeleteAccountModel> deleteAccount(String type, int storeId, String customerToken) {
        return deleteAccount2(type, storeId, customerToken);
    }

    /**
     * Arguments are reordered on the way through. sendOtp2 receives (type, storeId, countryCode,
     * mobile, customerToken) and calls the endpoint with type, countryCode, mobile, storeId,
     * customerToken, so the int ends up fourth.
     */
    public static Observable<SendOTPResponse> sendOtp(String type, String customerToken, String countryCode, String mobile, int storeId) {
        return sendOtp2(type, storeId, countryCode, mobile, customerToken);
    }

    /**
     * The back-in-stock alert for the product.
     */
    public static Observable<BaseModel> requestProductAlert(int storeId, String customerToken, int productId) {
        // Two zeros come first, then storeId, customerToken and productId in order.
        ApiInterface apiInterface = NetworkClient.getRetrofit().create(ApiInterface.class);
        return apiInterface.addStockAlert(0, 0, storeId, customerToken, productId);
    }

    /**
     * The url string goes straight into getCountryCode on the geo client, returning the same
     * unexecuted Call.
     */
    public static Call<CountryCodeIP> getIpInfo(String url) {
        return getCountryCode2(url);
    }
}
