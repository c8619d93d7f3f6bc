/*
 * Asynchronous result channel: onSuccess carries the typed result, and onFail carries an untyped
 * failure value.
 */
package com.yl.hezhuangping.data;

public interface ICallback<T> {

    void onSuccess(T t);

    void onFail(Object o);
}
