/*
 * Bottom-anchored, full-width picker offering take photo, pick from album, or cancel. Each tap
 * calls TakePhoneInterFace with the dialog and a type string: "takephone", "album" or "cancle".
 * Even cancel only reports and leaves dismissing to the callback. Touching outside closes the
 * dialog without any callback, so callers cannot rely on hearing about every close.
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
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

public class ChangeHeadDialog extends Dialog implements View.OnClickListener {

    private TakePhoneInterFace takePhoneInterFace;
    private TextView take_phone, album, cancle;
    private View view;

    public ChangeHeadDialog(Context context, int themeResId, TakePhoneInterFace takePhoneInterFace) {
        super(context, themeResId);
        this.takePhoneInterFace = takePhoneInterFace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView then applies MATCH_PARENT width and
        // WRAP_CONTENT height to the root.
        view = this.getLayoutInflater().inflate(R.layout.takephone_item, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置显示位置在窗口底部
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Width and gravity must be written back through setAttributes; changing lp alone would
        // not affect the shown window.
        window.setAttributes(lp);
        // Outside touches cancel the dialog directly and skip the callback entirely.
        setCanceledOnTouchOutside(true);
        initview(view);
    }


    private void initview(View view) {

        take_phone = view.findViewById(R.id.takephone_take);
        album = view.findViewById(R.id.takephone_album);
        cancle = view.findViewById(R.id.takephone_cancle);
        take_phone.setOnClickListener(this);
        album.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.takephone_album:

                takePhoneInterFace.takephone(this,"album");

                break;

            case R.id.takephone_take:

                takePhoneInterFace.takephone(this,"takephone");

                break;

            case R.id.takephone_cancle:

                // The cancel button reports "cancle" rather than closing the dialog, so a callback
                // that ignores this type leaves the dialog open.
                takePhoneInterFace.takephone(this,"cancle");


                break;

        }
    }

    public interface TakePhoneInterFace {

        void takephone(Dialog dialog, String type);
    }


}
