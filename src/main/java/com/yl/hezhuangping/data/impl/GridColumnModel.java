/*
 * Requests a node content list using a parameter map the caller builds, caches each returned item
 * by id, and returns only the item list. Unlike GridColumnChildFragmentModel, which fills the map
 * itself, this model passes the map through untouched.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;

import com.yl.hezhuangping.NodeContentItemBeanDao;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IGridColumnModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.NodeContentEntity;
import com.yl.hezhuangping.data.entity.NodeContentItemBean;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.http.retrofit.HttpResult;
import com.yl.hezhuangping.utils.JsonHelper;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class GridColumnModel extends BaseModel implements IGridColumnModel {

    @Override
    public void requestNodeContentList(final Context context, Map<String, String> map, final ICallback<List<NodeContentItemBean>> callback) {
        Observable<HttpResult> observable = ServiceUrl.getUserApi(context).getNodeContentList(map);
        request(context, observable, false, new ICallback<String>() {
            @Override
            public void onSuccess(String responseInfo) {
                // The reply is an object whose items field holds the list, and only that list
                // reaches the caller.
                final NodeContentEntity nodeEntity = JsonHelper.getObject(responseInfo, NodeContentEntity.class);
                List<NodeContentItemBean> list = nodeEntity.getItems();
                for (int i = 0; i < list.size(); i++) {
                    NodeContentItemBean nodeBean = list.get(i);
                    // Deleting and then inserting per id keeps duplicates out of the cache when
                    // the same item shows up on a later page. An empty items list writes nothing
                    // and returns an empty list.
                    NodeContentItemBean nodeContentItemBeanTemp = DBHelper.getInstance(context).getNodeContentItemBeanDao().queryBuilder().where(NodeContentItemBeanDao.Properties.Id.eq(nodeBean.getId())).unique();
                    if (nodeContentItemBeanTemp != null) {
                        DBHelper.getInstance(context).getNodeContentItemBeanDao().delete(nodeContentItemBeanTemp);
                    }
                    DBHelper.getInstance(context).getNodeContentItemBeanDao().insertInTx(nodeBean);
                }
                callback.onSuccess(nodeEntity.getItems());
            }

            @Override
            public void onFail(Object errorMsg) {
                callback.onFail(errorMsg);
            }
        });

    }
}
