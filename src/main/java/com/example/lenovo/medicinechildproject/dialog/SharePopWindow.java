/*
 * PopupWindow that offers two share rows. Their clicks go straight to the View.OnClickListener
 * supplied by the caller, so the caller must tell the rows apart by view id. All setup happens in
 * the constructor: it inflates share_item, attaches the listener, and configures full width,
 * focus, outside-touch dismissal and the animation. It also dims the host activity's window at
 * construction time, before the popup is shown.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.lenovo.medicinechildproject.R;

public class SharePopWindow extends PopupWindow {
    private Activity activity;
    private final View view;
    private LinearLayout wx_share,cicle_share;
    private View.OnClickListener itemClick;

    public SharePopWindow(Activity mcontext, View.OnClickListener onClickListener) {
        super(mcontext);
        this.activity=mcontext;
        this.itemClick=onClickListener;
        view = View.inflate(activity, R.layout.share_item, null);
        initView(view);
        initPopwindow();
    }
    private void initPopwindow() {
        setContentView(view);
        // 设置弹出窗体的宽和高
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获取焦点
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopWindowAnimStyle);
        // 实例化一个ColorDrawable颜色为透明，设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xffffff);
        //设置popwindow弹出窗体的背景
        setBackgroundDrawable(dw);
        // Sets the activity window's alpha to 0.5 and adds FLAG_DIM_BEHIND to it. This changes the
        // activity's own window, not the popup.
        backgroundAlpha(activity,0.5f);//0.0-1.0
    }

    private void initView(View view) {
        wx_share = (LinearLayout) view.findViewById(R.id.share_wx);
        cicle_share = (LinearLayout) view.findViewById(R.id.share_wx_cicle);
        wx_share.setOnClickListener(itemClick);
        cicle_share.setOnClickListener(itemClick);
    }

    public void backgroundAlpha(Activity context, float bgAlpha)
    {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
