// Stand-in for utilcode's LogUtils, written from the app's calls: a(Object...) logs its arguments at ASSERT level,
// tagged with the calling class.
package com.blankj.utilcode.util;

import android.util.Log;

/**
 * Logs one plain line with no border, thread or stack details and no on/off switch, unlike
 * utilcode's LogUtils.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void a(Object... contents) {
        StringBuilder msg = new StringBuilder();
        if (contents == null) {
            msg.append("null");
        } else {
            for (int i = 0; i < contents.length; i++) {
                if (i > 0) msg.append(' ');
                msg.append(String.valueOf(contents[i]));
            }
        }
        Log.println(Log.ASSERT, callerTag(), msg.toString());
    }

    private static String callerTag() {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            String cls = e.getClassName();
            if (!cls.equals(LogUtils.class.getName())) {
                String simple = cls.substring(cls.lastIndexOf('.') + 1);
                int dollar = simple.indexOf('$');
                return dollar > 0 ? simple.substring(0, dollar) : simple;
            }
        }
        return "LogUtils";
    }
}
