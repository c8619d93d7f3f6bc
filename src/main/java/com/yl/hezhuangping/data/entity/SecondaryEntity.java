/*
 * A titled group whose listArray holds one entry per camera, each a title with its video path.
 */
package com.yl.hezhuangping.data.entity;

import java.util.List;

/**
 * A group of cameras: its title and the cameras in it.
 */
public class SecondaryEntity {

    private String text;
    private List<ListArrayBean> listArray;

    public String getText() {
        return text;
    }

    public List<ListArrayBean> getListArray() {
        return listArray;
    }

    public static class ListArrayBean {
        private String title;
        /**
         * The video address of this one camera, as a string.
         */
        private String videoPath;

        public String getTitle() {
            return title;
        }

        public String getVideoPath() {
            return videoPath;
        }
    }
}
