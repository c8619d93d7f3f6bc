/*
 * Defines the contract between the video playback screen and its presenter: the view supplies the
 * current video id and is told when a comment or like succeeds, while the presenter starts those
 * two requests.
 */
package com.yl.hezhuangping.activity.videoplay;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;

public interface IVideoPlayContract {
    interface IVideoPlayView extends IBaseView {
        /**
         * 获取视频id
         * @return id
         */
        String getTotalItemId();

        /**
         * 评论成功，更新UI界面
         */
        void submitSuccess();

        /**
         * 喜欢成功，更新UI界面
         */
        void likeSuccess();
    }

    interface IVideoPresenter extends IBasePresenter{
        /**
         * 提交评论
         * @param comment 内容
         */
        void obtainSubmitComment(String comment);

        /**
         * 喜欢
         */
        void obtainLike();
    }
}
