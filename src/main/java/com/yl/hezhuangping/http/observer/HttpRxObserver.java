/*
 * Base RxJava observer for HTTP calls: it records its subscription in RxActionManager under a tag
 * so cancel() can dispose it, drops the entry when a value or error arrives, and passes subclasses
 * onStart, onSuccess and an ApiException-only onError.
 */
package com.yl.hezhuangping.http.observer;

import android.text.TextUtils;

import com.yl.hezhuangping.http.exception.ApiException;
import com.yl.hezhuangping.http.exception.ExceptionEngine;
import com.yl.hezhuangping.http.retrofit.RxActionManager;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class HttpRxObserver<T> implements Observer<T>, IHttpRequestListener {

    private String mTag;

    public HttpRxObserver(String tag) {
        this.mTag = tag;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // A null or empty tag skips registration, which leaves cancel() with nothing to dispose.
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManager.getInstance().add(mTag, d);
        }
        onStart(d);
    }

    @Override
    public void onNext(@NonNull T data) {
        // The entry is dropped on the first value, so for streams with several items cancel()
        // afterwards no longer disposes anything.
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManager.getInstance().remove(mTag);
        }
        onSuccess(data);
    }

    protected abstract void onStart(Disposable d);

    protected abstract void onSuccess(T data);

    @Override
    public void onError(@NonNull Throwable e) {
        RxActionManager.getInstance().remove(mTag);
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else {
            // Other throwables are wrapped with UN_KNOWN_ERROR, so subclasses only handle
            // ApiException.
            onError(new ApiException(e, ExceptionEngine.UN_KNOWN_ERROR));
        }
    }

    protected abstract void onError(ApiException e);

    @Override
    public void onComplete() {

    }

    @Override
    public void cancel() {
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManager.getInstance().cancel(mTag);
        }

    }
}
