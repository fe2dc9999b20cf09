/*
 * Reads a sample home page answer with a plain Gson instance, writes the result into an Android
 * Parcel and reads it back. It then checks scalars, nested lists, the currency list and the price
 * format. The asserts run on the copy read from the parcel, so a field that Gson fills but the
 * Parcelable code loses fails here as well.
 */
package com.lorvilia.mobikul.model.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home page answer (catalog/homePageData) as the app's Gson reads it, and as the splash screen hands it on
 * to the next screen in a parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageResponseDataTest {
    /**
     * Three empty arrays sit between the checked product lists and the store, currency and price
     * fields after them. A mismatch in how the parcel writes and reads those empty lists would
     * therefore show up in the later asserts.
     */
    private static final String ANSWER = "{\"success\":true,\"message\":\"\",\"cartCount\":2,"
            + "\"bannerImages\":[{\"url\":\"http://127.0.0.1/b1.png\",\"bannerType\":\"category\",\"categoryId\":5,\"categoryName\":\"Oud\"}],"
            + "\"featuredCategories\":[{\"url\":\"http://127.0.0.1/c.png\",\"categoryName\":\"Musk\",\"categoryId\":6}],"
            + "\"featuredProducts\":[{\"entityId\":11,\"name\":\"Amber Oud\",\"formatedFinalPrice\":\"$40.00\",\"typeId\":\"simple\"}],"
            + "\"newProducts\":[],\"hotDeals\":[],\"recentlyViewedProduct\":[],"
            + "\"storeId\":1,\"storeData\":[{\"name\":\"Main\",\"stores\":[{\"id\":1,\"code\":\"en\",\"name\":\"English\"}]}],"
            + "\"allowedCurrencies\":[\"USD\",\"AED\"],\"defaultCurrency\":\"USD\",\"isMobileLoginEnable\":true,"
            + "\"priceFormat\":{\"pattern\":\"$%s\",\"precision\":2}}";

    @Test
    public void answerIsReadAndSurvivesTheParcelToTheNextScreen() {
        HomePageResponseData read = new Gson().fromJson(ANSWER, HomePageResponseData.class);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(read, 0);
        // Rewinds the parcel to its start; without this, readParcelable would begin reading after
        // the written data.
        parcel.setDataPosition(0);
        // readParcelable uses this class loader to find the class named in the parcel and its
        // CREATOR.
        HomePageResponseData data = parcel.readParcelable(HomePageResponseData.class.getClassLoader());
        parcel.recycle();

        assertTrue(data.getSuccess());
        assertEquals(2, data.getCartCount());
        assertEquals("Oud", data.getBannerImages().get(0).getCategoryName());
        assertEquals(5, data.getBannerImages().get(0).getCategoryId());
        assertEquals("Musk", data.getFeaturedCategories().get(0).getCategoryName());
        assertEquals("Amber Oud", data.getFeaturedProductDatas().get(0).getName());
        assertEquals("$40.00", data.getFeaturedProductDatas().get(0).getFormatedFinalPrice());
        assertEquals("en", data.getStoreData().get(0).getStores().get(0).getCode());
        // Index 1 checks that the list keeps its order, since "AED" comes second in the answer.
        assertEquals("AED", data.getAllowedCurrencies().get(1));
        assertEquals("$%s", data.getPriceFormat().getPattern());
        assertEquals(2, data.getPriceFormat().getPrecision());
        assertTrue(data.isMobileLoginEnable());
    }
}
