/*
 * Model contract for the personal screen, whose one call loads its initial data into a
 * PersonalPresenter callback.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.fragment.personal.PersonalPresenter;

public interface IPersonalModel extends IBaseModel{

    void requestInitData(Context context, PersonalPresenter.IPersonalInitDataCallBack iPersonalInitDataCallBack);

}
