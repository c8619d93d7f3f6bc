/*
 * Base contract that the model interfaces extend: it collects RxJava disposables so pending work
 * can be cancelled together, and runs a shared request whose result comes back as a string.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.http.retrofit.HttpResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public interface IBaseModel {

    void addDisposable(Disposable disposable);

    void unDisposable();

    /**
     * 公用请求
     */
    void request(Context context,
                 Observable<HttpResult> observable,
                 boolean isLoading,
                 ICallback<String> callback);

}
