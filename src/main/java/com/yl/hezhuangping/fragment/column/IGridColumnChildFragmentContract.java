/*
 * Pairs the child-column view with its presenter: the presenter reads the node code from the view
 * and delivers the loaded node content through updateUi.
 */
package com.yl.hezhuangping.fragment.column;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;
import com.yl.hezhuangping.data.entity.NodeContentEntity;

public interface IGridColumnChildFragmentContract {

    interface IGridColumnChildFragmentView extends IBaseView {

        void updateUi(NodeContentEntity nodeContentItemBeans);

        String getNodeCode();
    }


    interface IGridColumnChildFragmentPresenter extends IBasePresenter {

        void obtainMainGridFragmentSon();
    }

}
