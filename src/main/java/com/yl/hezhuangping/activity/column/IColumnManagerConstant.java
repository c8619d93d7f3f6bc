/*
 * Pairs the column list's presenter and view. The view calls obtainAddNode, and for each response
 * the presenter calls either updateColumnManager or errorColumnManager.
 */
package com.yl.hezhuangping.activity.column;

import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;
import com.yl.hezhuangping.data.entity.ColumnManagerEntity;

import java.util.List;

public interface IColumnManagerConstant {

    interface IColumnManagerPresenter extends IBasePresenter {
        void obtainAddNode();
    }

    interface IColumnManagerView extends IBaseView {

        void updateColumnManager(List<ColumnManagerEntity> columnManagerEntities);

        void errorColumnManager();

    }
}
