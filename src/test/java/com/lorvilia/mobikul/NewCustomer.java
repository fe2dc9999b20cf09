package com.lorvilia.mobikul;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvilia.mobikul.helper.SessionHelper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import shopserver.ShopServer;

/**
 * A fresh customer for a test (the server keeps its state across the tests of a run): made through the server's own
 * calls, and the app's session put as sign-in puts it.
 */
public final class NewCustomer {
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final OkHttpClient HTTP = new OkHttpClient();

    public final String email;
    public final String token;

    private NewCustomer(String email, String token) {
        this.email = email;
        this.token = token;
    }

    /** Registers a new customer and signs the app in as that customer. */
    public static NewCustomer signIn(Context app) {
        ShopServer server = ShopHost.server();
        String email = "lists" + COUNT.incrementAndGet() + "." + System.nanoTime() + "@example.com";
        call("customer/createAccount", "firstName", "Test", "lastName", "Shopper", "email", email, "password", "Secret@123");
        String token = server.tokenFor(email);
        SessionHelper.getPreferencesEditor(app, "customerPreference").putBoolean("isLoggedIn", true)
                .putInt("customerId", server.customerId(email)).putString("customerToken", token)
                .putString("customerName", "Test Shopper").putString("customerEmail", email).apply();
        return new NewCustomer(email, token);
    }

    /** Posts one call of the shop's API (name after mobikulhttp/) with the given field pairs; returns its answer. */
    public static JsonObject call(String call, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(ShopHost.server().baseUrl() + "mobikulhttp/" + call).post(form.build()).build();
        try (okhttp3.Response response = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
