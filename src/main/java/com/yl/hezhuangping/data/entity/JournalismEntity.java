/*
 * Top-level response shape: Gson fills items from the "items" array and nodeLists from the
 * "nodelists" array, turning each element into an ItemsBean or a NodeListsBean. The two lists are
 * independent, and either stays null when its key is missing.
 */
package com.yl.hezhuangping.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JournalismEntity {

    /**
     * Unannotated, so Gson reads it from the key "items"; an empty JSON array gives an empty list,
     * while a missing key leaves null.
     */
    private List<ItemsBean> items;
    @SerializedName("nodelists")
    private List<NodeListsBean> nodeLists;

    public List<NodeListsBean> getNodeLists() {
        return nodeLists;
    }

    public void setNodeLists(List<NodeListsBean> nodeLists) {
        this.nodeLists = nodeLists;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested, so Gson can create it without an enclosing JournalismEntity instance. Each
     * element holds one node's name, flags and its app and tv image keys.
     */
    public static class NodeListsBean {

        /**
         * Kept as a String, so a numeric id in the JSON arrives as text and must be compared with
         * equals, not ==.
         */
        private String id;
        private String name;
        /**
         * The field name differs from its key: the JSON key is "app_icon", so a search for that
         * key leads here rather than to a field called appIcon.
         */
        @SerializedName("app_icon")
        private String icons;
        @SerializedName("tv_icon")
        private String tvIcon;
        @SerializedName("tv_icon_shadow")
        private String tvIconShadow;
        @SerializedName("tv_left_poster")
        private String tvLeftPoster;
        @SerializedName("tv_right_poster")
        private String tvRightPoster;
        @SerializedName("tv_icon_slave")
        private String tvIconSlave;
        @SerializedName("show_type")
        private String showType;
        /**
         * Kept as text rather than a boolean, so callers decide how to read its value.
         */
        @SerializedName("has_child")
        private String hasChild;
        @SerializedName("display_style")
        private String displayStyle;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcons() {
            return icons;
        }

        public void setIcons(String icons) {
            this.icons = icons;
        }

        public String getTvIcon() {
            return tvIcon;
        }

        public void setTvIcon(String tvIcon) {
            this.tvIcon = tvIcon;
        }

        public String getTvIconShadow() {
            return tvIconShadow;
        }

        public void setTvIconShadow(String tvIconShadow) {
            this.tvIconShadow = tvIconShadow;
        }

        public String getTvLeftPoster() {
            return tvLeftPoster;
        }

        public void setTvLeftPoster(String tvLeftPoster) {
            this.tvLeftPoster = tvLeftPoster;
        }

        public String getTvRightPoster() {
            return tvRightPoster;
        }

        public void setTvRightPoster(String tvRightPoster) {
            this.tvRightPoster = tvRightPoster;
        }

        public String getTvIconSlave() {
            return tvIconSlave;
        }

        public void setTvIconSlave(String tvIconSlave) {
            this.tvIconSlave = tvIconSlave;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getHasChild() {
            return hasChild;
        }

        public void setHasChild(String hasChild) {
            this.hasChild = hasChild;
        }

        public String getDisplayStyle() {
            return displayStyle;
        }

        public void setDisplayStyle(String displayStyle) {
            this.displayStyle = displayStyle;
        }
    }

}
