package com.yl.hezhuangping.http.exception;

/**
 * A failed request as the screens see it: a code and the message they show.
 */
public class ApiException extends Exception {

    private final int code;
    private String msg;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.msg = throwable.getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
