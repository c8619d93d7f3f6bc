/*
 * Read-only record of one leader: id, name, sex, nation, position, photo address and a
 * description; Serializable, so a whole record can be passed to another screen.
 */
package com.yl.hezhuangping.data.entity;

import java.io.Serializable;

/**
 * One leader of a region; details is HTML.
 */
public class LeadershipEntity implements Serializable {

    private String id;
    private String name;
    private String sex;
    private String nation;
    private String position;
    /**
     * An address string, not image data.
     */
    private String photo;
    private String details;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getPosition() {
        return position;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDetails() {
        return details;
    }
}
