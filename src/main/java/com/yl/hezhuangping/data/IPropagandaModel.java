/*
 * Model contract that loads a node's content list for a region and page size as one
 * NodeContentEntity.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.data.entity.NodeContentEntity;

public interface IPropagandaModel extends IBaseModel{

    void requestNodeList(Context context, String token, String nodeCode, String pageSize, String regionId, ICallback<NodeContentEntity> callback);

}
