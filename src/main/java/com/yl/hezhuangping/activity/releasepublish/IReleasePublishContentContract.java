/*
 * Declares the publishing screen's contract: the presenter reads the node id, type, title, text
 * and the chosen image and video lists from the view, and calls releaseSuccess once the publish
 * request succeeds.
 */
package com.yl.hezhuangping.activity.releasepublish;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hezhuangping.data.IBasePresenter;
import com.yl.hezhuangping.data.IBaseView;

import java.util.List;

public interface IReleasePublishContentContract {
    interface IReleasePublishContentView extends IBaseView {
        String getNodeId();

        String getType();

        String getReleaseTitle();

        String getContent();

        List<LocalMedia> getLocalMediaList();

        List<LocalMedia> getLocalMediaVideoList();

        void releaseSuccess();
    }

    interface IReleasePublishContentPresenter extends IBasePresenter {
        void obtainReleaseContent();
    }
}
