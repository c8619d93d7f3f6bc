/*
 * Declares a form-encoded POST to the getSMSCode path. It sends phoneNo, serialNo and purpose as
 * form fields and returns the response body as an HttpResult Observable.
 */
package com.yl.hezhuangping.http;

import com.yl.hezhuangping.http.retrofit.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    @FormUrlEncoded
    @POST("/wasuCMS/Interface/getSMSCode")
    Observable<HttpResult> getSMSCodes(@Field("phoneNo") String phoneNo,
                                       @Field("serialNo") String serialNo,
                                       @Field("purpose") String purpose);
}
