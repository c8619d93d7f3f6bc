package com.yl.library.bean;

/**
 * An item that a menu list shows by its text.
 */
public interface IMenuItem {
    String getMenuText();
}
