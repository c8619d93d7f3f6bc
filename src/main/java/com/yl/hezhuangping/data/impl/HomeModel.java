/*
 * Adds nothing of its own; it reuses UserManagerModel under the IHomeModel interface.
 */
package com.yl.hezhuangping.data.impl;

import com.yl.hezhuangping.data.IHomeModel;

public class HomeModel extends UserManagerModel implements IHomeModel {
}
