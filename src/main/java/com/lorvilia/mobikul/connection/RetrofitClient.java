package com.lorvilia.mobikul.connection;

import retrofit2.Retrofit;

/**
 * The shop's Retrofit instance, as NetworkClient builds it.
 */
public final class RetrofitClient {

    public static Retrofit getClient() {
        return NetworkClient.getRetrofit();
    }
}
