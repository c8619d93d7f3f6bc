package com.yl.hezhuangping.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.activity.JournalismDetails.JournalismDetailsActivity;
import com.yl.hezhuangping.activity.prizdetail.PrizeDetailActivity;
import com.yl.hezhuangping.activity.videoplay.VideoPlayActivity;
import com.yl.hezhuangping.data.entity.TotalItem;
import com.yl.mcrsdk.ui.MonitorPlayActivity;

/**
 * 常用页面跳转
 */

public class PageTransitionsUtils {

    /**
     * 栏目点击事件
     *
     * @param mContext 上下文
     * @param entity   栏目条目
     */
    public static void jumpItemDetailView(Context mContext, TotalItem entity, boolean mComment) {
        // A window video opens the video screen; otherwise type is read and dereferenced, so entity
        // and its type must be non-null, and a picture type wins over any other typeId. Type ids
        // with no branch below, such as news or album, do nothing.
        String typeId = entity.getTypeId();
        String type = entity.getType();
        // 橱窗视频进入视频播放页面
        if (ConstantUtils.COLUMN_TYPE_WINDOW_VIDEO.equals(typeId)) {
            mContext.startActivity(new Intent(mContext, VideoPlayActivity.class).putExtra(ConstantUtils.INTENT_ENTITY, entity));
        // 图文、文字、相册类型都进入图片详情页面
        } else if (type.equals(ConstantUtils.BANNER_TYPE)
                || type.equals(ConstantUtils.BANNER_TYPE_)
                || type.equals(ConstantUtils.BANNER_CAMERA)) {
            jumpPhotoContentDetailView(mContext, entity, mComment);
        } else if (ConstantUtils.COLUMN_TYPE_FULL_VIDEO.equals(typeId)) {
            // 全景视频，不跳转
        } else if (ConstantUtils.COLUMN_TYPE_PRIZE.equals(typeId)) { // 奖惩栏目的类型
            Intent intent = new Intent(mContext, PrizeDetailActivity.class);
            intent.putExtra(ConstantUtils.INTENT_ENTITY, entity);
            mContext.startActivity(intent);
        } else if (ConstantUtils.COLUMN_TYPE_MONITOR.equals(typeId)) { // 在线监控栏目
            // Monitor items need a camera id in videoPath. The SDK player also gets the fixed URL,
            // user and password as extras.
            if (!TextUtils.isEmpty(entity.getVideoPath())) {
                Intent intent = new Intent(mContext, MonitorPlayActivity.class);
                intent.putExtra("EXTRA_CAMERA_ID", entity.getVideoPath());
                intent.putExtra("EXTRA_CAMERA_LOGIN_URL", ConstantUtils.MONITOR_URL);
                intent.putExtra("EXTRA_CAMERA_LOGIN_NAME", ConstantUtils.MONITOR_USERNAME);
                intent.putExtra("EXTRA_CAMERA_LOGIN_PSW", ConstantUtils.MONITOR_PASSWORD);
                mContext.startActivity(intent);
            } else {
                ToastUtil.showShort(mContext, mContext.getString(R.string.linAn_monitor_address_null));
            }
        }
    }


    public static void jumpPhotoContentDetailView(Context context, TotalItem item, boolean isComment) {
        Intent intent = new Intent(context, JournalismDetailsActivity.class);
        if (item != null) {
            // With no <img in the contents, each listed image is appended centered so the page
            // shows the pictures inline. The item changes in place, so a repeat call appends
            // nothing. Contents must be non-null.
            if (!item.getContents().contains("<img")) {
                if (item.getImgLists() != null && item.getImgLists().size() != 0) {
                    StringBuffer s = new StringBuffer(item.getContents());
                    for (String path : item.getImgLists()) {
                        s.append("<center><img style=\"margin-top: 6px\" src=\"" + path + "\" /><center>");
                    }
                    item.setContents(s.toString());
                }
            }
        }
        // A null item still opens the page, with null as the entity extra.
        intent.putExtra(ConstantUtils.INTENT_ENTITY, item);
        intent.putExtra(ConstantUtils.INTENT_BOOLEAN, isComment);
        context.startActivity(intent);
    }
}
