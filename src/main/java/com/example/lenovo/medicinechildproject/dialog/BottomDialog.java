/*
 * A full-width dialog pinned to the bottom of the screen whose whole content is one
 * AddressSelector view. Every public setter passes straight through to that selector, so listeners
 * and colours reach it whether they are set before or after the dialog is shown. show() resets the
 * selector before displaying it.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorRes;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.example.lenovo.medicinechildproject.photoface.OnAddressSelectedListener;
import com.example.lenovo.medicinechildproject.view.AddressSelector;

/**
 * 底部弹出的省市区选择框
 */
public class BottomDialog extends Dialog {

    private final AddressSelector selector;

    public BottomDialog(Context context) {
        super(context);
        // This must come before setContentView, because Android throws when a window feature is
        // requested after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        selector = new AddressSelector(context);
        setContentView(selector.getView());
        Window window = getWindow();
        if (window != null) {
            // A plain white background takes the place of the default dialog frame. MATCH_PARENT
            // width with BOTTOM gravity makes the box span the whole width along the bottom edge,
            // and its height follows the selector's content.
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * 每次显示都从省开始，读取最新的地址字典
     */
    @Override
    public void show() {
        // The reset runs before super.show(), so the first frame drawn already shows the reset
        // selector.
        selector.reset();
        super.show();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    public void setSelectorAreaPositionListener(AddressSelector.onSelectorAreaPositionListener listener) {
        selector.setOnSelectorAreaPositionListener(listener);
    }

    public void setIndicatorBackgroundColor(@ColorRes int colorRes) {
        selector.setIndicatorBackgroundColor(colorRes);
    }

    public void setTextSelectedColor(@ColorRes int colorRes) {
        selector.setTextSelectedColor(colorRes);
    }

    public void setTextUnSelectedColor(@ColorRes int colorRes) {
        selector.setTextUnSelectedColor(colorRes);
    }
}
