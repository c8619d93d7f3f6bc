/*
 * Holds one banner record parsed by Gson from JSON. The @SerializedName annotations map keys such
 * as "node_id" and "commentsnum" onto camelCase fields. Unannotated fields like title match keys
 * of the same name under Gson's default naming. Every value except id is kept as a String,
 * including counts and times, so any arithmetic or date handling must parse them first. Instances
 * are filled by Gson, by the all-argument constructor or by the setters, and no method checks or
 * transforms a value.
 */
package com.yl.hezhuangping.data.entity;

import com.google.gson.annotations.SerializedName;

public class BannerEntity {

    /**
     * Boxed Long, so a record whose JSON omits "id" leaves this null rather than 0, and unboxing
     * getId() into a long then throws NullPointerException.
     */
    private Long id;
    private String title;
    private String contents;
    @SerializedName("node_id")
    private String nodeId;
    @SerializedName("icon_path")
    private String iconPath;
    @SerializedName("random_photo")
    private String randomPhoto;
    private String type;
    @SerializedName("typeid")
    private String typeId;
    @SerializedName("videopath")
    private String videoPath;
    /**
     * The count arrives as text, for example "12", so a caller needing a number must parse it and
     * handle null or non-numeric content itself.
     */
    @SerializedName("click_num")
    private String clickNum;
    @SerializedName("operate_time")
    private String operateTime;
    @SerializedName("user_src")
    private String userSrc;
    @SerializedName("android_play_url")
    private String androidPlayUrl;
    @SerializedName("tv_play_url")
    private String tvPlayUrl;
    @SerializedName("praise_num")
    private String praiseNum;
    @SerializedName("top_time")
    private String topTime;

    /**
     * The key is "commentsnum" with no underscore, unlike "click_num" and "praise_num"; an
     * annotation value that no longer matches the JSON key leaves this field null after parsing.
     */
    @SerializedName("commentsnum")
    private String commentsNum;
    private String name;

    /**
     * The no-argument constructor lets Gson create an instance and then set fields directly, so
     * keys absent from the JSON leave their fields null.
     */
    public BannerEntity(){}

    /**
     * Argument order follows the field declarations exactly, and seventeen of the eighteen
     * parameters are Strings, so swapping two of them still compiles and stores values in the
     * wrong fields.
     */
    public BannerEntity(Long id, String title, String contents, String nodeId, String iconPath, String randomPhoto, String type, String typeId, String videoPath, String clickNum, String operateTime, String userSrc, String androidPlayUrl, String tvPlayUrl, String praiseNum, String topTime, String commentsNum, String name) {
        this.id = id;
        this.title = title;
        this.contents = contents;
        this.nodeId = nodeId;
        this.iconPath = iconPath;
        this.randomPhoto = randomPhoto;
        this.type = type;
        this.typeId = typeId;
        this.videoPath = videoPath;
        this.clickNum = clickNum;
        this.operateTime = operateTime;
        this.userSrc = userSrc;
        this.androidPlayUrl = androidPlayUrl;
        this.tvPlayUrl = tvPlayUrl;
        this.praiseNum = praiseNum;
        this.topTime = topTime;
        this.commentsNum = commentsNum;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getRandomPhoto() {
        return randomPhoto;
    }

    public void setRandomPhoto(String randomPhoto) {
        this.randomPhoto = randomPhoto;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getClickNum() {
        return clickNum;
    }

    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getUserSrc() {
        return userSrc;
    }

    public void setUserSrc(String userSrc) {
        this.userSrc = userSrc;
    }

    public String getAndroidPlayUrl() {
        return androidPlayUrl;
    }

    public void setAndroidPlayUrl(String androidPlayUrl) {
        this.androidPlayUrl = androidPlayUrl;
    }

    public String getTvPlayUrl() {
        return tvPlayUrl;
    }

    public void setTvPlayUrl(String tvPlayUrl) {
        this.tvPlayUrl = tvPlayUrl;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getTopTime() {
        return topTime;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
    }

    public String getCommentsNum() {
        return commentsNum;
    }

    public void setCommentsNum(String commentsNum) {
        this.commentsNum = commentsNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
