/*
 * Pairs the settings screen's view with a presenter whose only added call starts a check for a
 * newer app version.
 */
package com.yl.hezhuangping.activity.setting;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;

public interface ISettingContract {
    interface ISettingView extends IBaseView {

    }

    interface ISettingPresenter extends IBasePresenter{
        void obtainDetectionUpdate();
    }
}
