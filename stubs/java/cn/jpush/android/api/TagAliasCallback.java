// Plain stand-in for JPush (a push service that can't be had here), written from the app's calls.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** code 0 = success. */
    void gotResult(int code, String alias, Set<String> tags);
}
