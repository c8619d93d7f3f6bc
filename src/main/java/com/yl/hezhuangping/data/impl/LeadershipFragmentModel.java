/*
 * Loads the leadership list for the current user's region and pushes it straight into the view
 * given at construction, rather than through a callback. The token and region are read from the
 * stored user row, so a user must be stored before obtainLeadership runs. Failures reach the view
 * as toast text.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.ILeadershipFragmentModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.LeadershipEntity;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.fragment.leader.ILeadershipFragmentView;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.http.retrofit.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class LeadershipFragmentModel extends BaseModel implements ILeadershipFragmentModel {
    private ILeadershipFragmentView iLeadershipFragmentView;
    private Context context;

    /**
     * Both the context and the view are kept for the model's lifetime, and results go directly to
     * the view.
     */
    public LeadershipFragmentModel(Context context, ILeadershipFragmentView iLeadershipFragmentView) {
        this.context = context;
        this.iLeadershipFragmentView = iLeadershipFragmentView;
    }

    @Override
    public void obtainLeadership() {
        iLeadershipFragmentView.getNodeId();
        // A stored user is required here, because its token and region are read with no null
        // check.
        UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
        String token = userEntity.getToken();
        String regionId = userEntity.getRegionId();
        Observable<HttpResult> observable = ServiceUrl.getUserApi(context).postLeaderData(token,regionId);
        request(context, observable, false, new ICallback<String>() {
            @Override
            public void onSuccess(String responseInfo) {
                // The reply is parsed with a plain Gson as a JSON array, rather than through
                // JsonHelper.
                Gson gson = new Gson();
                List<LeadershipEntity> list = gson.fromJson(responseInfo, new TypeToken<List<LeadershipEntity>>() {
                }.getType());
                iLeadershipFragmentView.updateList(list);
            }

            @Override
            public void onFail(Object errorMsg) {
                iLeadershipFragmentView.showToast(errorMsg.toString());
            }
        });
    }
}
