/*
 * Loads the monitor list for the view's node and routes the result back to the view. Token and
 * region id come from the stored user row and the node id from the view. Success replaces the list
 * and shows it; failure toasts the error and switches to the error layout. unDisposable hands
 * cancellation to the model.
 */
package com.yl.hezhuangping.fragment.secondary;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.ISecondaryModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.SecondaryEntity;
import com.yl.hezhuangping.data.impl.SecondaryModel;

import java.util.List;

public class SecondaryPresenter implements ISecondaryContract.ISecondaryPresenter {
    private ISecondaryContract.ISecondaryView iSecondaryView;
    private ISecondaryModel iSecondaryModel;
    private Context context;

    public SecondaryPresenter(Context context, ISecondaryContract.ISecondaryView iSecondaryView) {
        this.context = context;
        this.iSecondaryView = iSecondaryView;
        iSecondaryModel = new SecondaryModel();
    }

    @Override
    public void obtainMonitorList() {
        // The user table is queried once per field; both reads expect the same single row from
        // unique().
        String token = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getToken();
        String regionId = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getRegionId();
        String nodeId = iSecondaryView.getNodeId();
        iSecondaryModel.requestMonitorList(context, token, regionId, nodeId, new ICallback<List<SecondaryEntity>>() {
            @Override
            public void onSuccess(List<SecondaryEntity> datas) {
                // Success order: rebuild the list, stop the refresh spinner, close load-more, then
                // show the list with true, which hides the error layout.
                iSecondaryView.updateSecondaryListView(datas);
                iSecondaryView.finishRefreshS();
                iSecondaryView.setLoadMoreFinished(false);
                iSecondaryView.isVisibleErrorView(true);
            }

            @Override
            public void onFail(Object err) {
                // The error object's text is shown as is, then the error layout is shown and set
                // to its no-data type through error().
                iSecondaryView.showToast(err.toString());
                iSecondaryView.finishRefreshS();
                iSecondaryView.isVisibleErrorView(false);
                iSecondaryView.error();
            }
        });
    }

    @Override
    public void unDisposable() {
        iSecondaryModel.unDisposable();
    }
}
