/*
 * Builds the Retrofit instance that API calls go through: OkHttp with 30-second timeouts, a
 * persistent cookie jar and basic logging, plus Gson body conversion and RxJava2 adaptation. The
 * RetrofitUtils object is a lazy singleton, yet each retrofit(context) call builds a new client,
 * cookie jar and Retrofit, so holding on to the result avoids that cost.
 */
package com.yl.hezhuangping.http.retrofit;

import android.content.Context;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.socks.library.KLog;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.library.Library;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    private static final String TAG = "RetrofitUtils";

    /**
     * Timeouts are counted in seconds, applied with TimeUnit.SECONDS below.
     */
    public static final int READ_TIME_OUT = 30;
    public static final int CONNECT_TIME_OUT = 30;
    public static final int WRITE_TIME_OUT = 30;
    private static RetrofitUtils mInstance;

    private RetrofitUtils() {
    }

    public static RetrofitUtils get() {
        if (mInstance == null) {
            synchronized (RetrofitUtils.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Replaced on every okHttpClient call; cookies live in SharedPreferences, so a new jar loads
     * those saved by earlier ones.
     */
    private PersistentCookieJar mPersistentCookieJar;

    private OkHttpClient okHttpClient(Context context) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {

                    @Override
                    public void log(String message) {
                        KLog.d("json++++++++++", message);
                    }
                });

        mPersistentCookieJar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(Library.getInstance().getContext()));

        // Only request/response lines are logged, so passwords and tokens in bodies stay out of the log
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .cookieJar(mPersistentCookieJar)
                .addInterceptor(httpLoggingInterceptor)
                .build();

        return client;
    }

    public Retrofit retrofit(Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient(context))
                .baseUrl(ServiceUrl.SERVICE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }
}
