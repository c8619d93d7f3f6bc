/*
 * Contract in which the presenter loads the user's name and avatar path and pushes them to the
 * personal center view.
 */
package com.yl.hezhuangping.fragment.personal;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;

public interface IPersonalCenterContract {
    interface IPersonalCenterView extends IBaseView {
        /**
         * 显示用户名
         *
         * @param userName
         */
        void setTvUserName(String userName);

        /**
         * 显示用户头像
         *
         * @param headImages
         */
        void setIvPersonalUserAvatar(String headImages);
    }

    /**
     * Implementers also supply unDisposable from IBasePresenter, which the fragment calls when its
     * view is destroyed.
     */
    interface IPersonalPresenter extends IBasePresenter {
        /**
         * 初始化数据
         */
        void initData();
    }
}
