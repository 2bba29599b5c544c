/*
 * Lets PtrFrameLayout ask whether a pull may begin and tells it when a refresh starts. Only
 * onRefreshBegin must be implemented, and canScrollUp backs the default check by walking the
 * content's view tree.
 */
package com.example.lenovo.medicinechildproject.jdheadview;

import android.view.View;
import android.view.ViewGroup;

/**
 * 下拉刷新回调
 */
public interface PtrHandler {

    /**
     * 能否开始下拉：默认内容已滚到顶部（内容及其子View都不能再向上滚）时才可以
     */
    default boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return content == null || !canScrollUp(content);
    }

    /**
     * 开始刷新，刷新结束后调用 frame.refreshComplete()
     */
    void onRefreshBegin(PtrFrameLayout frame);

    static boolean canScrollUp(View view) {
        // A view that is not visible, along with everything inside it, does not block a pull.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view.canScrollVertically(-1)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) return true;
            }
        }
        return false;
    }
}
