/*
 * Holds one Retrofit built by init. getRetrofit returns null until init has run, and calling init
 * again replaces the instance. The client gives up on connect, read and write after 30 seconds
 * each.
 */
package com.yl.library.rx;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The library's Retrofit: Gson bodies, RxJava 2 calls, the base URL given to Library.init. In
 * debug mode request and response bodies are logged.
 */
public class RetrofitUtils {
    private static final RetrofitUtils INSTANCE = new RetrofitUtils();
    private Retrofit retrofit;

    public static RetrofitUtils getInstance() {
        return INSTANCE;
    }

    public void init(String baseUrl, boolean debug) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines; BODY adds headers and bodies.
        logging.setLevel(debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
        // Retrofit.Builder throws IllegalArgumentException unless baseUrl parses as an http or
        // https URL whose path ends in '/'.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
