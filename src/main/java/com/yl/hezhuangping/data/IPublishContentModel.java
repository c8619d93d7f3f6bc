/*
 * Model contract for published content: it loads a paged list of PublishContentBean items, and it
 * deletes one item given its content id, node id and status.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.data.entity.PublishContentBean;

import java.util.List;

public interface IPublishContentModel extends IBaseModel {

    void requestPublishContent(Context context, String token, String nodeCode, String pageSize, String page, ICallback<List<PublishContentBean>> callback);

    void requestContentDelete(Context context, String token, String contentId, String nodeId,String status, ICallback<String> callback);

}
