package com.yl.hezhuangping.activity.publish;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;
import com.yl.hezhuangping.data.entity.PublishContentBean;

import java.util.List;

/**
 * 发布的文章列表接口
 * Interface
 */
public interface IPublishContentContract {

    /**
     * View side of the publish list. getPage returns the page number as text, and the presenter
     * compares it with "1" to decide whether a response replaces the list or is appended to it.
     */
    interface IPublishContentView extends IBaseView {

        /**
         * 获取节点code
         * @return String
         */
        String getNodeCode();

        /**
         * 获取分页
         * @return String
         */
        String getPage();

        /**
         * 刷新更新ui
         * @param beanList beanList
         */
        void updatePublishContentList(List<PublishContentBean> beanList);

        /**
         * finish Refresh
         */
        void finishRefreshS();

        /**
         * Load More
         * @param isFin isFin
         */
        void setLoadMoreFinished(boolean isFin);

        /**
         * 加载完成更新ui
         * @param beanList beanList
         */
        void notifyPublishContentList(List<PublishContentBean> beanList);

        /**
         * 如果不再加载更多禁用
         */
        void setEnableLoadMore();

        /**
         * 删除稿件更新ui
         * @param position position
         */
        void deleteSuccessUpdateUi(int position);
    }

    /**
     * obtainContentDelete takes the row's list position so the view can remove that row once the
     * server confirms the delete.
     */
    interface IPublishContentPresenter extends IBasePresenter {

        /**
         * 获取已经投稿的列表
         */
        void obtainPublishContent();

        /**
         * 投稿删除
         * @param contentBean bean
         * @param position position
         */
        void obtainContentDelete(PublishContentBean contentBean,int position);
    }
}
