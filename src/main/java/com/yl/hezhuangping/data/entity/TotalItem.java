/*
 * One mutable item filled field by field by whoever builds it, so lists of different shapes can
 * hand the same object to the detail screens. Everything is text except the numeric id and two
 * string lists. It is Serializable, so a whole item, lists included, can travel in an Intent or
 * Bundle when the lists are serializable too.
 */
package com.yl.hezhuangping.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One content item as the detail screens receive it, whatever list it was picked from.
 */
public class TotalItem implements Serializable {

    /**
     * Zero until set, and zero again after a failed text parse.
     */
    private int id;
    private String title;
    private String contents;
    private String type;
    private String typeId;
    private String videoPath;
    private String clickNum;
    private String commentsNum;
    private String name;
    private String nickName;
    private String tvPlayUrl;
    /**
     * Two play addresses are kept side by side, tvPlayUrl and this one, and each is set and read
     * on its own.
     */
    private String android_play_url;
    private String operateTime;
    /**
     * A praise flag kept as text, not a boolean.
     */
    private String isPraised;
    private String icon_path;
    /**
     * Picture addresses; albumDesc holds a separate list of texts, and nothing here ties the two
     * lists' lengths together.
     */
    private List<String> imgLists;
    private List<String> albumDesc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Ids arrive as text from some lists; text that is not a number gives 0.
     */
    public void setId(String id) {
        // Worked cases: "12" gives 12. "abc", "" and null all make parseInt throw
        // NumberFormatException and give 0, as do " 12" with a space and "2147483648", which is
        // past int's range.
        try {
            this.id = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            this.id = 0;
        }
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

    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTvPlayUrl() {
        return tvPlayUrl;
    }

    public void setTvPlayUrl(String tvPlayUrl) {
        this.tvPlayUrl = tvPlayUrl;
    }

    public String getAndroid_play_url() {
        return android_play_url;
    }

    public void setAndroid_play_url(String android_play_url) {
        this.android_play_url = android_play_url;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getIsPraised() {
        return isPraised;
    }

    public void setIsPraised(String isPraised) {
        this.isPraised = isPraised;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }

    public List<String> getImgLists() {
        return imgLists;
    }

    public void setImgLists(List<String> imgLists) {
        this.imgLists = imgLists;
    }

    public List<String> getAlbumDesc() {
        return albumDesc;
    }

    public void setAlbumDesc(List<String> albumDesc) {
        this.albumDesc = albumDesc;
    }
}
