package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.data.entity.BannerEntity;
import com.yl.hezhuangping.data.entity.JournalismEntity;
import com.yl.hezhuangping.data.entity.NavigationMenuEntity;

import java.util.List;

/**
 * Data contract for screens that show a header above a recycler list.
 */
public interface IBaseHeadRecyclerModel extends IBaseModel {

    /**
     * There is no callback, so the caller never learns whether the click was recorded.
     */
    void requestClickNum(Context context, String articleId, String type);

    void requestGetBanner(Context context, String nodeId, String userId, String token,
                          String token_valid, String columnType, String type, ICallback<List<BannerEntity>> callback);

    void requestNavigationMenu(Context context, String userId, String nodeId,
                               String token, ICallback<List<NavigationMenuEntity>> callback);

    /**
     * pageNum is a String, not an int, so convert it before calling.
     */
    void requestBottomJournalism(Context context, String userId, String nodeId,
                                 String token, String pageNum, String type, ICallback<JournalismEntity> callback);

}
