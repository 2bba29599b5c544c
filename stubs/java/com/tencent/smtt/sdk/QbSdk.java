// Stand-in for Tencent X5 (com.tencent.smtt.sdk), written for the app's start-up (MyApplication initialises the X5
// environment before web pages are shown). Here the X5 WebView is the system WebView, so there is no X5 core to
// load: initX5Environment reports, on the main thread, that start-up finished without the X5 core.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class QbSdk {

    /** Told when start-up of the web environment has finished. */
    public interface PreInitCallback {
        void onCoreInitFinished();

        /** isX5Core: whether the X5 core is used (always false here: the system WebView is). */
        void onViewInitFinished(boolean isX5Core);
    }

    private static final Map<String, Object> SETTINGS = new HashMap<>();
    private static boolean downloadWithoutWifi;
    private static boolean initialised;

    private QbSdk() {
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        initialised = true;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    /** Whether initX5Environment was called. */
    public static boolean isInitialised() {
        return initialised;
    }

    /** Whether the X5 core is in use: never here (the system WebView is used). */
    public static boolean isTbsCoreInited() {
        return false;
    }

    public static void setDownloadWithoutWifi(boolean allowed) {
        downloadWithoutWifi = allowed;
    }

    public static boolean isDownloadWithoutWifi() {
        return downloadWithoutWifi;
    }

    /** Stores start-up settings (kept only for reading back: the system WebView needs none). */
    public static void initTbsSettings(Map<String, Object> settings) {
        if (settings != null) {
            SETTINGS.putAll(settings);
        }
    }

    public static Map<String, Object> getTbsSettings() {
        return new HashMap<>(SETTINGS);
    }
}
