/*
 * Two lists from one answer: content items and child nodes. Each node carries its own id, name,
 * type id, icon and a has_child flag, all as strings.
 */
package com.yl.hezhuangping.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A column's answer: its child nodes and its content items.
 */
public class NodeContentEntity {

    private List<NodeContentItemBean> items;
    private List<NodelistsBean> nodelists;

    public List<NodeContentItemBean> getItems() {
        return items;
    }

    public List<NodelistsBean> getNodelists() {
        return nodelists;
    }

    public static class NodelistsBean {
        private String id;
        private String name;
        /**
         * Kept as text, so a test for children must compare strings.
         */
        private String has_child;
        private String typeid;
        /**
         * Filled from the key icons, or from app_icon when the answer uses that name.
         */
        @SerializedName(value = "icons", alternate = {"app_icon"})
        private String icons;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHas_child() {
            return has_child;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getIcons() {
            return icons;
        }
    }
}
