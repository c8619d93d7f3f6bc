/*
 * Plain holder that pairs a path string with the id of the broadcast it belongs to, plus its own
 * id, and carries no Gson annotations.
 */
package com.yl.hezhuangping.data.entity;

public class BroadcastIconPath {
    /**
     * These are primitive longs, so the no-argument constructor leaves both ids at 0, not null.
     */
    private long id;
    private long broadcastId;
    private String path;

    public BroadcastIconPath(long id, long broadcastId, String path) {
        this.id = id;
        this.broadcastId = broadcastId;
        this.path = path;
    }

    public BroadcastIconPath(){}

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(long broadcastId) {
        this.broadcastId = broadcastId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
