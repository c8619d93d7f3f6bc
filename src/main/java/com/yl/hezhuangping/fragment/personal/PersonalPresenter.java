/*
 * Loads the user's name and avatar path through a PersonalModel and passes them to the personal
 * center view through a callback. The model is created with the presenter and lives as long as it
 * does, and unDisposable is forwarded to the model.
 */
package com.yl.hezhuangping.fragment.personal;

import android.content.Context;

import com.yl.hezhuangping.data.IPersonalModel;
import com.yl.hezhuangping.data.impl.PersonalModel;

public class PersonalPresenter implements IPersonalCenterContract.IPersonalPresenter {
    private Context context;
    private IPersonalCenterContract.IPersonalCenterView iPersonalCenterView;
    private IPersonalModel iPersonalModel;

    public PersonalPresenter(Context context, IPersonalCenterContract.IPersonalCenterView iPersonalCenterView) {
        this.context = context;
        this.iPersonalCenterView = iPersonalCenterView;

        iPersonalModel = new PersonalModel();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The result arrives only when the model invokes the callback; the name is set before the
        // avatar.
        iPersonalModel.requestInitData(context, new IPersonalInitDataCallBack() {
            @Override
            public void initData(String userName, String avatarUrl) {
                iPersonalCenterView.setTvUserName(userName);
                iPersonalCenterView.setIvPersonalUserAvatar(avatarUrl);
            }
        });
    }

    @Override
    public void unDisposable() {
        iPersonalModel.unDisposable();
    }

    /**
     * The second argument is an avatar path, which the fragment appends to SERVICE_URL.
     */
    public interface IPersonalInitDataCallBack {
        /**
         * 初始化数据
         *
         * @param userName  用户名
         * @param headImage 用户头像
         */
        void initData(String userName, String headImage);
    }
}
