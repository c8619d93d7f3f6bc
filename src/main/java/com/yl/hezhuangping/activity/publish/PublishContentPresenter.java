/*
 * Turns list and delete requests from the view into model calls. Each call reads the user token
 * from the local database, and the node code and page from the view. Results come back through
 * ICallback, and the presenter chooses which view updates to make: replace or append the list, set
 * the footer state, or remove a deleted row. The presenter keeps no page state of its own.
 * unDisposable only forwards to the model.
 */
package com.yl.hezhuangping.activity.publish;

import android.content.Context;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IPublishContentModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.PublishContentBean;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.data.impl.PublishContentModel;

import java.util.List;

public class PublishContentPresenter implements IPublishContentContract.IPublishContentPresenter {

    private IPublishContentContract.IPublishContentView iPublishContentView;
    private IPublishContentModel iPublishContentModel;
    private Context context;

    public PublishContentPresenter(Context context,IPublishContentContract.IPublishContentView iPublishContentView){
        this.context = context;
        this.iPublishContentView = iPublishContentView;
        iPublishContentModel = new PublishContentModel();
    }

    @Override
    public void obtainPublishContent() {
        // unique() gives the single stored user row, so a logged-in user must be present in the
        // database.
        UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
        String token = userEntity.getToken();
        String nodeCode = iPublishContentView.getNodeCode();
        // The page size is fixed at 20 items.
        String pageSize = String.valueOf(20);
        // The page is read once here. The callback then compares it with the value that was sent,
        // even if the view's counter has moved since.
        String page = iPublishContentView.getPage();
        iPublishContentModel.requestPublishContent(context, token, nodeCode, pageSize,page, new ICallback<List<PublishContentBean>>() {
            @Override
            public void onSuccess(List<PublishContentBean> beanList) {
                // Page "1" replaces the list, ends the refresh and reports load-more as
                // successful. A later empty page reports load-more as failed and disables it; a
                // non-empty one is appended and finishes the load-more, so the next page can come.
                if (page.equals(String.valueOf(1))){
                    iPublishContentView.updatePublishContentList(beanList);
                    iPublishContentView.finishRefreshS();
                    iPublishContentView.setLoadMoreFinished(true);
                }else {
                    if (beanList.isEmpty()){
                        iPublishContentView.setLoadMoreFinished(false);
                        iPublishContentView.setEnableLoadMore();
                    }else {
                        iPublishContentView.notifyPublishContentList(beanList);
                        iPublishContentView.setLoadMoreFinished(true);
                    }
                }
            }

            @Override
            public void onFail(Object o) {
                // On failure the refresh is always finished and load-more is disabled, whether the
                // failed request was a refresh or a load-more.
                iPublishContentView.showToast(o.toString());
                iPublishContentView.finishRefreshS();
                iPublishContentView.setEnableLoadMore();
            }
        });
    }

    @Override
    public void obtainContentDelete(PublishContentBean contentBean,int position) {
        String token = DBHelper.getInstance(context).getUserDao().queryBuilder().unique().getToken();
        // The article's status is sent together with its id and node code.
        String status = contentBean.getStatus();
        String articleId = contentBean.getId();
        String nodeCode = iPublishContentView.getNodeCode();

        iPublishContentModel.requestContentDelete(context, token, articleId, nodeCode, status, new ICallback<String>() {
            @Override
            public void onSuccess(String obj) {
                // The row is removed only here, after the server has accepted the delete. On
                // failure the list is left unchanged and only the message is shown.
                iPublishContentView.deleteSuccessUpdateUi(position);
                iPublishContentView.showToast(context.getString(R.string.linAn_content_delete_success));
            }

            @Override
            public void onFail(Object o) {
                iPublishContentView.showToast(o.toString());
            }
        });
    }

    @Override
    public void unDisposable() {
        iPublishContentModel.unDisposable();
    }
}
