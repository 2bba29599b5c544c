/*
 * Wraps a PopupWindow whose settings are collected by the nested builder and applied in create().
 * Builder calls made after create() change the fields but not the window already built.
 * showAsDropDown does nothing before create() has built the window, and it returns the same object
 * so calls can chain.
 */
package com.example.lenovo.medicinechildproject.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹出菜单
 * PopupWindow built with a builder:
 * new CustomPopWindow.PopupWindowBuilder(context).setView(view).setFocusable(true)
 * .setOutsideTouchable(true).create().showAsDropDown(anchor, x, y); closed with dissmiss().
 * The window wraps its content view.
 */
public class CustomPopWindow {
    /**
     * The context is used only to make an empty view when setView was never called.
     */
    private final Context mContext;
    private View mContentView;
    private boolean mFocusable;
    private boolean mOutsideTouchable;
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public void dissmiss() {
        // Calling this on a window that is not showing does nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private PopupWindow build() {
        if (mContentView == null) {
            // Without setView the window gets an empty View.
            mContentView = new View(mContext);
        }
        mPopupWindow = new PopupWindow(mContentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(mFocusable);
        // a background is needed for touches outside the window to reach it on older systems
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        return mPopupWindow;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopWindow.mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mCustomPopWindow.mOutsideTouchable = outsideTouchable;
            return this;
        }

        public CustomPopWindow create() {
            mCustomPopWindow.build();
            // Returns the wrapper rather than the PopupWindow, so callers show and close the
            // window through its methods.
            return mCustomPopWindow;
        }
    }
}
