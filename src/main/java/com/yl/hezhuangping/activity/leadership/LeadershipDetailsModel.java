/*
 * Sends one browsing record for a leadership entry through the user API and logs the reply; a
 * failed request is ignored.
 */
package com.yl.hezhuangping.activity.leadership;

import android.content.Context;
import android.util.Log;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.impl.BaseModel;
import com.yl.hezhuangping.http.ServiceUrl;

public class LeadershipDetailsModel extends BaseModel implements ILeadershipDetailsModel {
    private static final String TAG = "LeadershipDetailsModel";

    @Override
    public void requestRecordUserBrowsingToRedis(Context context, String token, String id) {
        // Posts the token and entry id, plus the fixed arguments "app" and "leader", through
        // BaseModel.request; the false flag is passed through unchanged.
        request(context, ServiceUrl.getUserApi(context)
                .postUserBrowsingToRedis(token, id, "app", "leader"), false, new ICallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "onSuccess: " + result);
            }

            // Left empty, so a failed record has no effect on the details screen.
            @Override
            public void onFail(Object object) {
            }
        });
    }
}
