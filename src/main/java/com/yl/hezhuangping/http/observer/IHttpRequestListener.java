/*
 * Lets callers abort an HTTP request still in progress.
 */
package com.yl.hezhuangping.http.observer;

public interface IHttpRequestListener {

    /**
     * 取消请求
     *
     */
    void cancel();
}
