/*
 * Reuses RepeatModel's region-data request unchanged under the IThirdModel interface.
 */
package com.yl.hezhuangping.data.impl;

import com.yl.hezhuangping.data.IThirdModel;

public class ThirdModel extends RepeatModel implements IThirdModel {

}
