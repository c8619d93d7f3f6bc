/*
 * Model contract with one call, obtainLeadership, which takes no arguments and returns nothing.
 */
package com.yl.hezhuangping.data;

public interface ILeadershipFragmentModel extends IBaseModel {

    void obtainLeadership();
}
