/*
 * Holds small, stateless UI helpers. They show short centered toasts and check whether an OkGo
 * string response holds usable data. They also compute half the screen height, dim an activity's
 * window and hide the soft keyboard.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

public class CheckUtils {

    //短消息提醒
    public static void shortMsg(String msg) {
        // A null or empty message shows no toast at all.
        if (ObjectUtils.isEmpty(msg)) return;
        ToastUtils.showShort(msg);
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * Returns false, and shows msg if it is non-empty, when the body is null or empty or looks
     * like an HTML page; otherwise it returns true. Callers use false to stop before parsing.
     */
    public static boolean responseCheck(Response<String> response, String msg) {
        String body = response.body();
        //返回string为空
        if (ObjectUtils.isEmpty(response.body())) {
            if (!StringUtils.isEmpty(msg)) {
                shortMsg(msg);
            }
            return false;
        }
        //服务器返回的是HTML页面而不是数据
        if (RegexUtils.isMatch("DOCTYPE", body) || body.contains("DOCTYPE")) {
            if (!StringUtils.isEmpty(msg)) {
                shortMsg(msg);
            }
            return false;
        }
        return true;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        // Half of the display height in pixels; for example, 1920 gives 960, and an odd height
        // rounds down.
        return height / 2;
    }

    public static void setBackgroundAlpha(Activity context, float f) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // alpha runs from 0 (fully transparent) to 1 (opaque); lower values dim the whole window.
        lp.alpha = f;
        context.getWindow().setAttributes(lp);
    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
