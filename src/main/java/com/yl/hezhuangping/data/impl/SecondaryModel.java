/*
 * Requests the content list for a node in a region, sending the token, region id and node id as a
 * string map. It returns the parsed list of SecondaryEntity, and failures pass through unchanged.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.ISecondaryModel;
import com.yl.hezhuangping.data.entity.SecondaryEntity;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.utils.JsonHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondaryModel extends BaseModel implements ISecondaryModel {

    @Override
    public void requestMonitorList(Context context, String token, String regionId, String nodeId, ICallback<List<SecondaryEntity>> callback) {
        // The keys are the field names the request sends. "TOKEN" is upper case, unlike the other
        // two.
        Map<String, String> map = new HashMap<>();
        map.put("TOKEN", token);
        map.put("regionId", regionId);
        map.put("nodeId", nodeId);
        request(context, ServiceUrl.getUserApi(context).getNodeContentList(map), false,
                new ICallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The anonymous TypeToken subclass carries the generic element type, so
                        // the reply can be read as SecondaryEntity items.
                        List<SecondaryEntity> secondaryEntityList = JsonHelper.getList(data, new TypeToken<List<SecondaryEntity>>() {
                        });
                        callback.onSuccess(secondaryEntityList);
                    }

                    @Override
                    public void onFail(Object error) {
                        callback.onFail(error);
                    }
                });

    }
}
