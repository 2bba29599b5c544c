// Stand-in for ChipsLayoutManager's util.log.Log, written from the app's calls: e(tag, message), handed on to
// android.util.Log.
package com.beloo.widget.chipslayoutmanager.util.log;

public final class Log {

    private Log() {
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
