/*
 * Region model with no calls of its own beyond the inherited region data request.
 */
package com.yl.hezhuangping.data;

public interface IThirdModel extends IRepeatModel {
}
