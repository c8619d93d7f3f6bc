/*
 * View contract exposing one call, which shows a message string as a toast.
 */
package com.yl.hezhuangping.data;

/**
 * V
 */
public interface IBaseView {

    void showToast(String message);
}
