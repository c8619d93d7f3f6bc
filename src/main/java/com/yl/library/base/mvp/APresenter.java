package com.yl.library.base.mvp;

import com.yl.library.base.activity.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A presenter for one view. Requests added with addRx2Destroy are disposed in onDestroy, which
 * the view's BaseActivity calls when it is destroyed.
 */
public abstract class APresenter<V extends IView> {
    protected V mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public APresenter(V view) {
        mView = view;
        if (view instanceof BaseActivity) {
            ((BaseActivity<?>) view).setPresenter(this);
        }
    }

    protected void addRx2Destroy(Disposable disposable) {
        disposables.add(disposable);
    }

    public void onDestroy() {
        disposables.dispose();
        mView = null;
    }
}
