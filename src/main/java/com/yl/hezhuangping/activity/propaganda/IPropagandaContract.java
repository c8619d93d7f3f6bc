/*
 * Contract for the propaganda screen: the presenter fetches a node list using values the view
 * supplies, then either hands the result to the view's pager or asks it to show the no-data state.
 */
package com.yl.hezhuangping.activity.propaganda;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;
import com.yl.hezhuangping.data.entity.NodeContentEntity;

public interface IPropagandaContract {
    interface IPropagandaView extends IBaseView {
        String getNodeCode();

        String getId();

        void setErrorType();

        void setViewPager(NodeContentEntity nodeContentEntity);
    }

    interface IPropagandaPresenter extends IBasePresenter {
        void obtainNodeList();
    }
}
