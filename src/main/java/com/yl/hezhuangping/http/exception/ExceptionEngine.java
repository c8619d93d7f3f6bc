/*
 * Maps any error from a request to an ApiException carrying a code and a display message. A server
 * refusal keeps its own message, and its own code when that code is numeric. HTTP failures use the
 * status code, parse, connection and timeout errors get the codes 1001 to 1003 below, and anything
 * else gets 1000.
 */
package com.yl.hezhuangping.http.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns whatever ended a request into an ApiException with a message a user can read: the
 * server's own message for a refused request, a plain sentence for HTTP, network and parse errors.
 */
public class ExceptionEngine {

    public static final int UN_KNOWN_ERROR = 1000;
    public static final int ANALYTIC_SERVER_DATA_ERROR = 1001;
    public static final int CONNECT_ERROR = 1002;
    public static final int TIME_OUT_ERROR = 1003;

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        // The checks run from most to least specific, and the order matters:
        // SocketTimeoutException, ConnectException and UnknownHostException are all IOExceptions,
        // so moving the IOException branch up would swallow them.
        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            ex = new ApiException(serverException, parseCode(serverException.getCode()));
            ex.setMsg(serverException.getMsg());
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The HTTP status, for example 404, becomes the code and is also shown in the message.
            ex = new ApiException(httpException, httpException.code());
            ex.setMsg("网络错误(" + httpException.code() + ")");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ex = new ApiException(e, ANALYTIC_SERVER_DATA_ERROR);
            ex.setMsg("解析错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ApiException(e, CONNECT_ERROR);
            ex.setMsg("连接失败，请检查网络");
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(e, TIME_OUT_ERROR);
            ex.setMsg("网络连接超时");
        } else if (e instanceof IOException) {
            ex = new ApiException(e, CONNECT_ERROR);
            ex.setMsg("网络异常，请稍后重试");
        } else {
            ex = new ApiException(e, UN_KNOWN_ERROR);
            ex.setMsg("未知错误");
        }
        return ex;
    }

    /**
     * For example "401" gives 401, while "abc", "" or null fall back to UN_KNOWN_ERROR, 1000.
     */
    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return UN_KNOWN_ERROR;
        }
    }
}
