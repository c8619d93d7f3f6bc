/*
 * Fetches the columns the logged-in user may add content to and reports the result to the view.
 * obtainAddNode reads the token and region id of the stored user and passes them to
 * ColumnManagerModel. It then turns the callback into either updateColumnManager or
 * errorColumnManager. unDisposable is passed on to the same model instance when the activity is
 * destroyed.
 */
package com.yl.hezhuangping.activity.column;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IColumnManagerModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.ColumnManagerEntity;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.data.impl.ColumnManagerModel;

import java.util.List;

public class ColumnManagerPresenter implements IColumnManagerConstant.IColumnManagerPresenter {

    private IColumnManagerConstant.IColumnManagerView iColumnManagerView;
    private Context context;
    private IColumnManagerModel iColumnManagerModel;

    public ColumnManagerPresenter(Context context, IColumnManagerConstant.IColumnManagerView iColumnManagerView) {
        this.context = context;
        this.iColumnManagerView = iColumnManagerView;

        this.iColumnManagerModel = new ColumnManagerModel();
    }

    @Override
    public void obtainAddNode() {

        // unique() expects at most one row in the user table. The user is read again on each call,
        // so a retry uses whatever token and region are stored at that moment.
        UserEntity uniqueUser = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
        String token = uniqueUser.getToken();
        String regionId = uniqueUser.getRegionId();

        iColumnManagerModel.requestAddNode(context, token, regionId, new ICallback<List<ColumnManagerEntity>>() {
            @Override
            public void onSuccess(List<ColumnManagerEntity> columnManagerEntities) {
                // An empty list is treated like a failure and shows the error layout, but no
                // toast.
                if (columnManagerEntities.isEmpty()) {
                    iColumnManagerView.errorColumnManager();
                } else {
                    iColumnManagerView.updateColumnManager(columnManagerEntities);
                }
            }

            @Override
            public void onFail(Object error) {
                iColumnManagerView.errorColumnManager();
                // The text of the error object's toString becomes the toast, shown after the
                // switch to the error layout.
                iColumnManagerView.showToast(error.toString());
            }
        });
    }

    @Override
    public void unDisposable() {
        iColumnManagerModel.unDisposable();
    }
}
