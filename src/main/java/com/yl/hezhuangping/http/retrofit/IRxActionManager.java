/*
 * Keeps Disposables under tags so requests can be dropped or cancelled later.
 */
package com.yl.hezhuangping.http.retrofit;

import io.reactivex.disposables.Disposable;

public interface IRxActionManager<T> {

    void add(T tag, Disposable disposable);

    void remove(T tag);

    void cancel(T tag);
}
