/*
 * Home model with no calls of its own; it inherits the user manager and region requests.
 */
package com.yl.hezhuangping.data;

public interface IHomeModel extends IUserManagerModel {

}
