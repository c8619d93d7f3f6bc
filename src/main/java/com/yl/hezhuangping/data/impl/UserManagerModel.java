/*
 * Manages the stored user's profile. It saves edited profile fields and a chosen street to the
 * server and mirrors them into the local user row. It also reads that row for the caller, and
 * uploads a new avatar and then refreshes the stored photo from the server. The avatar path chains
 * two requests, upload and then profile fetch, and the caller's callback fires once at the end of
 * that chain. Every method works on the single row returned by unique(). Region lookups are
 * inherited from RepeatModel.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IUserManagerModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.utils.ConstantUtils;
import com.yl.hezhuangping.utils.JsonHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserManagerModel extends RepeatModel implements IUserManagerModel {

    @Override
    public void requestUpdateRegionData(Context context, String token, String userID, String name, String nickName, String gender, String birthDate, String streetName, String streetID, boolean isStart, ICallback<String> callback) {
        // The keys are the field names the request sends: nickName goes out as "nickname" and
        // gender as "sex".
        Map<String, String> map = new HashMap<>();
        map.put("TOKEN", token);
        map.put("userId", userID);

        map.put("name", name);
        map.put("nickname", nickName);
        map.put("sex", gender);

        map.put("birthday", birthDate);
        // Example: street "A" with id "5" goes out as regionName "A" and regionId "5" when isStart
        // is true, and as bindRegionName and bindRegionId otherwise.
        map.put(isStart ? "regionName" : "bindRegionName", streetName);
        // isStart picks which fields the street goes into: "regionId" and "regionName" (home
        // region) or "bindRegionId" and "bindRegionName" (bound region).
        if (isStart) {
            map.put("regionId", streetID);
        } else {
            map.put("bindRegionId", streetID);
        }

        request(context, ServiceUrl.getUserApi(context).updateUserInfo(map), false, new ICallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Local fields change only after the server accepts, and they take exactly the
                // values that were sent, so the stored row mirrors the request.
                UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
                userEntity.setName(name);
                userEntity.setNickName(nickName);
                userEntity.setSex(gender);

                userEntity.setBirthday(birthDate);
                if (isStart) {
                    userEntity.setRegionName(streetName);
                    userEntity.setRegionId(streetID);
                } else {
                    // Only the bound-region branch changes the bind status. The home-region branch
                    // leaves the stored status as it was.
                    userEntity.setBindRegionId(streetID);
                    userEntity.setBindRegionName(streetName);
                    // Marks the bound region as set.
                    userEntity.setBindStatus(ConstantUtils.BIND_STATUS);
                }
                //更新本地保存数据
                DBHelper.getInstance(context).getUserDao().update(userEntity);
                // The caller gets a fixed message, not the server reply.
                callback.onSuccess(context.getString(R.string.linAn_user_info_update_success));
            }

            @Override
            public void onFail(Object error) {
                callback.onFail(error);
            }
        });
    }

    @Override
    public void requestDBUserData(Context context, ICallback<UserEntity> callback) {
        UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
        // A missing row is reported as a failure, with an empty string as the error.
        if (userEntity == null) {
            callback.onFail("");
        } else {
            callback.onSuccess(userEntity);
        }
    }

    @Override
    public void requestUpdateUserAvatar(Context context, String fileImage, ICallback<String> callback) {
        // The token and user id come from the stored row, which must exist.
        UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
        String token = userEntity.getToken();
        String userID = userEntity.getId();

        //获取文件
        File file = new File(fileImage);

        // The image goes in the "Filedata" part, next to TOKEN and userId as plain text fields.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("TOKEN", token)
                .addFormDataPart("userId", userID)
                .addFormDataPart("Filedata", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();

        request(context, ServiceUrl.getUserApi(context).uploadUserAvatar(multipartBody), false, new ICallback<String>() {
            @Override
            public void onSuccess(String data) {
                //获取用户信息并覆盖原来数据
                getUserInfo(context, token, callback);
            }

            @Override
            public void onFail(Object error) {
                callback.onFail(error);
            }
        });
    }

    /**
     * Fetches the profile with the given token and copies only the photo into the stored row,
     * leaving the name and other local fields unchanged. On success it reports an empty string.
     */
    private void getUserInfo(Context context, String token, ICallback<String> callback) {
        request(context, ServiceUrl.getUserApi(context).getUserInfo(token), false, new ICallback<String>() {
            @Override
            public void onSuccess(String data) {
                UserEntity userEntity1 = JsonHelper.getObject(data, UserEntity.class);

                UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
                userEntity.setPhoto(userEntity1.getPhoto());

                //更新本地保存数据
                DBHelper.getInstance(context).getUserDao().update(userEntity);
                callback.onSuccess("");
            }

            @Override
            public void onFail(Object error) {
                callback.onFail(error);
            }
        });
    }
}
