/*
 * Fetches the data behind a header-plus-list screen: banner items, a navigation menu, a page of
 * bottom news items, and a click count that is sent without waiting for the outcome. Each method
 * builds request parameters and hands the observable to the inherited request. It then parses the
 * JSON string it gets back into entities before calling the caller's callback. The menu and news
 * replies are also written to the local database through DBHelper before the caller is told, so
 * the cache already holds the new data when the callback runs. Failures from the network layer are
 * passed on unchanged.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.yl.hezhuangping.ItemsBeanDao;
import com.yl.hezhuangping.data.IBaseHeadRecyclerModel;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.BannerEntity;
import com.yl.hezhuangping.data.entity.ItemsBean;
import com.yl.hezhuangping.data.entity.JournalismEntity;
import com.yl.hezhuangping.data.entity.NavigationMenuEntity;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.http.exception.ExceptionEngine;
import com.yl.hezhuangping.http.retrofit.HttpResult;
import com.yl.hezhuangping.utils.JsonHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseHeadRecyclerModel extends BaseModel implements IBaseHeadRecyclerModel {
    private static final String TAG = "BaseHeadRecyclerModel";

    @Override
    public void requestGetBanner(Context context, String nodeCode, String token, String regionId, String conType, String page, String pageSize, ICallback<List<BannerEntity>> callback) {
        // Keys are passed to getNodeContentList by these exact names, including the uppercase
        // "TOKEN" next to the camel-case keys.
        Map<String, String> map = new HashMap<>();
        map.put("TOKEN", token);
        map.put("nodeCode", nodeCode);
        map.put("conType", conType);
        map.put("regionId", regionId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        Observable<HttpResult> observable = ServiceUrl.getUserApi(context).getNodeContentList(map);
        // Passing false keeps the loading dialog hidden for this background fetch.
        request(context, observable, false, new ICallback<String>() {
            @Override
            public void onSuccess(String responseInfo) {

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseInfo);
                    // Only the "items" array of the reply object is parsed. If that key is
                    // missing, a JSONException is thrown and the catch block reports it through
                    // onFail.
                    String nodeBeanObj = jsonObject.getJSONArray("items").toString();
                    List<BannerEntity> list = JsonHelper.getList(nodeBeanObj, new TypeToken<List<BannerEntity>>() {
                    });
                    // An empty banner list calls neither onSuccess nor onFail, so the caller gets
                    // no reply at all in that case.
                    if (list.size() > 0) {
                        callback.onSuccess(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // ExceptionEngine turns the exception into a message, so the caller receives a
                    // message string rather than the exception itself.
                    callback.onFail(ExceptionEngine.handleException(e).getMsg());
                }
            }

            @Override
            public void onFail(Object errorMsg) {
                callback.onFail(errorMsg);
            }
        });
    }

    @Override
    public void requestNavigationMenu(Context context, String token, String regionId, String nodeId, ICallback<List<NavigationMenuEntity>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("TOKEN", token);
        map.put("nodeId", nodeId);
        map.put("regionId", regionId);
        Observable<HttpResult> observable = ServiceUrl.getUserApi(context).getNodeList(map);
        request(context, observable, false, new ICallback<String>() {
            @Override
            public void onSuccess(String responseInfo) {
                // Here the reply body itself is the JSON array, unlike the banner call, which
                // reads the list from "items".
                List<NavigationMenuEntity> list = JsonHelper.getList(responseInfo, new TypeToken<List<NavigationMenuEntity>>() {
                });
                // Each entry is stamped with the requesting nodeId, which overwrites whatever
                // value the parsed entry carried.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setNodeId(nodeId);
                }
                // The whole menu table is cleared before the insert, so the cache keeps only the
                // latest menu, whichever node it was fetched for.
                DBHelper.getInstance(context).getNavigationMenuEntityDao().deleteAll();
                DBHelper.getInstance(context).getNavigationMenuEntityDao().insertInTx(list);
                callback.onSuccess(list);
            }

            @Override
            public void onFail(Object errorMsg) {
                callback.onFail(errorMsg);
            }
        });
    }

    @Override
    public void requestBottomJournalism(Context context, String token, String regionId, String nodeCode, String page, String pageSize, ICallback<JournalismEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("TOKEN", token);
        map.put("regionId", regionId);
        map.put("nodeCode", nodeCode);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // flag and conType are fixed here, whereas requestGetBanner takes conType from its caller.
        map.put("flag", "yes");
        map.put("conType", "app");
        Observable<HttpResult> observable = ServiceUrl.getUserApi(context).getNodeContentList(map);
        request(context, observable, false, new ICallback<String>() {
            @Override
            public void onSuccess(String responseInfo) {
                JournalismEntity journalismEntity = JsonHelper.getObject(responseInfo, JournalismEntity.class);
                List<ItemsBean> list = journalismEntity.getItems();
                for (int i = 0; i < list.size(); i++) {
                    ItemsBean itemsBean = list.get(i);
                    // This is an upsert by id: an existing row with the same id is deleted and the
                    // new item is inserted, so fetching the same page again replaces cached items
                    // rather than duplicating them. Each item costs one query and up to two
                    // writes.
                    ItemsBean itemsBeanTemp = DBHelper.getInstance(context).getItemsBeanDao().queryBuilder().where(ItemsBeanDao.Properties.Id.eq(itemsBean.getId())).unique();
                    if (itemsBeanTemp != null) {
                        DBHelper.getInstance(context).getItemsBeanDao().delete(itemsBeanTemp);
                    }
                    DBHelper.getInstance(context).getItemsBeanDao().insertInTx(itemsBean);
                }
                // The whole parsed entity, not just its items, goes to the caller, so any other
                // parsed fields stay available.
                callback.onSuccess(journalismEntity);

            }

            @Override
            public void onFail(Object errorMsg) {
                callback.onFail(errorMsg);
            }
        });
    }

    @Override
    public void requestClickNum(Context context, String token, String contentId) {
        // Both callback bodies are empty, so the result and any error are dropped and the caller
        // never learns the outcome.
        Observable<HttpResult> observable = ServiceUrl.getUserApi(context).getUpdateClick(token, contentId);
        request(context, observable, false, new ICallback<String>() {
            @Override
            public void onSuccess(String responseInfo) {

            }

            @Override
            public void onFail(Object errorMsg) {

            }
        });
    }


}
