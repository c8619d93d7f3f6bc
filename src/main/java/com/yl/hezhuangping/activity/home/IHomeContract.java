/*
 * Sets out what the home presenter and the home view each provide. The presenter loads towns and
 * updates the user's region, and the view shows the town dialog, reacts to a successful update and
 * sets the header text.
 */
package com.yl.hezhuangping.activity.home;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;
import com.yl.hezhuangping.data.entity.TownStreet;

import java.util.List;

public interface IHomeContract {

    interface IHomePresenter extends IBasePresenter {
        void checkUpdateApp();

        void obtainRegionData();

        void thirdDialogAd();

        void obtainUpdateUserInfo(String id, String title, String type);
    }

    interface IHomeView extends IBaseView {
        void showThirdDialog(List<TownStreet> thirdBeans);

        void updateSuccess();

        void setTvIncludeLeft(String name);
    }
}
