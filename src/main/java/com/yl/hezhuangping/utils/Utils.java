/*
 * Groups app-wide helpers. It builds a fixed-length device id, measures and clears cache folders
 * through FileUtils, and reads the app's version. It also turns a TotalItem into an HTML body and
 * wraps HTML in the detail.html asset template for WebView display, rewriting or stripping img
 * tags first.
 */
package com.yl.hezhuangping.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.yl.hezhuangping.data.entity.TotalItem;
import com.yl.hezhuangping.spf.SpfHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    private static final String FULL_SCREEN_VIDEO = "全屏视频";
    private static final String WINDOW_VIDEO = "窗口视频";
    public static final String IMG_TEXT = "图文";
    /**
     * Uses the telephony device id when READ_PHONE_STATE is granted, otherwise the imei argument,
     * which must then be non-null. The result is forced to exactly 15 characters: "12345" becomes
     * "123450000000000", and a 17-character id is cut to its first 15.
     */
    @SuppressLint("HardwareIds")
    public static String getPhoneIMEI(Context context, String imei) {
        //需要调用TelephonyManager和READ_PHONE_STATE的权限
        String s = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

        } else {
            s = telephonyManager.getDeviceId();
        }
        if (com.blankj.utilcode.util.StringUtils.isEmpty(s)){
            s = imei;
        }
        int length = s.length();
        if (length < 15) {
            for (int i = length; i < 15; i++) {
                s += "0";
            }
        } else if (length > 15) {
            s = s.substring(0, 15);
        }
        return s;
    }
    //计算缓存大小
    public static String calculateCacheSize(Context context) {
        String cacheSizeStr = "0KB";
        long fileSize = 0;
        File filesDir = context.getApplicationContext().getFilesDir();
        File cacheDir = context.getApplicationContext().getCacheDir();

        fileSize += FileUtils.getDirSize(filesDir);
        fileSize += FileUtils.getDirSize(cacheDir);
        // 2.2版本才有将应用缓存转移到sd卡的功能
        if (isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            File externalCacheDir = MethodsCompat
                    .getExternalCacheDir(context);
            fileSize += FileUtils.getDirSize(externalCacheDir);
        }
        // A total of zero keeps the "0KB" default instead of formatting.
        if (fileSize > 0)
            cacheSizeStr = FileUtils.formatFileSize(fileSize);
        return cacheSizeStr;
    }

    /**
     * 清除app所有缓存
     */
    public static void clearAllCache(Context context) {
        // Deletes the internal cache, and the external cache only when storage is mounted; the
        // files folder counted by calculateCacheSize is not deleted.
        FileUtils.deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileUtils.deleteDir(context.getExternalCacheDir());
        }
    }
    private static boolean isMethodsCompat(int versionCode) {
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        return currentVersion >= versionCode;
    }
    /**
     * Returns "" if the package lookup fails; getVerCode returns 0 in the same case.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    public static int getVerCode(Context context) {
        int verCode = 0;
        try {
            verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }

    /**
     * Text types return the raw contents, an album becomes HTML, and any other type gives "". A
     * null type throws.
     */
    public static String intItemContent(TotalItem item){
        String str = "";
        String type = item.getType();
        if (type.equals(IMG_TEXT) || type.equals("文字")) {
            str = item.getContents();
        }
        else if ("相册".equals(type)) {
            List<String> imgLists = item.getImgLists();
            List<String> desc = item.getAlbumDesc();
            if (imgLists != null && imgLists.size() != 0) {
                int size = imgLists.size();
                for (int i = 0; i < size; i++) {
                    try {
                        // A description list shorter than the image list, or null, throws here;
                        // the catch skips that index, so its image is dropped. String.valueOf
                        // turns a null entry into the text "null".
                        String d = desc.get(i);
                        String img = imgLists.get(i);
                        str += "<p style=\"text-align: center;\">" + TextUtils.htmlEncode(String.valueOf(d)) + "</p>";
                        str += "<center><img src=\"" + TextUtils.htmlEncode(String.valueOf(img)) + "\"/></center>";
                    } catch (Exception e) {

                    }
                }
            }
        }
        return str;
    }

    /**
     * 生成webview显示的内容
     */
    public static String setupWebContent(Context context, String contentText) {
        // Null, empty or whitespace-only content returns "".
        if (!TextUtils.isEmpty(contentText) && !TextUtils.isEmpty(contentText.trim())) {
            String realContent;
            // Images are stripped only when the setting read through SpfHelper (default true) is
            // off and there is no active network.
            if (!SpfHelper.getSpfHelper(context).getSettingToggleStatus(true)&&!TDevice.getHasInternet()) {
                realContent = contentText.replaceAll("<\\s*img\\s+([^>]*)\\s*>", "");
            } else {
                // Removes width and height attributes from img tags so the template's styling
                // decides image size.
                realContent = contentText.replaceAll("(<img[^>]*?)\\s+width\\s*=\\s*\\S+", "$1").replaceAll("(<img[^>]*?)\\s+height\\s*=\\s*\\S+", "$1");
                // Group 1 captures src, and group 3 captures the optional data-url value.
                String p = "<img[^>]+src\\s*=\\s*[\"\']([^\"\']*)[\"\'](\\s*data-url\\s*=\\s*[\"\']([^\"\']*)[\"\'])*";
                Matcher matcher = Pattern.compile(p).matcher(realContent);

                while (matcher.find()) {
                    // For example, <img src="a.jpg" becomes <img style="…" src="a.jpg"
                    // data-url="a.jpg", because data-url falls back to src. The matcher still
                    // scans the text from before this loop, so the rewrites do not disturb it.
                    String img = String.format("<img style=\"vertical-align:center;text-indent:0pt;\" src=\"%s\" data-url=\"%s\"", new Object[]{matcher.group(1), matcher.group(3) == null ? matcher.group(1) : matcher.group(3)});
                    realContent = realContent.replace(matcher.group(0), img);
                }
            }


            // The template must hold one %s for the content and write any other percent sign as
            // %%; if the asset fails to load, formatting "" returns "".
            return String.format(getFromAssets(context,"detail.html"), realContent);
        } else {
            return "";
        }
    }
    /**
     * Joins the asset's lines with no separator between them, and returns "" on any read error.
     */
    private static String getFromAssets(Context context,String fileName){
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getAssets().open
                    (fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String html = "";
            String line;
            while ((line = bufReader.readLine()) != null){
                html += line;
            }
            bufReader.close();
            return html;

        } catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
    /**
     * 文理PickerView
     */
    public static List<String> getPickerViewData() {

        // Picker order is image-text, window video, then full-screen video.
        List<String> list = new ArrayList<>();
        list.add(IMG_TEXT);
        list.add(WINDOW_VIDEO);
        list.add(FULL_SCREEN_VIDEO);
        return list;
    }
}
