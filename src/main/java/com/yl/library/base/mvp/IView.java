package com.yl.library.base.mvp;

/**
 * Marks a screen that a presenter drives.
 */
public interface IView {
}
