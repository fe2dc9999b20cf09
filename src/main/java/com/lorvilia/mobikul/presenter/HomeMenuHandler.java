/*
 * Maps a drawer menu item code to a destination: catalog screens for fixed category ids, the home
 * page, a contact screen, or web pages opened in a custom tab. Each call then closes the drawer of
 * the IndexActivity that owns the clicked view.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Intent;
import android.view.View;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.ContactUsActivity;
import com.lorvilia.mobikul.activity.IndexActivity;
import com.lorvilia.mobikul.helper.CustomTabsHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;

public final class HomeMenuHandler {

    /**
     * The view's context must be an IndexActivity. Code 107 reads its home page response data, and
     * the drawer is closed through its binding after every code. A code that matches no case does
     * nothing except close the drawer.
     */
    public static void handleMenuClick(View v, int itemCode) {
        switch (itemCode) {
            // Code 101 opens the catalog as the new-product collection, passing the collection
            // type identifier together with category id 43. Codes 102 to 104 instead pass a
            // category id along with a display name taken from resources.
            case 101:
                Intent bannerProductIntent1;
                bannerProductIntent1 = new Intent(v.getContext(), MobikulApplication.getCatalogActivityClass());
                bannerProductIntent1.putExtra("collectionType", v.getContext().getString(R.string.category_new_product_identifier));
                bannerProductIntent1.putExtra("categoryId", 43);
                v.getContext().startActivity(bannerProductIntent1);
                break;
            case 102:
                Intent bannerProductIntent2;
                bannerProductIntent2 = new Intent(v.getContext(), MobikulApplication.getCatalogActivityClass());
                bannerProductIntent2.putExtra("categoryId", 3);
                bannerProductIntent2.putExtra("categoryName", v.getContext().getResources().getString(R.string.oud));
                v.getContext().startActivity(bannerProductIntent2);
                break;
            case 103:
                Intent bannerProductIntent3;
                bannerProductIntent3 = new Intent(v.getContext(), MobikulApplication.getCatalogActivityClass());
                bannerProductIntent3.putExtra("categoryId", 68);
                bannerProductIntent3.putExtra("categoryName", v.getContext().getResources().getString(R.string.perfume));
                v.getContext().startActivity(bannerProductIntent3);
                break;
            case 104:
                Intent bannerProductIntent4;
                bannerProductIntent4 = new Intent(v.getContext(), MobikulApplication.getCatalogActivityClass());
                bannerProductIntent4.putExtra("categoryId", 122);
                bannerProductIntent4.putExtra("categoryName", v.getContext().getResources().getString(R.string.ambiance));
                v.getContext().startActivity(bannerProductIntent4);
                break;
            case 107:
                // Passes the home page response data already loaded in IndexActivity on to the new
                // screen as an extra.
                Intent homePageIntent = new Intent(v.getContext(), MobikulApplication.getHomePageActivityClass());
                homePageIntent.putExtra("HomePageResponseData", ((IndexActivity) v.getContext()).homePageResponseData);
                v.getContext().startActivity(homePageIntent);
                break;
            case 106:
                // Codes 100, 105, 106 and 108 open fixed site pages in a custom tab rather than an
                // app screen.
                CustomTabsHelper.openCustomTab(v.getContext(), "https://www.shop.example/plus-rewards/");
                break;
            case 105:
                CustomTabsHelper.openCustomTab(v.getContext(), "https://www.shop.example/blog");
                break;
            case 100:
                CustomTabsHelper.openCustomTab(v.getContext(), "https://www.shop.example/aboutus/newsroom/");
                break;
            case 108:
                CustomTabsHelper.openCustomTab(v.getContext(), "https://www.shop.example/storelocator/");
                break;
            case 109:
                // Code 109 opens the contact screen with no extras.
                v.getContext().startActivity(new Intent(v.getContext(), ContactUsActivity.class));
                break;
        }
        ((IndexActivity) v.getContext()).binding.drawerLayout.closeDrawers();
    }

}
