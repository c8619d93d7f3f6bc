/*
 * Presenter behind the user profile screen. It reads the stored user row from the local database
 * for its token, id and photo, and asks the model for the stored user, for region lists and for
 * profile and avatar updates. Each answer is routed to the view, and each failure becomes a toast
 * of the error's text. Whether a region request is for streets or communities is decided by
 * comparing its code with the county id, and the model echoes that flag back.
 */
package com.yl.hezhuangping.activity.user;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IUserManagerModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.TownStreet;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.data.impl.UserManagerModel;
import com.yl.hezhuangping.utils.ConstantUtils;

import java.util.List;

public class UserManagerPresenter implements IUserManagerContract.IUserManagerPresenter {

    /**
     * Region answers: the flag echoes which list was asked for (streets or communities).
     */
    public interface IRegionDataCallBack extends ICallback<Object> {
        void onSuccess(String flag, List<TownStreet> regionData);
    }

    private static final String FLAG_STREET = "street";
    private static final String FLAG_COMMUNITY = "community";

    private Context context;
    private IUserManagerContract.IUserManagerView userManagerView;
    private IUserManagerModel userManagerModel;
    /**
     * Forwarded unchanged with every region update.
     */
    private boolean isStartMainKey;

    public UserManagerPresenter(Context context, IUserManagerContract.IUserManagerView userManagerView, boolean isStartMainKey) {
        this.context = context;
        this.userManagerView = userManagerView;
        this.isStartMainKey = isStartMainKey;
        // Each presenter builds its own model instance, and unDisposable acts on it.
        this.userManagerModel = new UserManagerModel();
    }

    private UserEntity user() {
        // greenDAO's unique() returns null when no row matches and throws when several do; callers
        // read the token or photo straight off it, so a stored user is a precondition.
        return DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
    }

    @Override
    public void obtainDBUserData() {
        userManagerModel.requestDBUserData(context, new ICallback<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                userManagerView.showUser(userEntity);
            }

            @Override
            public void onFail(Object error) {
                userManagerView.showToast(error.toString());
            }
        });
    }

    @Override
    public void obtainRegionData(String code) {
        // Example: a code equal to COUNTY_ID asks for streets; a street code picked in the chooser
        // asks for communities.
        String flag = ConstantUtils.COUNTY_ID.equals(code) ? FLAG_STREET : FLAG_COMMUNITY;
        userManagerModel.requestRegionData(context, flag, user().getToken(), code, ConstantUtils.TREE, new IRegionDataCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onSuccess(String flag, List<TownStreet> regionData) {
                // Any flag other than street, null included, is treated as communities.
                if (FLAG_STREET.equals(flag)) {
                    userManagerView.updateStreets(regionData);
                } else {
                    userManagerView.updateCommunities(regionData);
                }
            }

            @Override
            public void onFail(Object error) {
                userManagerView.showToast(error.toString());
            }
        });
    }

    @Override
    public void obtainUpdateRegionData(String name, String nickName, String sex, String birthday,
                                       String street, String community, String communityCode) {
        UserEntity userEntity = user();
        // The same three-part form the home header and the region dialog read back.
        String regionName = ConstantUtils.ADDRESS_FIXED + ConstantUtils.ADDRESS_SPLICE_SYMBOL + street
                + ConstantUtils.ADDRESS_SPLICE_SYMBOL + community;
        // Token and id come from the stored row; the view's fields, the built path and the
        // community code are sent together.
        userManagerModel.requestUpdateRegionData(context, userEntity.getToken(), userEntity.getId(), name, nickName, sex,
                birthday, regionName, communityCode, isStartMainKey, new ICallback<String>() {
                    @Override
                    public void onSuccess(String message) {
                        userManagerView.updateSuccess(message);
                    }

                    @Override
                    public void onFail(Object error) {
                        userManagerView.showToast(error.toString());
                    }
                });
    }

    @Override
    public void obtainUpdateUserAvatar(String path) {
        userManagerModel.requestUpdateUserAvatar(context, path, new ICallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The success text is not used; the photo path is read again from the stored row,
                // so the avatar shows whatever that row holds at this moment.
                userManagerView.updateAvatar(user().getPhoto());
            }

            @Override
            public void onFail(Object error) {
                userManagerView.showToast(error.toString());
            }
        });
    }

    @Override
    public void unDisposable() {
        userManagerModel.unDisposable();
    }
}
