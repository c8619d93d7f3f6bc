/*
 * Reads the stored user's token, fetches the profile from the server and copies the returned photo
 * and name into the stored user row. It then hands the presenter a display name and a photo URL.
 * The display name falls back from name to nick name to phone. Failures are ignored, so the
 * presenter is called only on success.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;
import android.text.TextUtils;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IPersonalModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.fragment.personal.PersonalPresenter;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.utils.JsonHelper;

public class PersonalModel extends BaseModel implements IPersonalModel {

    @Override
    public void requestInitData(Context context, PersonalPresenter.IPersonalInitDataCallBack callback) {
        //获取用户信息
        UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
        // The token comes from the local user row, so a stored user must exist before this call.
        request(context, ServiceUrl.getUserApi(context).getUserInfo(userEntity.getToken()), false,
                new ICallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        UserEntity userEntity1 = JsonHelper.getObject(data, UserEntity.class);

                        // Re-reads the stored row inside the callback and overwrites only photo
                        // and name, so all other local fields keep their stored values.
                        UserEntity userEntity2 = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
                        userEntity2.setPhoto(userEntity1.getPhoto());
                        userEntity2.setName(userEntity1.getName());

                        //更新本地保存数据
                        DBHelper.getInstance(context).getUserDao().update(userEntity2);

                        String displayName = userEntity2.getName();
                        String nickName = userEntity2.getNickName();
                        String phone = userEntity2.getPhone();

                        // Example: with an empty name and a set nick name, the nick name is shown.
                        // With both empty, the phone is shown, and it may itself be empty.
                        if (TextUtils.isEmpty(displayName)) {
                            if (!TextUtils.isEmpty(nickName)) {
                                displayName = nickName;
                            } else {
                                displayName = phone;
                            }
                        }

                        String userIVUrl = userEntity2.getPhoto();

                        callback.initData(displayName, userIVUrl);

                    }

                    // A failure does nothing, and the presenter gets no callback.
                    @Override
                    public void onFail(Object error) {

                    }
                });
    }
}
