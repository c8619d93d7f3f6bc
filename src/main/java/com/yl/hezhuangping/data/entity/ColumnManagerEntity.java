/*
 * A column's id, name and icon address as read from JSON; Serializable, so it fits in an Intent or
 * Bundle.
 */
package com.yl.hezhuangping.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A column the user may publish in.
 */
public class ColumnManagerEntity implements Serializable {

    private String id;
    private String name;
    /**
     * Gson fills this from the key icons, or from app_icon when the JSON uses that name.
     */
    @SerializedName(value = "icons", alternate = {"app_icon"})
    private String icons;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcons() {
        return icons;
    }
}
