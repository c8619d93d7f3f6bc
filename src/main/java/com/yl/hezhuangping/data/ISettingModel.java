/*
 * Settings model whose one call checks for an update and reports a string result.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

public interface ISettingModel extends IBaseModel{

    void requestDetectionUpdate(Context context, ICallback<String> callback);
}
