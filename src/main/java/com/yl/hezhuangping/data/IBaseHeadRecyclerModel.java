/*
 * Declares the data calls a list screen with a header makes: a click count for one content item,
 * banners, navigation menu entries and a paged news list. Each is asynchronous, and all but the
 * click count deliver their result through an ICallback.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.data.entity.BannerEntity;
import com.yl.hezhuangping.data.entity.JournalismEntity;
import com.yl.hezhuangping.data.entity.NavigationMenuEntity;

import java.util.List;

public interface IBaseHeadRecyclerModel extends IBaseModel {

    /**
     * Takes no callback, so callers get no result or failure back from it.
     */
    void requestClickNum(Context context, String token, String contentId);

    void requestGetBanner(Context context, String nodeCode, String token, String regionId,
                          String conType, String page, String pageSize, ICallback<List<BannerEntity>> callback);

    void requestNavigationMenu(Context context, String token, String regionId,
                               String nodeId, ICallback<List<NavigationMenuEntity>> callback);

    void requestBottomJournalism(Context context, String token, String regionId,
                                 String nodeCode, String page, String pageSize, ICallback<JournalismEntity> callback);

}
