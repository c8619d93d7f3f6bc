/*
 * Checks for a newer app version: SettingModel is asked for the server's version data, and the
 * answer is compared with the installed versionCode, ending in a toast on the view in either case.
 * Failures are shown as the failure object's text. unDisposable is passed straight to the model.
 */
package com.yl.hezhuangping.activity.setting;

import android.content.Context;

import com.google.gson.JsonObject;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.ISettingModel;
import com.yl.hezhuangping.data.impl.SettingModel;
import com.yl.hezhuangping.utils.JsonHelper;
import com.yl.hezhuangping.utils.Utils;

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
                // The server answers its newest versionCode and versionName.
                JsonObject version = JsonHelper.getObject(o, JsonObject.class);
                // Only a strictly greater server code counts as new; an equal one, e.g. 12 against
                // an installed 12, reports that the latest version is installed.
                if (version.get("versionCode").getAsInt() > Utils.getVerCode(context)) {
                    iSettingView.showToast(context.getString(R.string.linAn_setting_found_version, version.get("versionName").getAsString()));
                } else {
                    iSettingView.showToast(context.getString(R.string.linAn_setting_latest_version));
                }
            }

            @Override
            public void onFail(Object o) {
                iSettingView.showToast(o.toString());
            }
        });
    }

    @Override
    public void unDisposable() {
        iSettingModel.unDisposable();
    }
}
