/*
 * Model contract whose requestAddNode call loads ColumnManagerEntity items for a token and region,
 * delivered through a callback.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.data.entity.ColumnManagerEntity;

import java.util.List;

public interface IColumnManagerModel extends IBaseModel {
    void requestAddNode(Context context, String token, String regionId, ICallback<List<ColumnManagerEntity>> callback);
}
