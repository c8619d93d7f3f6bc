// Stand-in for KLog (com.socks.library), which no registry serves: logs through android.util.Log.
package com.socks.library;

import android.util.Log;

public class KLog {

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
