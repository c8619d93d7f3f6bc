/*
 * Holds in-flight subscriptions in one shared map keyed by tag, which HttpRxObserver fills, clears
 * and cancels. Adding under an existing tag replaces the old Disposable without disposing it.
 */
package com.yl.hezhuangping.http.retrofit;

import android.support.v4.util.ArrayMap;

import io.reactivex.disposables.Disposable;

public class RxActionManager implements IRxActionManager<Object> {

    private static RxActionManager mInstance;
    private ArrayMap<Object, Disposable> mMaps = new ArrayMap<>();

    public static RxActionManager getInstance() {
        if (mInstance == null) {
            synchronized (RxActionManager.class) {
                if (mInstance == null) {
                    mInstance = new RxActionManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void add(Object tag, Disposable disposable) {
        mMaps.put(tag, disposable);
    }

    @Override
    public void remove(Object tag) {
        if (!mMaps.isEmpty()) {
            mMaps.remove(tag);
        }
    }

    @Override
    public void cancel(Object tag) {
        // An empty map or unknown tag returns quietly; otherwise a live Disposable is disposed,
        // and the entry is removed either way.
        if (mMaps.isEmpty()) {
            return;
        }
        if (mMaps.get(tag) == null) {
            return;
        }
        if (!mMaps.get(tag).isDisposed()) {
            mMaps.get(tag).dispose();
        }
        mMaps.remove(tag);
    }

    public boolean isDisposed(Object tag) {
        // A tag with no entry counts as disposed, including one removed by HttpRxObserver after a
        // value.
        if (mMaps.isEmpty()) {
            return true;
        }
        if (mMaps.get(tag) == null) {
            return true;
        }
        return mMaps.get(tag).isDisposed();
    }
}
