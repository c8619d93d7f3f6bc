/*
 * Shows one leadership entry, passed in the launching Intent under "leadership_key", as an HTML
 * page in a WebView, and records the view on the server. initView builds the page from the
 * entity's photo, name and details. It wraps that page in a script that routes every image tap to
 * the "imagelistener" bridge, then loads it. A tap calls openImage on this activity, which hands
 * the whole image list to PreviewImageActivity. The browsing record is sent through
 * LeadershipDetailsModel using the token of the user row stored in the local database.
 */
package com.yl.hezhuangping.activity.leadership;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.data.db.DBHelper;
import com.yl.hezhuangping.data.entity.LeadershipEntity;
import com.yl.hezhuangping.data.entity.UserEntity;
import com.yl.library.ui.PreviewImageActivity;

import java.util.ArrayList;

public class LeadershipDetailsActivity extends RxBaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Created in initView and used there once, to send the browsing record.
     */
    private ILeadershipDetailsModel iLeadershipDetailsModel;

    @Override
    public CharSequence getActivityTitle() {
        return "领导之窗详情页";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leadership_details;
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LeadershipEntity entity = (LeadershipEntity) getIntent().getSerializableExtra("leadership_key");

        // String.valueOf turns a null photo into the text "null" instead of throwing, and
        // htmlEncode escapes quotes and angle brackets so the value stays inside the src
        // attribute.
        String head = "<center><img src=\"" + TextUtils.htmlEncode(String.valueOf(entity.getPhoto())) + "\"/></center>";
        // The name goes in a centered paragraph under the photo; the details text is appended as
        // it is, so any markup in it is rendered as HTML.
        String body = head + "<p style=\"width:100%;" +
                "height:30px;" +
                "display:block;" +
                "line-height:10px;" +
                "text-align:center;\">"
                + TextUtils.htmlEncode(String.valueOf(entity.getName())) + "</p>" + entity.getDetails().toString();
        // 禁止点击
        mWebView.setClickable(false);
        // 禁止获取焦点
        mWebView.setFocusable(false);
        // 隐藏滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        // 图片接口
        mWebView.addJavascriptInterface(this, "imagelistener");

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultFontSize(16);
        //设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 禁止缩放
        webSettings.setSupportZoom(false);
        //隐藏webview缩放按钮
        webSettings.setDisplayZoomControls(false);

        // Together with the two lines above, this keeps the page at one fixed scale with no zoom
        // buttons.
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowFileAccess(true);
        // 设置是否阻止网络图像
        webSettings.setBlockNetworkImage(false);
        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // On window.onload the script collects every img src into one array in page order and
        // stores each image's position in i. A tap on the third image therefore calls
        // openImage(src, array, 2). The CSS scales every image to the page width.
        String html = "<html><head><style type=\"text/css\"> img{width:100%;height:auto} body{line-height:1.7;color:#585858}</style> <script type=\"text/javascript\"> function imageOnclick(){ var objs = document.getElementsByTagName(\"img\"); var array=new Array();  for(var j=0;j<objs.length;j++){ array[j]=objs[j].src; }  for(var i=0;i<objs.length;i++){objs[i].i=i;objs[i].onclick=function(){  window.imagelistener.openImage(this.src,array,this.i);}  }}window.onload =  function(){ imageOnclick();  }</script> </head><body>" + body + "</body></html>";
        // The page is built entirely from the string above, with no base URL.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        iLeadershipDetailsModel = new LeadershipDetailsModel();
        DBHelper dbHelper = DBHelper.getInstance(this);
        // unique() expects at most one stored user row; that row's token authorizes the browsing
        // record.
        UserEntity userEntity = dbHelper.getUserDao().queryBuilder().unique();
        iLeadershipDetailsModel.requestRecordUserBrowsingToRedis(this, userEntity.getToken(), entity.getId());
    }

    /**
     * The page script calls this through the bridge registered as "imagelistener", on a WebView
     * thread rather than the main thread; the annotation is what exposes the method to the page.
     */
    @JavascriptInterface
    public void openImage(String url, String[] imgs, int index) {
        if (imgs == null) {
            return;
        }
        // An index past the end falls back to the first image; for example, index 5 with 3 images
        // opens image 0.
        if (index >= imgs.length) {
            index = 0;
        }
        // The array is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type.
        ArrayList<String> imgStrList = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            imgStrList.add(imgs[i]);
        }
        Intent intent = new Intent(this, PreviewImageActivity.class);
        intent.putStringArrayListExtra("KEY_IMAGE", imgStrList);
        // An empty description list is sent alongside the image list.
        intent.putStringArrayListExtra("KEY_DESC", new ArrayList<>());
        intent.putExtra("KEY_INDEX", index);
        startActivity(intent);
    }
}
