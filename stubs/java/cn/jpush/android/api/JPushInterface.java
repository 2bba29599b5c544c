// Plain stand-in for JPush (a push service that can't be had here), written from the app's calls.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * No push server: alias and tags are only kept here (last values, readable by tests from the static fields) and every
 * setting call answers its TagAliasCallback with code 0 (success) on the main thread.
 */
public class JPushInterface {
    /** Last alias set (null before any). */
    public static volatile String lastAlias;
    /** Last tags set (null before any); an unmodifiable copy. */
    public static volatile Set<String> lastTags;
    public static volatile boolean initialized;
    public static volatile boolean debugMode;
    public static volatile boolean stopped;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        lastAlias = alias;
        answer(callback, alias, null);
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        Set<String> copy = copy(tags);
        lastTags = copy;
        answer(callback, null, copy);
    }

    private static Set<String> copy(Set<String> tags) {
        return tags == null ? null : Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    private static void answer(final TagAliasCallback callback, final String alias, final Set<String> tags) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
