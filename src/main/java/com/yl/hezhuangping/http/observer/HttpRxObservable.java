package com.yl.hezhuangping.http.observer;

import com.yl.hezhuangping.http.function.HttpResultFunction;
import com.yl.hezhuangping.http.function.ServerResultFunction;
import com.yl.hezhuangping.http.retrofit.HttpResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The chain every request goes through: a refused answer becomes a ServerException, any failure
 * an ApiException, and the result arrives on the main thread.
 */
public class HttpRxObservable {

    public static Observable<Object> getObservable(Observable<HttpResult> apiObservable) {
        return apiObservable
                .map(new ServerResultFunction())
                .onErrorResumeNext(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
