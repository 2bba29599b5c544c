/*
 * Adds a spinner ProgressDialog to StringCallback: OkGo calls onStart before the request, which
 * shows it, and onFinish after success or failure, which hides it. The dialog exists only when the
 * constructor gets an Activity; with any other Context both hooks do nothing.
 */
package com.example.lenovo.medicinechildproject.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;

import com.lzy.okgo.request.base.Request;

/**
 * 请求过程中显示加载对话框的字符串回调：开始时显示，结束（成功或失败）后关闭
 */
public abstract class StringDialogCallback extends StringCallback {

    private Activity activity;
    private ProgressDialog dialog;

    public StringDialogCallback(Context context, String message) {
        // Only an Activity context gets a dialog; otherwise dialog stays null and the request runs
        // with no spinner.
        if (context instanceof Activity) {
            activity = (Activity) context;
            dialog = new ProgressDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Touching outside does not dismiss the spinner; only onFinish does.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // An empty or null message falls back to the default "请稍后...".
            dialog.setMessage(TextUtils.isEmpty(message) ? "请稍后..." : message);
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // Not shown for a finishing Activity, whose window can no longer host a dialog; the
        // isShowing check prevents a second show.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        // Dismisses only a dialog that is showing, so a finish without a matching show is
        // harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
