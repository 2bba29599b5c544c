/*
 * Bottom share sheet with two share targets and a cancel row. Each tap becomes a tag (wxshare,
 * wx_cicle_share, wx_cancle) that is handed, with the dialog, to ShareOnItemClick. The dialog does
 * not dismiss itself, even on cancel, so the callback must close it. A null listener is allowed:
 * clicks then do nothing, though an outside tap still closes the sheet.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

public class ShareDialog extends Dialog implements View.OnClickListener {
    ShareOnItemClick shareOnItemClick;

    public ShareDialog(Context context, int themeResId, ShareOnItemClick onItemClick) {
        super(context, themeResId);
        shareOnItemClick = onItemClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the explicit MATCH_PARENT and WRAP_CONTENT params given
        // to setContentView decide the content size.
        View view = getLayoutInflater().inflate(R.layout.share, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //获取弹框所在的窗体
        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        // With the decor padding cleared, full width and bottom gravity make the sheet span edge
        // to edge along the bottom.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        win.setAttributes(lp);
        //true点击外部弹框退出
        setCanceledOnTouchOutside(true);
        initview();
    }

    private void initview() {
        // These views are kept as locals because only their listeners are needed after setup.
        LinearLayout wx_share = (LinearLayout) findViewById(R.id.wx_share);
        LinearLayout wx_cicle_share = (LinearLayout) findViewById(R.id.wxcicle_share);
        TextView cancle = (TextView) findViewById(R.id.share_cancle);
        wx_share.setOnClickListener(this);
        wx_cicle_share.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wx_share:
                if (shareOnItemClick != null) {
                    shareOnItemClick.onItemClick(this, "wxshare");
                }
                break;
            case R.id.wxcicle_share:
                if (shareOnItemClick != null) {
                    shareOnItemClick.onItemClick(this, "wx_cicle_share");
                }
                break;
            case R.id.share_cancle:
                if (shareOnItemClick != null) {
                    shareOnItemClick.onItemClick(this, "wx_cancle");
                }
                break;
        }
    }

    public interface ShareOnItemClick {
        void onItemClick(Dialog dialog, String position);
    }

}
