/*
 * Read-only view of one of the user's posts: title, text, column type and id, a video path,
 * picture addresses, comment count, name and status, all as strings except the picture list.
 */
package com.yl.hezhuangping.data.entity;

import java.util.List;

/**
 * One of the user's own posts; status "1" may be deleted.
 */
public class PublishContentBean {

    private String id;
    private String title;
    private String contents;
    private String type;
    private String typeid;
    private String videopath;
    /**
     * A count held as text, so it must be parsed before any arithmetic.
     */
    private String commentsnum;
    private String name;
    private List<String> imglists;
    private String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getType() {
        return type;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getVideopath() {
        return videopath;
    }

    public String getCommentsnum() {
        return commentsnum;
    }

    public String getName() {
        return name;
    }

    public List<String> getImglists() {
        return imglists;
    }

    public String getStatus() {
        return status;
    }
}
