/*
 * Asks the server for update information. It passes the raw reply string, or the failure, straight
 * to the caller.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;
import android.util.Log;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.ISettingModel;
import com.yl.hezhuangping.http.ServiceUrl;

public class SettingModel extends BaseModel implements ISettingModel {
    private static final String TAG = "SettingModel";

    @Override
    public void requestDetectionUpdate(Context context,  ICallback<String> callback) {
        request(context, ServiceUrl.getUserApi(context).detectionUpdate(), true,
                new ICallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The answer is logged and handed on.
                        Log.e(TAG, "onSuccess: " + data);
                        // The reply is not parsed here, so the caller must interpret its format.
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFail(Object error) {
                        callback.onFail(error);
                    }
                });
    }
}
