/*
 * Holds shared constants: intent extra keys, column type ids compared with an item's typeId,
 * banner labels compared with its type, region defaults and the monitor login values.
 */
package com.yl.hezhuangping.utils;

/**
 * @description 常量定义类
 */
public class ConstantUtils {

    public static final String HAS_CHILD = "has_child";
    public static final String TREE = "tree";
    public static final String ID = "id";
    public static final String SMS_PURPOSE_PWD = "resetpwd";
    public static final String SMS_PURPOSE_REGISTER = "register";
    public static final String STRING_TITLE = "title";
    /**
     * Prefixed to a bare file path before it is handed to Picasso to load a local image.
     */
    public static final String FILE_ADD = "file://";

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    public static final String BIND_STATUS = "1";

    // 添加消息列表项目类型
    public static final String COLUMN_TYPE_WINDOW_VIDEO = "8"; // 橱窗视频

    /**
     * Sent with MONITOR_USERNAME and MONITOR_URL as the login extras when a monitor column item is
     * opened.
     */
    public static final String MONITOR_PASSWORD = "YOUR_MONITOR_PASSWORD";
    public static final String MONITOR_USERNAME = "monitor_user";
    public static final String MONITOR_URL = "http://203.0.113.10/msp";

    // 进入发布动态的Activity和进入发布内容的Activity返回内容标识
    public static final int OUT_NOTE = 100;
    public static final int IN_NOTE = 101;

    /**
     * Extra keys under which page jumps pass the clicked item and the comment flag.
     */
    public static final String INTENT_ENTITY = "INTENT_ENTITY";
    public static final String INTENT_BOOLEAN = "INTENT_BOOLEAN";

    /**
     * These three are matched against an item's type, and a match opens the picture detail page
     * before most typeId checks.
     */
    public static final String BANNER_CAMERA = "相册";
    public static final String BANNER_TYPE = "图文";
    public static final String BANNER_TYPE_ = "文字";

    public static final String SHARE_NAME = "河庄坪";
    public static final String USER_COLUMN = "USER_COLUMN";
    public static final String DEFAULT_REGION_ID = "610602102201";
    /**
     * Its parts are joined with ADDRESS_SPLICE_SYMBOL.
     */
    public static final String DEFAULT_REGION_NAME = "宝塔区@河庄坪@赵家岸";

    public static final String CODE_VILLAGE = "10";//行政村，代码编号最后一七位为0
    public static final String CODE_ROW = "9"; // 行政区划代码
    public static final String CODE_AREA = "8"; // 行政区域分类(区划代码的第8位
    // (1:行政区划代码项目;2:
    // 非行政区划代码项目;3:属于两者的)

    // 行政区域划分
    public static final String COUNTY_ID = "610602000000";//宝塔区
    public static final String TOWN_ID = "610602102000";//河庄坪

    public static final String ADDRESS_SPLICE_SYMBOL = "@";
    public static final String ADDRESS_FIXED = "河庄坪";

    /**
     * 栏目列表的类型
     */
    public static final String COLUMN_TYPE_PRIZE = "6"; // 奖惩栏目类型
    /**
     * Items of type 7 are matched on click but open nothing.
     */
    public static final String COLUMN_TYPE_FULL_VIDEO = "7"; // 全景视频类型
    public static final String COLUMN_TYPE_NEWS = "1"; // 宣传动态的类型
    /**
     * Type 2 opens the monitor player only when the item has a non-empty video path; otherwise a
     * toast is shown.
     */
    public static final String COLUMN_TYPE_MONITOR = "2"; // 在线监控的类型
    public static final String COLUMN_TYPE_ALBUM = "3"; // 相册的类型
    public static final String COLUMN_TYPE_HAS_PHOTO_CONSULT = "4";// 有图片的咨询的类型
    public static final String COLUMN_TYPE_NO_PHOTO_CONSULT = "5";// 无图片的咨询的类型
    public static final String COLUMN_DYNAMIC = "9"; // 我的动态的类型

}
