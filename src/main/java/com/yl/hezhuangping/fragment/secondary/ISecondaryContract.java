/*
 * Pairs the monitor list view with its presenter: the presenter reads the node id from the view
 * and pushes back the list, the end of refresh and load-more, and error-state changes.
 */
package com.yl.hezhuangping.fragment.secondary;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;
import com.yl.hezhuangping.data.entity.SecondaryEntity;

import java.util.List;

public interface ISecondaryContract {
    interface ISecondaryView extends IBaseView {
        String getNodeId();

        void updateSecondaryListView(List<SecondaryEntity> lists);

        void finishRefreshS();

        void setLoadMoreFinished(boolean visible);

        /**
         * In the fragment, true shows the list and hides the error layout; false does the reverse.
         */
        void isVisibleErrorView(boolean visible);

        void error();
    }

    interface ISecondaryPresenter extends IBasePresenter {
        void obtainMonitorList();
    }
}
