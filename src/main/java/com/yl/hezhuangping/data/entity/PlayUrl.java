/*
 * Wraps one play address string, with a getter and no setter.
 */
package com.yl.hezhuangping.data.entity;

public class PlayUrl {

    private String playUrl;

    public String getPlayUrl() {
        return playUrl;
    }
}
