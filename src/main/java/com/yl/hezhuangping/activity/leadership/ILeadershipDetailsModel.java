package com.yl.hezhuangping.activity.leadership;

import android.content.Context;

import com.yl.hezhuangping.data.IBaseModel;

public interface ILeadershipDetailsModel extends IBaseModel {
    /**
     * 新增用户浏览记录到redis
     * @param context
     * @param token
     * @param id
     */
    void requestRecordUserBrowsingToRedis(Context context, String token, String id);
}
