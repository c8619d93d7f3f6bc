/*
 * Pairs a view that supplies a phone identifier with an abstract presenter base that takes that
 * view and leaves login to subclasses.
 */
package com.yl.hezhuangping.activity.ceshi;

import com.yl.library.base.mvp.APresenter;
import com.yl.library.base.mvp.IView;

public interface ITestContract {
    interface ITestView extends IView{
        //请求获取手机标记
        String getPhoneIMEI();
    }
    abstract class TestPresenter extends APresenter<ITestView>{
        public TestPresenter(ITestView iView) {
            super(iView);
        }

        //登陆
        public abstract void login();
    }
}
