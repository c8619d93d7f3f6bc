/*
 * Read-only holder of one comment: who wrote it (name, nickname, phone, photo address), when, and
 * its text, all kept as strings.
 */
package com.yl.hezhuangping.data.entity;

/**
 * One comment of an item; time is yyyy-MM-dd HH:mm:ss.
 */
public class CommentEntity {

    private String name;
    private String nickName;
    private String phone;
    private String photo;
    /**
     * Kept as text, not parsed; callers that sort or format it must parse it themselves.
     */
    private String time;
    private String comment;

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTime() {
        return time;
    }

    public String getComment() {
        return comment;
    }
}
