/*
 * Fetches the playable URL of a video for the list adapter. It reads the stored user's token,
 * posts it together with the video id and the literal "app" to the user API, and reads playUrl
 * from the JSON reply. The URL is passed to playVideo with type and position unchanged, and any
 * failure shows the same toast instead. The view is reached only through a weak reference and is
 * checked before each callback.
 */
package com.yl.hezhuangping.adapter;

import android.content.Context;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.ICallback;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.hezhuangping.data.impl.BaseModel;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.http.retrofit.HttpResult;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomJournalismModule extends BaseModel implements IBottomJournalismModule {

    private Context context;
    /**
     * Weak, so an outstanding request does not keep the adapter alive; every callback reads it
     * again and skips the work when it is gone.
     */
    private WeakReference<IBottomJournalismAdapterView> weakReference;

    public BottomJournalismModule(Context context, IBottomJournalismAdapterView iBottomJournalismAdapterView) {
        this.context=context;
        this.weakReference =new WeakReference<>(iBottomJournalismAdapterView);
    }

    /**
     * 获取播放路径
     * @param position 播放的位置
     * @param videoId 视屏ID
     * @param title 标题
     * @param type 视频所在的播放位置
     */
    @Override
    public void obtainPlayUrl(final int position, String videoId, String title, final int type) {
        /*获取Token*/
        UserEntity userEntity = DBHelper.getInstance(context).getUserDao().queryBuilder().unique();
        // Requires a stored user record; without one, userEntity is null and this line cannot read
        // the token.
        String token=userEntity.getToken();
        // Only token and videoId reach the server; title is accepted but not sent.
        Observable<HttpResult> observable = ServiceUrl.getUserApi(context).postPlayUrl(token,videoId,"app");
        request(context, observable, false, new ICallback<String>() {
            @Override
            public void onSuccess(String json) {
                // Once the adapter is collected the answer has nowhere to go and is dropped.
                IBottomJournalismAdapterView view = weakReference.get();
                if (view == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(json);
                    // A reply without playUrl throws here and shows the failure message.
                    String playUrl=object.getString("playUrl");
                    view.playVideo(playUrl,type,position);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showToast(context.getString(R.string.linAn_play_url_not_nul));
                }
            }

            // A network or server failure and a reply without playUrl both end in the same
            // message.
            @Override
            public void onFail(Object error) {
                IBottomJournalismAdapterView view = weakReference.get();
                if (view != null) {
                    view.showToast(context.getString(R.string.linAn_play_url_not_nul));
                }
            }
        });
    }
}
