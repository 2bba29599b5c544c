// Stand-in for utilcode's ToastUtils, written from the app's calls: showShort / showLong show a real Toast on the
// main thread (replacing the one still showing); setGravity applies to the toasts shown after it.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Toast current;
    private static Object currentOwner;
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    private static void show(final CharSequence text, final int duration) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Object app = Utils.getApp();
                if (current != null && currentOwner == app) current.cancel();
                current = Toast.makeText(Utils.getApp(), text == null ? "null" : text, duration);
                currentOwner = app;
                if (gravity != -1) current.setGravity(gravity, xOffset, yOffset);
                current.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
