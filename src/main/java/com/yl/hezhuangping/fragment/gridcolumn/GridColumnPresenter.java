/*
 * Builds the request parameters from the stored user's token and region id and from the view's
 * node id, page and hasChild, then sends them to the model. The response is routed by the
 * requested page: page "1" replaces the list and ends the refresh, a later non-empty page is
 * appended, and an empty later page only ends the load-more. A failure ends both indicators and
 * shows the message. unDisposable passes on to the model.
 */
package com.yl.hezhuangping.fragment.gridcolumn;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IGridColumnModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.NodeContentItemBean;
import com.yl.hezhuangping.data.impl.GridColumnModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridColumnPresenter implements IGridColumnContract.IGridColumnPresenter {

    private Context context;
    private IGridColumnContract.IGridColumnView iGridColumnView;
    private IGridColumnModel iGridColumnModel;

    public GridColumnPresenter(Context context, IGridColumnContract.IGridColumnView iGridColumnView) {

        this.context = context;
        this.iGridColumnView = iGridColumnView;
        this.iGridColumnModel = new GridColumnModel();

    }

    @Override
    public void obtainNodeContentList() {

        String token = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getToken();
        String regionId = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getRegionId();
        String nodeCode = iGridColumnView.getNodeId();
        // The page is captured before the request, so the callback routes the response by the page
        // that was asked for, even if the fragment's page changes in the meantime.
        String page = iGridColumnView.getPage();
        boolean hasChild = iGridColumnView.isHasChild();

        Map<String, String> map = new HashMap<>();
        map.put("TOKEN", token);
        map.put("regionId", regionId);
        map.put("nodeCode", nodeCode);
        map.put("conType", "app");
        map.put("page", page);
        // The "content_flag" parameter is sent only when the view reports hasChild.
        if (hasChild)
            map.put("content_flag", "is_news");

        iGridColumnModel.requestNodeContentList(context, map, new ICallback<List<NodeContentItemBean>>() {

            @Override
            public void onSuccess(List<NodeContentItemBean> list) {
                // For example, page "1" goes to updateGridColumnList. Page "2" with 10 items is
                // appended through notifyGridColumnList. Page "2" with no items only calls
                // setLoadMoreFinished(true), leaving the list unchanged.
                if (page.equals(String.valueOf(1))) {
                    iGridColumnView.updateGridColumnList(list);
                    iGridColumnView.finishRefreshS();
                    iGridColumnView.setLoadMoreFinished(true);
                } else {
                    if (list.size() > 0) {
                        iGridColumnView.notifyGridColumnList(list);
                        iGridColumnView.finishLoadMore();
                    } else {
                        iGridColumnView.setLoadMoreFinished(true);
                    }
                }
            }

            @Override
            public void onFail(Object msg) {

                // A failure ends the refresh or load-more indicator and shows the message as a
                // toast.
                iGridColumnView.finishRefreshS();
                iGridColumnView.setLoadMoreFinished(false);
                iGridColumnView.showToast(msg.toString());

            }
        });

    }

    @Override
    public void unDisposable() {

        iGridColumnModel.unDisposable();

    }
}
