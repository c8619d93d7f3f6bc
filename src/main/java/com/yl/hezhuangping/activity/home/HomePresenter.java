/*
 * Supplies the home screen's region dialog and sends a chosen region to the server through
 * HomeModel, with results reported back to the view. The town list is built on first use and
 * reused. The update reads the stored user at call time and sends all of the user's profile fields
 * with only the region replaced.
 */
package com.yl.hezhuangping.activity.home;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IHomeModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.TownStreet;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.data.impl.HomeModel;
import com.yl.hezhuangping.utils.ConstantUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter implements IHomeContract.IHomePresenter {

    private Context context;
    private IHomeContract.IHomeView homeView;
    private IHomeModel iHomeModel;
    /**
     * Lives as long as the presenter, so every dialog opening shares one list.
     */
    private List<TownStreet> mTownStreetList = new ArrayList<>(); //乡镇数据

    public HomePresenter(Context context, IHomeContract.IHomeView homeView) {
        this.context = context;
        this.homeView = homeView;
        this.iHomeModel = new HomeModel();
    }

    @Override
    public void thirdDialogAd() {
        // Only an empty list is filled, with one fixed entry; later calls pass the same list
        // again.
        if(mTownStreetList!=null && mTownStreetList.size()==0){
            TownStreet townStreet = new TownStreet();
            townStreet.setCode("610602102000");
            townStreet.setId("7");
            townStreet.setLevels("3");
            townStreet.setPCode("610602000000");
            townStreet.setName("河庄坪镇");
            mTownStreetList.add(townStreet);
        }
        homeView.showThirdDialog(mTownStreetList);
    }

    @Override
    public void obtainUpdateUserInfo(String id, String title, String type) {
        // The profile fields below are copied from the stored user, so the request changes only
        // the region.
        UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();

        final String token = userEntity.getToken();
        final String userId = userEntity.getId();
        final String username = userEntity.getName();
        final String nickName = userEntity.getNickName();
        final String sex = userEntity.getSex();
        final String birthday = userEntity.getBirthday();
        // Joins the fixed prefix, the chosen id and the title with the splice symbol, in the order
        // that HomeActivity.initView splits to show the title.
        final String regionName = ConstantUtils.ADDRESS_FIXED + ConstantUtils.ADDRESS_SPLICE_SYMBOL + id
                + ConstantUtils.ADDRESS_SPLICE_SYMBOL + title;
        iHomeModel.requestUpdateRegionData(context, token, userId, username, nickName, sex, birthday, regionName, type, true, new ICallback<String>() {
            @Override
            public void onSuccess(String data) {
                homeView.updateSuccess();
            }

            @Override
            public void onFail(Object error) {
                // The failure object is cast to String before it is shown as a toast.
                homeView.showToast((String) error);
            }
        });
    }

    @Override
    public void unDisposable() {
        iHomeModel.unDisposable();
    }

    @Override
    public void checkUpdateApp() {

    }

    @Override
    public void obtainRegionData() {

    }
}
