/*
 * Static entry point over one shared ApiService. auth_play posts the three fields and subscribes
 * on a new thread for each call.
 */
package com.yl.hezhuangping.http;

import com.yl.hezhuangping.http.retrofit.HttpResult;
import com.yl.library.rx.RetrofitUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class Api {


    private static final ApiService API_SERVICE = RetrofitUtils.getInstance().getRetrofit().create(ApiService.class);

    public static Observable<HttpResult> auth_play(String phoneNo, String serialNo, String purpose) {
        return API_SERVICE.getSMSCodes

                (phoneNo, serialNo, purpose).subscribeOn(Schedulers.newThread());
    }
}
