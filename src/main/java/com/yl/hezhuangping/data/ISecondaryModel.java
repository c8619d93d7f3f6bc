/*
 * Model contract that loads SecondaryEntity items for a token, region and node id through a
 * callback.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.data.entity.SecondaryEntity;

import java.util.List;

public interface ISecondaryModel extends IBaseModel {

    void requestMonitorList(Context context,String token,String regionId, String nodeId, ICallback<List<SecondaryEntity>> callback);
}
