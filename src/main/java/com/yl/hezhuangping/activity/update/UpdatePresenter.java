/*
 * Sends a password change request: it reads the form values from the view, takes the token of the
 * stored user and passes both to UpdateModel. On success the view shows a fixed message and then
 * goes to login; on failure it shows the failure text.
 */
package com.yl.hezhuangping.activity.update;

import android.content.Context;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IUpdateModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.data.impl.UpdateModel;

public class UpdatePresenter implements IUpdateContract.IUpdatePresenter {
    private IUpdateContract.IUpdateView iUpdateView;
    private IUpdateModel iUpdateModel;
    private Context context;

    public UpdatePresenter(Context context, IUpdateContract.IUpdateView iUpdateView) {
        this.context = context;
        this.iUpdateView = iUpdateView;
        iUpdateModel = new UpdateModel();
    }

    @Override
    public void obtainUpdatePass() {
        String pass = iUpdateView.getEditUpdatePass();
        String newPass = iUpdateView.getEditUpdateNewPass();
        String twoNewPass = iUpdateView.getEditUpdateTwoNewPass();
        String phone = iUpdateView.getEditUpdatePhone();
        // unique expects at most one row in the user table; the settings logout deletes all of
        // them.
        UserEntity user = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
        String token = user.getToken();
        // This class does not compare the two new passwords; all four values go to the model
        // exactly as read.
        iUpdateModel.requestUpdatePass(context, pass, newPass, twoNewPass, phone, token, new ICallback<String>() {
            @Override
            public void onSuccess(String o) {
                // The toast is shown before updatePassSuccess so it appears before the screen
                // leaves for login.
                iUpdateView.showToast(context.getString(R.string.linAn_user_info_update_success));
                iUpdateView.updatePassSuccess(o);
            }

            @Override
            public void onFail(Object o) {
                iUpdateView.showToast(o.toString());
            }
        });
    }

    @Override
    public void unDisposable() {
        iUpdateModel.unDisposable();
    }
}
