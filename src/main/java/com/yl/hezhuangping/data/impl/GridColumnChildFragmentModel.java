/*
 * Loads one page of node content for a grid column's child fragment and caches each returned item
 * in the local NodeContentItemBean table. It then passes the whole parsed entity to the caller.
 * The cache writes happen before the callback, so anything that reads the table after the callback
 * sees the new page.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;

import com.yl.hezhuangping.NodeContentItemBeanDao;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IGridColumnChildFragmentModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.NodeContentEntity;
import com.yl.hezhuangping.data.entity.NodeContentItemBean;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.http.retrofit.HttpResult;
import com.yl.hezhuangping.utils.JsonHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridColumnChildFragmentModel extends BaseModel implements IGridColumnChildFragmentModel {
    @Override
    public void requestMainGridFragmentSon(final Context context, boolean isNews, String token, String regionId, String nodeCode, String pageIndex, String conType, final ICallback<NodeContentEntity> callback) {
        // No pageSize is sent; only page selects which slice is returned.
        Map<String, String> map = new HashMap<>();
        map.put("TOKEN", token);
        map.put("regionId", regionId);
        map.put("nodeCode", nodeCode);
        map.put("page", pageIndex);
        map.put("conType", conType);
        // The content_flag key is added only when isNews is true; otherwise it is left out
        // entirely rather than sent empty.
        if (isNews) {// app新闻模块
            map.put("content_flag", "is_news");
        }
        Observable<HttpResult> observable = ServiceUrl.getUserApi(context).postNodeContents(map);
        request(context, observable, false, new ICallback<String>() {
            @Override
            public void onSuccess(String responseInfo) {
                NodeContentEntity nodeContentEntity = JsonHelper.getObject(responseInfo, NodeContentEntity.class);
                List<NodeContentItemBean> list = nodeContentEntity.getItems();
                for (int i = 0; i < list.size(); i++) {
                    NodeContentItemBean nodeBean = list.get(i);
                    // This is the same upsert by id as in GridColumnModel: a cached row with the
                    // same id is removed before the fresh item is inserted, so each id is stored
                    // at most once.
                    NodeContentItemBean nodeContentItemBeanTemp = DBHelper.getInstance(context).getNodeContentItemBeanDao().queryBuilder().where(NodeContentItemBeanDao.Properties.Id.eq(nodeBean.getId())).unique();
                    if (nodeContentItemBeanTemp != null) {
                        DBHelper.getInstance(context).getNodeContentItemBeanDao().delete(nodeContentItemBeanTemp);
                    }
                    DBHelper.getInstance(context).getNodeContentItemBeanDao().insertInTx(nodeBean);
                }
                // The caller receives the full entity, and its items are already cached at this
                // point.
                callback.onSuccess(nodeContentEntity);
            }

            @Override
            public void onFail(Object errorMsg) {
                callback.onFail(errorMsg);
            }
        });

    }
}
