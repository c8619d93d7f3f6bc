package com.yl.hezhuangping.adapter;

import com.yl.hezhuangping.data.IBaseView;

/**
 * type is the index of the player slot to use; position is the item's adapter position.
 */
public interface IBottomJournalismAdapterView extends IBaseView {
    /**
     * 播放视频
     * @param playUrl 视频播放链接
     * @param type 视频所在的播放位置
     * @param position 播放视频ListView 的位置
     */
    void playVideo(String playUrl, int type, int position);
}
