/*
 * Loads the child node list for the view's node code and hands the result back to the view: a
 * success goes to updateUi, and a failure goes to showToast with the message as text. The token
 * and region id come from the stored user record on every request. The page is fixed at "1" and
 * conType at "app". unDisposable only passes on to the model.
 */
package com.yl.hezhuangping.fragment.column;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IGridColumnChildFragmentModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.NodeContentEntity;
import com.yl.hezhuangping.data.impl.GridColumnChildFragmentModel;

public class GridColumnChildFragmentPresenter implements IGridColumnChildFragmentContract.IGridColumnChildFragmentPresenter {

    private Context context;
    private IGridColumnChildFragmentContract.IGridColumnChildFragmentView childFragmentView;
    private IGridColumnChildFragmentModel iGridColumnChildFragmentModel;

    public GridColumnChildFragmentPresenter(Context context, IGridColumnChildFragmentContract.IGridColumnChildFragmentView childFragmentView) {

        this.context = context;
        this.childFragmentView = childFragmentView;
        this.iGridColumnChildFragmentModel = new GridColumnChildFragmentModel();

    }

    @Override
    public void obtainMainGridFragmentSon() {

        // Reads the single stored user record twice, once for each value; unique() expects at most
        // one matching row.
        String token = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getToken();
        String regionId = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getRegionId();
        String nodeCode = childFragmentView.getNodeCode();
        String page = "1";
        String conType = "app";

        // The boolean and the string arguments are passed to the model as they are; the callback
        // runs once the request ends.
        iGridColumnChildFragmentModel.requestMainGridFragmentSon(context, true, token, regionId, nodeCode, page, conType, new ICallback<NodeContentEntity>() {

            @Override
            public void onSuccess(NodeContentEntity entity) {
                childFragmentView.updateUi(entity);
            }

            @Override
            public void onFail(Object msg) {
                childFragmentView.showToast(msg.toString());
            }
        });

    }

    @Override
    public void unDisposable() {

        iGridColumnChildFragmentModel.unDisposable();

    }
}
