package com.yl.hezhuangping.http;

import android.content.Context;

import com.yl.hezhuangping.http.retrofit.IApiUtils;
import com.yl.hezhuangping.http.retrofit.RetrofitUtils;

public class ServiceUrl {

    public static String SERVICE_URL = "http://203.0.113.10:8010/";

    private static IApiUtils apiUtils;

    public static IApiUtils getUserApi(Context context) {
        if (apiUtils == null)
            apiUtils = RetrofitUtils.get().retrofit(context).create(IApiUtils.class);
        return apiUtils;
    }

}
