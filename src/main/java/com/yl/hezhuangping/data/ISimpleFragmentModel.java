/*
 * Adds, by integer content id, a play URL lookup and a click count without a callback to the
 * inherited node content paging calls.
 */
package com.yl.hezhuangping.data;

import android.content.Context;

import com.yl.hezhuangping.data.entity.PlayUrl;

public interface ISimpleFragmentModel extends IGridColumnChildFragmentModel {

    void requestPlayUrl(Context context, int id, ICallback<PlayUrl> iCallback);

    void requestClickNum(Context context, int id);


}
