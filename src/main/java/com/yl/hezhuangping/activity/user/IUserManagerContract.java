/*
 * Contract between the user profile screen and its presenter. The presenter loads the stored user
 * and the street and community lists, and sends profile, region and avatar updates. The view shows
 * the user, keeps the lists, reports success and redraws the avatar from a photo path.
 */
package com.yl.hezhuangping.activity.user;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;
import com.yl.hezhuangping.data.entity.TownStreet;
import com.yl.hezhuangping.data.entity.UserEntity;

import java.util.List;

public interface IUserManagerContract {

    interface IUserManagerView extends IBaseView {
        void showUser(UserEntity userEntity);

        void updateStreets(List<TownStreet> streets);

        void updateCommunities(List<TownStreet> communities);

        void updateSuccess(String message);

        void updateAvatar(String photo);
    }

    interface IUserManagerPresenter extends IBasePresenter {
        void obtainDBUserData();

        /**
         * The streets of the county, or with a street's code, that street's communities.
         */
        void obtainRegionData(String code);

        void obtainUpdateRegionData(String name, String nickName, String sex, String birthday,
                                    String street, String community, String communityCode);

        void obtainUpdateUserAvatar(String path);
    }
}
