package com.yl.hezhuangping.http;

import android.content.Context;

import com.yl.hezhuangping.http.retrofit.IApiUtils;
import com.yl.hezhuangping.http.retrofit.RetrofitUtils;

public class ServiceUrl {

    /**
     * The system property hezhuangping.service.url points the app at another server, such as the
     * stand-in on this machine.
     */
    public static String SERVICE_URL = System.getProperty("hezhuangping.service.url", "http://203.0.113.10:8010/");

    private static IApiUtils apiUtils;

    public static IApiUtils getUserApi(Context context) {
        if (apiUtils == null)
            apiUtils = RetrofitUtils.get().retrofit(context).create(IApiUtils.class);
        return apiUtils;
    }

}
