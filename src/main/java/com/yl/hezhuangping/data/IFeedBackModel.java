/*
 * Model contract that submits feedback text with contact details and reports a string result.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

public interface IFeedBackModel extends IBaseModel {

    void requestFeedBack(Context context, String content, String contact, ICallback<String> callback);
}
