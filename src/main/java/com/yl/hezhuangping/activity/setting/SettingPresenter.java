package com.yl.hezhuangping.activity.setting;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.ISettingModel;
import com.yl.hezhuangping.data.impl.SettingModel;

/**
 * Settings presenter. Its only remote action is the update check, which it hands to SettingModel.
 */
public class SettingPresenter implements ISettingContract.ISettingPresenter {
    private ISettingModel iSettingModel;
    private ISettingContract.ISettingView iSettingView;
    private Context context;


    public SettingPresenter(Context context, ISettingContract.ISettingView iSettingView) {
        this.context = context;
        this.iSettingView = iSettingView;
        this.iSettingModel = new SettingModel();
    }

    @Override
    public void obtainDetectionUpdate() {
        iSettingModel.requestDetectionUpdate(context, new ICallback<String>() {
            @Override
            public void onSuccess(String o) {

            }

            @Override
            public void onFail(Object o) {
                // The failure payload is shown as a toast through its toString.
                iSettingView.showToast(o.toString());
            }
        });
    }

    @Override
    public void unDisposable() {
        iSettingModel.unDisposable();
    }
}
