/*
 * Error-resume function for Rx chains. It maps any upstream Throwable through ExceptionEngine and
 * emits the result as an error Observable of the same element type.
 */
package com.yl.hezhuangping.http.function;

import com.yl.hezhuangping.http.exception.ExceptionEngine;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class HttpResultFunction<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(@NonNull Throwable e) throws Exception {
        return Observable.error(ExceptionEngine.handleException(e));
    }
}
