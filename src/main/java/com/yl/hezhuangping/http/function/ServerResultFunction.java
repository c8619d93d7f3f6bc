package com.yl.hezhuangping.http.function;

import com.google.gson.Gson;
import com.yl.hezhuangping.http.exception.ServerException;
import com.yl.hezhuangping.http.retrofit.HttpResult;

import io.reactivex.functions.Function;

public class ServerResultFunction implements Function<HttpResult, Object> {

    @Override
    public Object apply(HttpResult httpResult) throws Exception {
        if (!httpResult.getCode().equals("0")) {
            throw new ServerException(httpResult.getCode(), httpResult.getMessage());
        }
        return new Gson().toJson(httpResult.getData());
    }
}
