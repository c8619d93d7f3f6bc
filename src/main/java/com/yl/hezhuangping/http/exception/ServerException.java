/*
 * Unchecked exception that carries a server status and a message. getCode reports "0" when the
 * status is null or empty.
 */
package com.yl.hezhuangping.http.exception;

import android.text.TextUtils;

public class ServerException extends RuntimeException {
    private String status;
    private String msg;

    public ServerException(String status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public String getCode() {
        return TextUtils.isEmpty(status)?"0":status;
    }

    public String getMsg() {
        return msg;
    }
}
