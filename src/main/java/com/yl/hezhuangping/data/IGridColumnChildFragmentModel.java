/*
 * Model contract for loading one page of a node's content for a region, with an isNews flag and a
 * content type, delivered as one NodeContentEntity.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.data.entity.NodeContentEntity;

public interface IGridColumnChildFragmentModel extends IBaseModel {

    void requestMainGridFragmentSon(Context context, boolean isNews, String token,String regionId,
                                             String nodeCode, String pageIndex, String conType,ICallback<NodeContentEntity> callback);

}
