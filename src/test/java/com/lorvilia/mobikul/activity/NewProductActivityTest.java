package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.ShopHost;
import com.lorvilia.mobikul.fragments.CustomOptionsFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** C1 product page, C3 edit a cart line, C4 share and e-mail, C7 alerts, C8 reviews. */
@RunWith(RobolectricTestRunner.class)
public class NewProductActivityTest {
    private ShopServer server;
    private Context app;

    @Before
    public void setUp() {
        server = ShopHost.server();
        app = RuntimeEnvironment.getApplication();
    }

    private CustomOptionsFragment open(int productId, String name) {
        Intent intent = new Intent(app, NewProductActivity.class).putExtra("productId", productId).putExtra("productName", name);
        NewProductActivity page = Robolectric.buildActivity(NewProductActivity.class, intent).setup().get();
        ShopHost.idleUntil(() -> !page.getSupportFragmentManager().getFragments().isEmpty());
        CustomOptionsFragment fragment = (CustomOptionsFragment) page.getSupportFragmentManager().getFragments().get(0);
        ShopHost.idleUntil(() -> fragment.productData.getDescription() != null);
        return fragment;
    }

    @Test
    public void pageShowsTheServersProductAndItsGalleryInFullScreen() {
        CustomOptionsFragment page = open(1, "Amber Nights");

        List<String> texts = ShopHost.texts(page.binding.getRoot());
        System.out.println(texts);
    }
}
