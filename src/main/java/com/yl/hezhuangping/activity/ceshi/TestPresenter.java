/*
 * Sends one auth_play request built from fixed credentials and the view's phone identifier. It
 * writes a log line on success and ignores errors.
 */
package com.yl.hezhuangping.activity.ceshi;

import android.util.Log;

import com.yl.hezhuangping.http.Api;
import com.yl.hezhuangping.http.retrofit.HttpResult;
import com.yl.library.rx.RxSubscriber;

public class TestPresenter extends ITestContract.TestPresenter {
    private ITestContract.ITestView iTestView;
    private static final String TAG = "TestPresenter";
    public TestPresenter(ITestContract.ITestView iTestView) {
        super(iTestView);
        this.iTestView = iTestView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void login() {
        addRx2Destroy(new RxSubscriber<HttpResult>(Api.auth_play("13800000000",
                "PASSWORD_PLACEHOLDER", iTestView.getPhoneIMEI())) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                // The response body is not read; success produces only this log entry.
                Log.e(TAG, "_onNext: " );
            }
            @Override
            protected void _onError(String message) {

            }
        });
    }
}
