/*
 * Model contract that loads node content items from request parameters passed as a string map
 * rather than as separate arguments.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.data.entity.NodeContentItemBean;

import java.util.List;
import java.util.Map;

public interface IGridColumnModel extends IBaseModel {

    void requestNodeContentList(Context context,Map<String, String> map, ICallback<List<NodeContentItemBean>> callback);
}
