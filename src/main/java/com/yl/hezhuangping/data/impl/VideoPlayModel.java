/*
 * Video playback model, inheriting its comment, share and like behaviour unchanged.
 */
package com.yl.hezhuangping.data.impl;

import com.yl.hezhuangping.data.IVideoPlayModel;

public class VideoPlayModel extends CommentShareLikeModel implements IVideoPlayModel {
}
