/*
 * Pairs a paged content list view with its presenter. The view supplies the node code and page
 * number as strings and receives a first page (updateSimple) or later pages (notifySimple),
 * load-more and list/error toggles, and a jump to detail. The presenter loads pages, records
 * clicks and resolves play URLs.
 */
package com.yl.hezhuangping.fragment.simple;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;
import com.yl.hezhuangping.data.entity.NodeContentItemBean;
import com.yl.hezhuangping.data.entity.TotalItem;

import java.util.List;

public interface ISimpleFragmentContract {
    interface ISimpleFragmentView extends IBaseView {
        String getNodeCode();

        /**
         * The page number is passed as a string, e.g. "1" for the first page.
         */
        String getPage();
        void updateSimple(List<NodeContentItemBean> datas);
        void notifySimple(List<NodeContentItemBean> datas);

        void setEnableLoadMore(boolean visible);

        void setControlView(boolean visible);

        void jumpItemDetailView(TotalItem totalItem);
    }

    interface ISimpleFragmentPresenter extends IBasePresenter {
        void obtainMainGridFragmentSon();
        void obtainClickNum(final int id);

        void obtainPlayUrl(TotalItem totalItem);
    }

}
