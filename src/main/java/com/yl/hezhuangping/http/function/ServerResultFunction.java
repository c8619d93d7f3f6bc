/*
 * Unwraps an HttpResult into its payload. Any code other than "0" throws a ServerException with
 * that code and message, and otherwise the data is returned as JSON text.
 */
package com.yl.hezhuangping.http.function;

import com.google.gson.Gson;
import com.yl.hezhuangping.http.exception.ServerException;
import com.yl.hezhuangping.http.retrofit.HttpResult;

import io.reactivex.functions.Function;

public class ServerResultFunction implements Function<HttpResult, Object> {

    @Override
    public Object apply(HttpResult httpResult) throws Exception {
        // getCode must not be null here, because equals is called on it. Example: code "0" with
        // map data {a=1} returns the string {"a":1}.
        if (!httpResult.getCode().equals("0")) {
            throw new ServerException(httpResult.getCode(), httpResult.getMessage());
        }
        // Data already held as JSON text is handed on as it is.
        return httpResult.getData() instanceof String ? httpResult.getData() : new Gson().toJson(httpResult.getData());
    }
}
