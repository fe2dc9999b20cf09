/*
 * Builds and caches the Retrofit instances used by the connection classes: one for the shop API
 * and one for the geo lookup. Each gets its own OkHttp client from buildClient, with a base URL
 * taken from a system property or a default. Every client adds an authKey header from AuthHelper
 * and logs full bodies through NetworkLogger. On a 401 that carries a token header, the client
 * recomputes the key with md5 and retries the request once.
 */
package com.lorvilia.mobikul.connection;

import com.lorvilia.mobikul.helper.AuthHelper;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkClient {

    private static Retrofit retrofit, geoRetrofit;
    private static Dispatcher dispatcher;
    private static Dispatcher fallbackDispatcher;
    private static Retrofit alternateRetrofit;

    /**
     * Returns the lower-case hex MD5 of the string's bytes in the platform default charset, which
     * is 32 characters. If MD5 is unavailable, it returns the empty string.
     */
    public static String md5(String pro) {
        String findAuth = "";
        try {
            //Create MessageDigest object for MD5
            MessageDigest digest = MessageDigest.getInstance("MD5");
            //Update input string in message digest
            digest.update(pro.getBytes());
            byte[] messageDigest = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF maps negative bytes to 0..255, and single digits are
                // left-padded. For example, byte 10 gives "a" and then "0a", so every byte yields
                // two characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }

            findAuth = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return findAuth;
    }
    
    public static Retrofit getRetrofit() {
        // The base-URL property is read only on this first build; later changes to it do not
        // affect the cached instance.
        if (retrofit == null) {
            retrofit = new Retrofit
                    .Builder()
                    .baseUrl(System.getProperty("mobikul.baseUrl", "https://shop.example/index.php/"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(buildClient().build())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getClient() {
        return getRetrofit();
    }

    public static Retrofit getGeoRetrofit() {
        if (geoRetrofit == null) {
            geoRetrofit = new Retrofit
                    .Builder()
                    .baseUrl(System.getProperty("mobikul.geoBaseUrl", "http://www.geoplugin.net/"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(buildClient().build())
                    .build();
        }
        return geoRetrofit;
    }

    public static Dispatcher getDispatcher() {
        // When the field is null, a new Dispatcher is returned without being stored, so each
        // client built gets its own.
        return dispatcher == null ? new Dispatcher() : dispatcher;
    }

    private static OkHttpClient.Builder buildClient() {
        OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        okClientBuilder.cookieJar(new JavaNetCookieJar(cookieManager));
        okClientBuilder.dispatcher(getDispatcher());
        
        /*Set headers for Authorization*/
        okClientBuilder.addInterceptor((Interceptor.Chain chain) -> {
            // This interceptor is added first. It copies the request, adds Content-Type and the
            // current authKey after AuthHelper.prepare(), and passes the request on.
            Request originalRequest = chain.request();
            Request.Builder builder = originalRequest.newBuilder();
            builder.addHeader("Content-Type", "text/html");
            AuthHelper.prepare();
            builder.addHeader("authKey", AuthHelper.getAuthKey());
            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        });

        /*Set http logging*/
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new NetworkLogger());
        // BODY level sends headers and full bodies of every request and response to NetworkLogger.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        okClientBuilder.addInterceptor(logInterceptor);

        /*Set intercept method for authKey Expire*/
        okClientBuilder.addInterceptor((Interceptor.Chain chain) -> {
            // This interceptor is added last, so its retry goes straight on without passing the
            // header interceptor again. It therefore sets authKey itself with header(), replacing
            // the old value rather than appending a second one.
            Request request = chain.request();
            Response response = chain.proceed(request);
            String newAuthKey = response.header("token");
            // Renew Token if expired
            if (response.code() == 401 && newAuthKey != null && !newAuthKey.isEmpty()) {
                //generate new Auth Key
                String MD5Key = md5("YOUR_API_USER:YOUR_API_SECRET");
                AuthHelper.prepare();
                AuthHelper.setAuthKey(md5(MD5Key + ":" + newAuthKey));
                // build new request and proceed with new auth key
                Request.Builder builder = request.newBuilder();
                AuthHelper.prepare();
                Request newRequest = builder.header("authKey", AuthHelper.getAuthKey()).build();
                // The first response is closed before the retry so its connection is released.
                // Only one retry happens, and its response is returned whatever its code.
                response.close();
                response = chain.proceed(newRequest);
            }
            return response;
        });
        return okClientBuilder;
    }
}
