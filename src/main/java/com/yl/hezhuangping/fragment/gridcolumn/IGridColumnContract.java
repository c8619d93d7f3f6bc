/*
 * Contract between the content-list fragment and its presenter. The presenter pulls the page, node
 * id and hasChild through the getters, then pushes results and indicator endings back through the
 * other view methods. obtainNodeContentList starts one request.
 */
package com.yl.hezhuangping.fragment.gridcolumn;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;
import com.yl.hezhuangping.data.entity.NodeContentItemBean;

import java.util.List;

public interface IGridColumnContract {

    interface IGridColumnView extends IBaseView {

        void finishRefreshS();

        /**
         * The flag is the success value used to end the load-more.
         */
        void setLoadMoreFinished(boolean b);

        void finishLoadMore();

        /**
         * Replaces the whole list; the presenter uses it for the first page.
         */
        void updateGridColumnList(List<NodeContentItemBean> list);

        /**
         * Appends a later page to the list already shown.
         */
        void notifyGridColumnList(List<NodeContentItemBean> list);

        String getPage();

        String getNodeId();

        boolean isHasChild();

    }

    interface IGridColumnPresenter extends IBasePresenter {

        void obtainNodeContentList();

    }
}
