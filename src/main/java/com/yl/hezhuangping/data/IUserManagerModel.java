/*
 * User profile model: reads the stored user from the local database, updates profile and street
 * fields, and uploads a new avatar from a file path. It also inherits region data loading.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.data.entity.UserEntity;

public interface IUserManagerModel extends IRepeatModel {

    void requestDBUserData(Context context, ICallback<UserEntity> callback);


    /**
     * isStart is passed alongside the profile fields; its effect lies in the implementation.
     */
    void requestUpdateRegionData(Context context, String token, String userID, String name,
                                 String nickName, String gender, String birthDate, String streetName,
                                 String streetID, boolean isStart, ICallback<String> callback);


    void requestUpdateUserAvatar(Context context, String path, ICallback<String> callback);

}
