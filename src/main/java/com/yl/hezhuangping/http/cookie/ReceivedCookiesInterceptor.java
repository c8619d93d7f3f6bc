/*
 * OkHttp interceptor that passes each request down the chain unchanged and returns the response it
 * gets back without reading or altering it.
 */
package com.yl.hezhuangping.http.cookie;

import android.content.Context;

import com.yl.hezhuangping.spf.SpfHelper;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ReceivedCookiesInterceptor implements Interceptor{
    private ConcurrentHashMap<String, String> cookieMap;

    private SpfHelper spfHelper;

    public ReceivedCookiesInterceptor(Context context) {
        if (spfHelper == null) {
            spfHelper = SpfHelper.getSpfHelper(context);
        }
        cookieMap = new ConcurrentHashMap<>();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // proceed runs the rest of the chain, including the network call, and any IOException it
        // throws propagates to the caller.
        Response response = chain.proceed(request);

        return response;
    }
}
