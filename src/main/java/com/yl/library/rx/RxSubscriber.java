package com.yl.library.rx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Subscribes to the given request at once and delivers its answer or its error message on the main
 * thread; disposing it drops the answer.
 */
public abstract class RxSubscriber<T> implements Disposable {
    private final Disposable disposable;

    public RxSubscriber(Observable<T> observable) {
        disposable = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) {
                _onNext(t);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                _onError(throwable.getMessage() == null ? throwable.toString() : throwable.getMessage());
            }
        });
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
