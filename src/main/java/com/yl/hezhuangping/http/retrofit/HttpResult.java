package com.yl.hezhuangping.http.retrofit;

/**
 * The envelope of every answer: code "0" is success, msg the server's message, data any JSON.
 * Field names are the JSON keys, since Retrofit's Gson converter fills them.
 */
public class HttpResult {

    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return msg;
    }

    public void setMessage(String message) {
        this.msg = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
