/*
 * Fetches the sub-column list for the propaganda screen and routes the result to the view. On
 * success the entity goes to setViewPager; on failure the view shows the no-data state and a toast
 * with the failure's text. The token and region come from the stored user, and the view's id is
 * sent as the node code.
 */
package com.yl.hezhuangping.activity.propaganda;

import android.content.Context;

import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IPropagandaModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.NodeContentEntity;
import com.yl.hezhuangping.data.impl.PropagandaModel;

public class PropagandaPresenter implements IPropagandaContract.IPropagandaPresenter {

    private IPropagandaModel iPropagandaModel;
    private Context context;
    private IPropagandaContract.IPropagandaView iPropagandaView;


    public PropagandaPresenter(Context context, IPropagandaContract.IPropagandaView iPropagandaView) {
        this.context = context;
        this.iPropagandaView = iPropagandaView;
        this.iPropagandaModel = new PropagandaModel();
    }

    @Override
    public void obtainNodeList() {
        // Precondition: a user row is stored. unique() yields null when there is none, and the
        // token and region reads on it would then throw.
        String token = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getToken();
        iPropagandaView.getNodeCode();
        String nodeCode = iPropagandaView.getId();
        String city = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getRegionId();
        // The same id fills both node-code arguments of the request.
        iPropagandaModel.requestNodeList(context, token, nodeCode, nodeCode, city, new ICallback<NodeContentEntity>() {
            @Override
            public void onSuccess(NodeContentEntity nodeContentEntity) {
                iPropagandaView.setViewPager(nodeContentEntity);
            }

            @Override
            public void onFail(Object data) {
                iPropagandaView.setErrorType();
                iPropagandaView.showToast(data.toString());
            }
        });

    }

    @Override
    public void unDisposable() {
        // Forwards to the model so its pending request can be dropped when the view is destroyed.
        iPropagandaModel.unDisposable();
    }
}
