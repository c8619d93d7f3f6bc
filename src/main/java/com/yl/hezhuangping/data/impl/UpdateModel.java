/*
 * Validates a password change locally and sends it to the server. On success it stores the new
 * password in the local user row and reports a fixed success message. Checks run in a fixed order
 * and stop at the first failure: phone, old password, length, then whether the two new values
 * match.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;
import android.text.TextUtils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IUpdateModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.http.ServiceUrl;

public class UpdateModel extends BaseModel implements IUpdateModel {

    @Override
    public void requestUpdatePass(Context context, String usedPassValue, String newPassValue, String againPassValue, String phoneEditValue, String token, ICallback<String> callback) {
        // An empty phone is reported before any password check, so its message wins when several
        // fields are blank.
        if (TextUtils.isEmpty(phoneEditValue)) {
            callback.onFail(context.getString(R.string.linAn_registered_phone_null));
        } else if (TextUtils.isEmpty(usedPassValue)) {
            callback.onFail(context.getString(R.string.linAn_update_used_pass_null));
        } else if (newPassValue.length() < 6 || againPassValue.length() > 20) {
            callback.onFail(context.getString(R.string.linAn_update_pass_tips));
        } else if (!newPassValue.equals(againPassValue)) {
            callback.onFail(context.getString(R.string.linAn_update_tow_pass_agreement));
        } else {
            request(context, ServiceUrl.getUserApi(context).updatePassword(usedPassValue, newPassValue,againPassValue,phoneEditValue,token),
                    true, new ICallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            //更新本地保存的用户数据
                            UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
                            // Runs only after the server accepts the change, so the saved password
                            // always matches what the server took.
                            userEntity.setUserPass(newPassValue);
                            DBHelper.getInstance(context).getUserDao().update(userEntity);

                            // The server reply is replaced by a fixed success string.
                            callback.onSuccess(context.getString(R.string.linAn_user_info_update_success));
                        }

                        @Override
                        public void onFail(Object error) {
                            callback.onFail(error);
                        }
                    });
        }

    }
}
