/*
 * Model contract for changing a password: it sends the old, new and repeated new values along with
 * the phone and token.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

public interface IUpdateModel extends IBaseModel{

    void requestUpdatePass(Context context, String usedPassValue, String newPassValue, String againPassValue, String phoneEditValue, String token, ICallback<String> callback);
}
