/*
 * Shares one content page to QQ, Qzone and three WeChat scenes through a single lazily built
 * instance that keeps the Tencent and WeChat API clients it creates on first use. Each share first
 * looks up the client app's package name and, if it is not installed, shows a toast and stops.
 * Every share points at the same page: the base URL plus share/index.html, with the title argument
 * as conId and the type argument as conType. QQ and Qzone shares go straight through the Tencent
 * instance and report to one shared listener. WeChat shares build their request on an IO thread,
 * because the thumbnail may be downloaded, and send it on the main thread.
 */
package com.yl.hezhuangping.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.platformtools.Util;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.application.LinAnApplication;
import com.yl.hezhuangping.widget.api.OKHttpApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享工具类
 */
public class ShareUtils {
    /**
     * Stays null until getTencent first builds it; mIWXAPI follows the same pattern through
     * getIWXAPI.
     */
    private Tencent mTencent;
    private IWXAPI mIWXAPI;

    /**
     * Holder is only loaded on first access, so the class loader builds the single instance lazily
     * and once.
     */
    public static ShareUtils getInstance() {
        return ShareUtils.Holder.INSTANCE;
    }

    public static class Holder {
        public static final ShareUtils INSTANCE = new ShareUtils();
    }

    /**
     * The first call creates the client and registers the app id with it; later calls return that
     * same client.
     */
    public IWXAPI getIWXAPI() {
        if (mIWXAPI == null) {
            mIWXAPI = WXAPIFactory.createWXAPI(LinAnApplication.getInstance().getContext(), "YOUR_WX_APP_ID", true);
            mIWXAPI.registerApp("YOUR_WX_APP_ID");
        }
        return mIWXAPI;
    }

    public Tencent getTencent() {
        if (mTencent == null) {
            // Built with the application object, so the instance does not hold on to any activity.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", LinAnApplication.getInstance());
        }
        return mTencent;
    }

    /**
     * The title argument is used only as the conId in the target URL; the shown title is fixed,
     * and shortUrl is used as the preview image.
     */
    public void shareQQ(final Activity activity, String title, String des, String shortUrl, String type) {
        if (!ShareUtils.isQQInstalled(activity)) {
            ToastUtil.showShort(activity, "请先安装QQ客户端");
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "河庄坪");
        params.putString("summary", des == null ? "" : des);
        // For title "12" and type "图文", the target is the base URL followed by
        // share/index.html?conId=12&conType=图文; both values are concatenated without URL encoding.
        params.putString("targetUrl", OKHttpApi.getBaseUrl() + "share/index.html?conId=" + title + "&conType=" + type);
        // The imageUrl key is left out entirely when no image URL is given.
        if (!TextUtils.isEmpty(shortUrl)) {
            params.putString("imageUrl", shortUrl);
        }
        params.putString("appName", "河庄坪");
        getTencent().shareToQQ(activity, params, mIUiListener);
    }

    /**
     * Differs from shareQQ in its request type and in passing images as a list under imageUrl.
     */
    public void shareQzone(Activity context, String title, String des, String shortUrl, String type) {
        if (!ShareUtils.isQQInstalled(context)) {
            ToastUtil.showShort(context, "请先安装QQ客户端");
            return;
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 0);
        params.putString("title", "河庄坪");
        params.putString("summary", des == null ? "" : des);
        params.putString("targetUrl", OKHttpApi.getBaseUrl() + "share/index.html?conId=" + title + "&conType=" + type);
        final ArrayList<String> imageUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(shortUrl)) {
            imageUrls.add(shortUrl);
        }
        // The list is stored even when empty, so a Qzone share without an image still carries the
        // key.
        params.putStringArrayList("imageUrl", imageUrls);
        params.putString("appName", "河庄坪");
        getTencent().shareToQzone(context, params, mIUiListener);
    }

    //微信分享
    public void shareWechat(Activity context, String title, String des, String shortUrl, String type) {
        // The scene values 0, 1 and 2 are set as req.scene by the three WeChat methods, in the
        // order chat, moments, favorite.
        shareWe(context, 0, title, des, shortUrl, type);
    }

    public void shareWechatMoments(Activity context, String title, String des, String shortUrl, String type) {
        shareWe(context, 1, title, des, shortUrl, type);
    }

    public void shareWechatFavorite(Activity context, String title, String des, String shortUrl, String type) {
        shareWe(context, 2, title, des, shortUrl, type);
    }

    /**
     * Runs the request building off the main thread and sends on the main thread; any exception
     * raised while building ends in the failure toast instead of a crash.
     */
    private void shareWe(final Activity activity, final int scene, final String title, final String des, final String shortUrl, final String type) {
        if (!ShareUtils.isWechatInstalled(activity)) {
            ToastUtil.showShort(activity, "请先安装微信客户端");
            return;
        }
        Observable.create(new ObservableOnSubscribe<SendMessageToWX.Req>() {
            @Override
            public void subscribe(ObservableEmitter<SendMessageToWX.Req> e) throws Exception {
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = OKHttpApi.getBaseUrl() + "share/index.html?conId=" + title + "&conType=" + type;
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = "河庄坪";
                msg.description = des == null ? "" : des;
                // With no image URL, the launcher icon is decoded from resources and used as the
                // thumbnail.
                if (TextUtils.isEmpty(shortUrl)) {
                    msg.setThumbImage(BitmapFactory.decodeResource(LinAnApplication.getInstance().getContext().getResources(), R.mipmap.ic_launcher));
                } else {
                    // Downloads the image synchronously, which is why subscribe runs on
                    // Schedulers.io(). If the stream is not a decodable image, decodeStream
                    // returns null, the scaling call then throws, and the error consumer shows the
                    // failure toast.
                    Bitmap bitmap = BitmapFactory.decodeStream(new URL(shortUrl).openStream());
                    // Always scaled to 150 by 150, whatever the source aspect ratio.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                    // The full-size bitmap is released once the scaled copy exists, because only
                    // the thumbnail is sent.
                    bitmap.recycle();
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time makes each transaction id distinct at millisecond resolution.
                req.transaction = "text" + System.currentTimeMillis();
                req.message = msg;
                req.scene = scene;
                e.onNext(req);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendMessageToWX.Req>() {
                    @Override
                    public void accept(SendMessageToWX.Req req) throws Exception {
                        getIWXAPI().sendReq(req);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShort(activity, "分享失败");
                    }
                });
    }

    /**
     * Shared by shareQQ and shareQzone. It uses the application context for its toasts because the
     * activity that started the share may already be gone when the result arrives.
     */
    private IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtil.showShort(LinAnApplication.getInstance().getContext(), "分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showShort(LinAnApplication.getInstance().getContext(), "分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtil.showShort(LinAnApplication.getInstance().getContext(), "分享取消");
        }
    };
    /**
     * Scans every installed package for the WeChat package name; the check takes time in
     * proportion to the number of installed apps and returns false when the list is null.
     */
    public static boolean isWechatInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Same scan as isWechatInstalled, matching the QQ package name instead.
     */
    public static boolean isQQInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the same listener instance that shareQQ and shareQzone pass to the SDK.
     */
    public IUiListener getShareQQListener() {
        return mIUiListener;
    }
}
