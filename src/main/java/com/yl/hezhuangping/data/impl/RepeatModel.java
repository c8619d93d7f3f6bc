/*
 * Fetches region data for a town or street id, replaces the whole local town-street table with the
 * result, and returns the list with the caller's flag passed back unchanged. An empty street id
 * fails locally and sends no request. ThirdModel and UserManagerModel extend this class and reuse
 * this request.
 */
package com.yl.hezhuangping.data.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.activity.user.UserManagerPresenter;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IRepeatModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.TownStreet;
import com.yl.hezhuangping.http.ServiceUrl;

import java.util.List;

public class RepeatModel extends BaseModel implements IRepeatModel {

    @Override
    public void requestRegionData(Context context, String flag, String token, String townStreetID, String type, UserManagerPresenter.IRegionDataCallBack callBack) {
        if (TextUtils.isEmpty(townStreetID)) {
            callBack.onFail(context.getString(R.string.linAn_user_not_town_street_check));
        } else {
            request(context, ServiceUrl.getUserApi(context).getRegionData(token, townStreetID,type), true,
                    new ICallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // Parses with Gson directly, using a TypeToken so that the elements
                            // become TownStreet objects.
                            List<TownStreet> townStreetList = new Gson().fromJson(data, new TypeToken<List<TownStreet>>() {
                            }.getType());
                            //保存到数据库中
                            DBHelper.getInstance(context).getTownStreetDao().deleteAll();
                            // deleteAll runs first so the table holds only this reply's rows.
                            // insertInTx then adds them in one transaction, after which the caller
                            // gets the same list.
                            DBHelper.getInstance(context).getTownStreetDao().insertInTx(townStreetList);
                            callBack.onSuccess(flag, townStreetList);
                        }

                        @Override
                        public void onFail(Object error) {
                            callBack.onFail(error);
                        }
                    });
        }
    }
}
