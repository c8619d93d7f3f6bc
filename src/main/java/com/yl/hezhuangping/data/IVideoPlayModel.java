/*
 * Video playback model that adds nothing to the inherited comment, like and share calls.
 */
package com.yl.hezhuangping.data;

public interface IVideoPlayModel extends ICommentShareLikeModel {
}
