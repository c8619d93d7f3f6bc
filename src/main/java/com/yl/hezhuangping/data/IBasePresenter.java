/*
 * Presenter contract with one method, unDisposable, matching the one that models declare.
 */
package com.yl.hezhuangping.data;

public interface IBasePresenter {

    void unDisposable();
}
