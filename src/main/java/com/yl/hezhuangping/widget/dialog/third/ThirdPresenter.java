/*
 * Loads community entries for a parent code using the stored user's token. It then hands the list
 * or an error message back to the view.
 */
package com.yl.hezhuangping.widget.dialog.third;

import android.content.Context;

import com.yl.hezhuangping.activity.user.UserManagerPresenter;
import com.yl.hezhuangping.data.IThirdModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.TownStreet;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.data.impl.ThirdModel;
import com.yl.hezhuangping.utils.ConstantUtils;

import java.util.List;

public class ThirdPresenter implements IThirdContract.IThirdPresenter {
    private Context context;

    private IThirdModel iThirdModel;
    private IThirdContract.IThirdView iThirdView;

    public ThirdPresenter(Context context, IThirdContract.IThirdView iThirdView) {
        this.context = context;
        this.iThirdView = iThirdView;
        // The model is fixed at construction and reused for every request.
        iThirdModel = new ThirdModel();
    }

    /**
     * 获取集合类型区域数据(社区)
     */
    @Override
    public void obtainRegionDataCommunity(String code) {
        // Looks up the stored user again on each request to get the current token.
        UserEntity user = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
        String token = user.getToken();
        // The parent code passed by the dialog is sent along with an empty string and the TREE
        // constant.
        iThirdModel.requestRegionData(context, "", token, code, ConstantUtils.TREE, new UserManagerPresenter.IRegionDataCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            // Only this list-form success reaches the view; the Object-form success above is
            // ignored.
            @Override
            public void onSuccess(String flag, List<TownStreet> regionData) {
                iThirdView.updateRegionDataCommunity(regionData);
            }

            @Override
            public void onFail(Object error) {
                // The error is cast to String, so the model must report failures as text.
                iThirdView.showToast((String) error);
            }
        });
    }
}
