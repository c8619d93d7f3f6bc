package com.yl.hezhuangping.adapter;

import com.yl.hezhuangping.data.IBaseModel;

/**
 * type and position are passed through so the result can be matched to the right player.
 */
public interface IBottomJournalismModule extends IBaseModel {

    /**
     * 获取播放路径
     * @param position 播放的位置
     * @param videoId 视屏ID
     * @param title 标题
     * @param type 视频所在的播放位置
     */
    void obtainPlayUrl(int position, String videoId, String title, int type);
}
