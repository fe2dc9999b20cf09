package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alharamainperfumes.alharamain.R;

import com.lorvilia.mobikul.ShopHost;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** F2: continue without login, from the login screen that a new user reaches. */
@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {

    @Test
    public void continueWithoutLoginOpensIndexWithTheHomeData() {
        ShopHost.server();
        NewLoginActivity login = (NewLoginActivity) ShopHost.follow(
                Robolectric.buildActivity(SplashScreenActivity.class).setup().get());

        ArrayList<View> back = new ArrayList<>();
        login.binding.getRoot().findViewsWithText(back, login.getString(R.string.lbl_back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        Activity index = ShopHost.follow(login);

        assertTrue(index instanceof IndexActivity);
        assertEquals(login.homePageData.getFeaturedCategories().size(),
                ((IndexActivity) index).homePageResponseData.getFeaturedCategories().size());
    }
}
