/*
 * Shared base for the data models. request subscribes to an Rx observable of HttpResult through
 * HttpRxObservable, can show a loading dialog while it waits, and reports the outcome to an
 * ICallback as a string. Each subscription is collected in a CompositeDisposable, so unDisposable
 * can cancel all of a model's pending requests at once.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;

import com.yl.hezhuangping.data.IBaseModel;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.http.exception.ApiException;
import com.yl.hezhuangping.http.observer.HttpRxObservable;
import com.yl.hezhuangping.http.observer.HttpRxObserver;
import com.yl.hezhuangping.http.retrofit.HttpResult;
import com.yl.hezhuangping.widget.loading.QMUITipDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BaseModel implements IBaseModel {
    /**
     * Tag handed to each HttpRxObserver created by request.
     */
    private static final String API_BASE_MODEL_TAG = "api_base_model_tag";
    /**
     * 实现了Disposable接口，
     * 可以通过add来添加一个Disposable，又可以通过remove，delete，dispose方法来解除注册关系。
     * CompositeDisposable是一个Disposable的容器，可以容纳多个Disposable。当调用dispose方法时，则会把容器中所有元素都dispose。注意，这时的容器虽然没有了Disposable，但仍然可以add新的Disposable
     */
    private CompositeDisposable mCompositeDisposable;


    @Override
    public void request(final Context context, Observable<HttpResult> observable, final boolean isLoading, final ICallback<String> callback) {
        // The dialog is shown in onStart and dismissed in both onError and onSuccess, so a shown
        // dialog is closed whichever way the request ends.
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>(API_BASE_MODEL_TAG) {
            @Override
            protected void onStart(Disposable d) {
                if (isLoading) {
                    QMUITipDialog.getTipLoading(context).show();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (isLoading) {
                    QMUITipDialog.tipLoadingDismiss();
                }
                callback.onFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object responseInfo) {
                if (isLoading) {
                    QMUITipDialog.tipLoadingDismiss();
                }
                // The response object is passed on through toString, and the subclasses in this
                // package then parse that string as JSON.
                callback.onSuccess(responseInfo.toString());
            }
        };

        HttpRxObservable
                .getObservable(observable)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(httpRxObserver);


    }

    /**
     * 添加Disposable
     */
    @Override
    public void addDisposable(Disposable disposable) {
        // Adding to a disposed CompositeDisposable disposes the added item at once, so a fresh
        // container is created after unDisposable. This lets a model keep sending requests after
        // it has been disposed.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void unDisposable() {
        // If no request was ever made, this does nothing. After it runs, the next addDisposable
        // starts a new container.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }
}
