package com.yl.hezhuangping.fragment.base;

import com.yl.hezhuangping.data.IBaseView;
import com.yl.hezhuangping.data.entity.BannerEntity;
import com.yl.hezhuangping.data.entity.ItemsBean;
import com.yl.hezhuangping.data.entity.JournalismEntity;

import java.util.List;

/**
 * Contract between the list fragment (view) and its presenter.
 */
public interface IBaseHeadRecyclerContract {
    /**
     * BaseHeadRecyclerViewFragment does not implement getBaseNodeCode, so every concrete subclass
     * must supply it.
     */
    interface IBaseHeadRecyclerView extends IBaseView {

        /**
         * 获取当前子节点Code
         */
        String getBaseNodeCode();

        /**
         * 页面在一个文件中不同位置标识
         *
         * @return 页面标识
         */
        String getContType();

        /**
         * 页码（初始化页码）
         *
         * @return 页码
         */
        String getLoadPage();

        /**
         * 刷新数据加载
         *
         * @param listContent 底部列表内容
         */
        void notifyJournalismList(List<ItemsBean> listContent);

        /**
         * 加载更多数据结束
         */
        void finishLoadMore();

        /**
         * 禁止数据再加载
         *
         * @param mark 是否需要禁止数据再加载
         */
        void setLoadMoreFinished(boolean mark);

        /**
         * 刷新数据加载结束
         */
        void finishRefreshS();

        /**
         * 首页数据加载
         *
         * @param listBanner 首页数据
         */
        void updateBannerTypeImg(List<BannerEntity> listBanner);

        /**
         * 首页数据加载
         *
         * @param listBanner 首页数据
         */
        void updateBannerTypeVideo(List<BannerEntity> listBanner);

        /**
         * 导航栏数据加载
         *
         * @param listMenuHead 头部列表首列内容
         */
        void updateNavigationMenu(List<JournalismEntity.NodeListsBean> listMenuHead);

        /**
         * 底部媒体列表数据加载
         *
         * @param listContent 底部列表内容
         */
        void updateJournalismList(List<ItemsBean> listContent);
    }

    /**
     * The fragment calls obtainBanner and obtainBottomJournalism on each pull-to-refresh, and only
     * obtainBottomJournalism on load-more.
     */
    interface IBaseHeadRecyclerPresenter {
        /**
         * 头部banner数据加载
         */
        void obtainBanner();

        /**
         * 导航栏数据加载
         */
        void obtainNavigationMenu();

        /**
         * 底部新闻列表数据
         */
        void obtainBottomJournalism();

        /**
         * 点击率更新
         *
         * @param contentId 内容id
         */
        void obtainClickNum(String contentId);
    }
}
