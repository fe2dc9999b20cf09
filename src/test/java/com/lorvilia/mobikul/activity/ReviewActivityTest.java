/*
 * Saves a review for product 2 through the same API call the app makes, then checks three things:
 * the review appears in the "my reviews" list, tapping its row opens ReviewActivity showing the
 * review, and the server stored it under the signed-in customer's id.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.NewCustomer;
import com.lorvilia.mobikul.ShopHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** My product reviews (the customer drawer's "my reviews") and a review's detail. */
@RunWith(RobolectricTestRunner.class)
public class ReviewActivityTest {

    @Test
    public void theCustomersReviewIsListedAndItsDetailOpens() {
        ShopServer server = ShopHost.server();
        Context app = RuntimeEnvironment.getApplication();
        NewCustomer customer = NewCustomer.signIn(app);
        // The ratings parameter is a JSON object passed as a string, and the signed-in customer's
        // token ties the review to that customer.
        NewCustomer.call("customer/saveReview", "customerToken", customer.token, "productId", "2", "title", "Fresh",
                "detail", "Like a garden after rain.", "nickname", "Tester", "ratings", "{\"2\":5,\"3\":3}");

        MyOrderActivity reviews = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(app, MyOrderActivity.class).putExtra("from", "review")).setup().get();
        ShopHost.idleUntil(() -> reviews.binding.orderRecycler.getChildCount() > 0);
        View row = reviews.binding.orderRecycler.getChildAt(0);
        assertTrue(ShopHost.texts(row).contains("Rose Dew"));
        assertTrue(ShopHost.texts(row).contains("Like a garden after rain."));

        row.performClick();
        Activity detail = ShopHost.follow(reviews);

        assertTrue(detail instanceof ReviewActivity);
        // The detail texts arrive after the activity starts, so the check waits until the review
        // body appears in the window's view tree.
        ShopHost.idleUntil(() -> ShopHost.texts(detail.getWindow().getDecorView()).contains("Like a garden after rain."));
        assertTrue(ShopHost.texts(detail.getWindow().getDecorView()).contains("Rose Dew"));
        // The newest review of product 2 is taken as the last element of reviewsOf, which is the
        // review just saved.
        Map<String, Object> saved = server.reviewsOf(2).get(server.reviewsOf(2).size() - 1);
        assertEquals(server.customerId(customer.email), ((Number) saved.get("customerId")).intValue());
    }
}
