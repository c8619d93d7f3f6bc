/*
 * Fetches grid node items and play addresses for the simple fragment view and hands results or
 * error text back to that view. The stored user's token and region come from the local database,
 * and the view supplies the node code and page number. A result for page "1" replaces the list and
 * enables load-more, while a result for any later page is appended. One model instance issues
 * every request, and unDisposable forwards to that model's unDisposable.
 */
package com.yl.hezhuangping.fragment.simple;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.ISimpleFragmentModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.NodeContentEntity;
import com.yl.hezhuangping.data.entity.NodeContentItemBean;
import com.yl.hezhuangping.data.entity.PlayUrl;
import com.yl.hezhuangping.data.entity.TotalItem;
import com.yl.hezhuangping.data.impl.SimpleFragmentModel;

import java.util.List;

public class SimpleFragmentPresenter implements ISimpleFragmentContract.ISimpleFragmentPresenter {

    private Context context;
    private ISimpleFragmentContract.ISimpleFragmentView iSimpleFragmentView;
    private ISimpleFragmentModel simpleFragmentModel;

    public SimpleFragmentPresenter(Context context, ISimpleFragmentContract.ISimpleFragmentView iSimpleFragmentView) {
        this.context = context;
        this.iSimpleFragmentView = iSimpleFragmentView;
        simpleFragmentModel = new SimpleFragmentModel();
    }


    @Override
    public void obtainMainGridFragmentSon() {

        // unique() is expected to return the one stored user row, and the token and the region are
        // read by two separate queries.
        String token = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getToken();

        String regionId = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getRegionId();
        String nodeCode = iSimpleFragmentView.getNodeCode();
        // Declared final so the callback can use it. The page is captured when the request is
        // made, so how this response is handled does not depend on the view's page at reply time.
        final String page = iSimpleFragmentView.getPage();

        simpleFragmentModel.requestMainGridFragmentSon(context, true, token, regionId, nodeCode, page, "app", new ICallback<NodeContentEntity>() {
            @Override
            public void onSuccess(NodeContentEntity data) {

                List<NodeContentItemBean> items = data.getItems();

                // Example: page "1" with 10 items updates the list, turns load-more on and shows
                // the control view. Page "1" with no items only shows the control view. Page "3"
                // always calls notifySimple, even when its list is empty.
                if (page.equals("1") && !items.isEmpty()) {
                    iSimpleFragmentView.updateSimple(items);
                    iSimpleFragmentView.setEnableLoadMore(true);
                    iSimpleFragmentView.setControlView(true);

                } else if (page.equals("1") && items.isEmpty()) {
                    iSimpleFragmentView.setControlView(true);
                } else if (!page.equals("1")) {
                    iSimpleFragmentView.notifySimple(items);
                }
            }
            @Override
            public void onFail(Object errMsg) {
                iSimpleFragmentView.showToast(errMsg.toString());
            }
        });
    }




    @Override
    public void obtainClickNum(int id) {
        // No callback is passed, so neither a result nor an error from this request reaches the
        // view.
        simpleFragmentModel.requestClickNum(context, id);
    }


    @Override
    public void obtainPlayUrl(final TotalItem item) {
        simpleFragmentModel.requestPlayUrl(context, item.getId(), new ICallback<PlayUrl>() {
            @Override
            public void onSuccess(PlayUrl data) {
                // The URL is written into the same item object before the view opens the detail
                // screen, so the detail screen receives the item with the URL already set.
                item.setTvPlayUrl(data.getPlayUrl());
                iSimpleFragmentView.jumpItemDetailView(item);
            }

            @Override
            public void onFail(Object errMsg) {
                iSimpleFragmentView.showToast(errMsg.toString());
            }
        });
    }

    // 在页面结束时，需要调用

    @Override
    public void unDisposable() {
        simpleFragmentModel.unDisposable();
    }

}
