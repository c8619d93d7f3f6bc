/*
 * Region model contract that loads region data for a town or street id, flag and type, and answers
 * through a UserManagerPresenter callback.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.activity.user.UserManagerPresenter;

public interface IRepeatModel extends IBaseModel {

    void requestRegionData(Context context, String flag, String token, String townStreetID, String type,
                           UserManagerPresenter.IRegionDataCallBack callBack);
}
