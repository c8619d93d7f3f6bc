/*
 * Defines the two-way contract between a view that shows community entries and a presenter that
 * loads them for a parent code.
 */
package com.yl.hezhuangping.widget.dialog.third;

import com.yl.hezhuangping.data.IBaseView;
import com.yl.hezhuangping.data.entity.TownStreet;

import java.util.List;

public interface IThirdContract {
    interface IThirdView extends IBaseView {
        void updateRegionDataCommunity(List<TownStreet> regionDataTownStreet);
    }

    interface IThirdPresenter {
        void obtainRegionDataCommunity(String code);
    }
}
