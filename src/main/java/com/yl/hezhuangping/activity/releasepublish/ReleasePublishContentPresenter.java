/*
 * Gathers a post from the publishing view and hands it to a ReleasePublishContentModel that the
 * presenter creates itself. obtainReleaseContent reads the stored user's token from the local
 * database and collects the node id, type, title, text and both media lists from the view. It
 * passes them on with a callback that closes the screen on success or toasts the error.
 * unDisposable passes straight through to the model.
 */
package com.yl.hezhuangping.activity.releasepublish;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.IReleasePublishContentModel;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.data.impl.ReleasePublishContentModel;

import java.util.List;

public class ReleasePublishContentPresenter implements IReleasePublishContentContract.IReleasePublishContentPresenter {

    private Context context;
    private IReleasePublishContentContract.IReleasePublishContentView iReleasePublishContentView;
    private IReleasePublishContentModel iReleasePublishContentModel;

    public ReleasePublishContentPresenter(Context context, IReleasePublishContentContract.IReleasePublishContentView iReleasePublishContentView) {
        this.context = context;
        this.iReleasePublishContentView = iReleasePublishContentView;
        this.iReleasePublishContentModel = new ReleasePublishContentModel();
    }

    @Override
    public void obtainReleaseContent() {
        // unique() expects a single stored user row; the token from that row is sent with the
        // post.
        UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
        String token = userEntity.getToken();
        String nodeId = iReleasePublishContentView.getNodeId();
        String releaseType = iReleasePublishContentView.getType();
        String releaseTitle = iReleasePublishContentView.getReleaseTitle();
        String releaseContent = iReleasePublishContentView.getContent();
        // Both lists are taken as the view returns them and passed on unchanged.
        List<LocalMedia> imgList = iReleasePublishContentView.getLocalMediaList();
        List<LocalMedia> videoList = iReleasePublishContentView.getLocalMediaVideoList();
        iReleasePublishContentModel.requestReleaseContent(context, token, nodeId, releaseType, releaseTitle, releaseContent, imgList, videoList, new ICallback<String>() {
            @Override
            public void onSuccess(String result) {
                iReleasePublishContentView.releaseSuccess();
            }

            @Override
            public void onFail(Object error) {
                // Unlike the registration presenter, this one shows the error through toString.
                iReleasePublishContentView.showToast(error.toString());
            }
        });
    }

    @Override
    public void unDisposable() {
        iReleasePublishContentModel.unDisposable();
    }
}
