/*
 * Static helpers that read and write the text and tag of TextView and EditText controls while
 * guarding against null. The text setters skip the write when either the control or the new text
 * is empty, so the old value is kept. The text and tag getters return an empty string instead of
 * null. The tag setters call setTag with no guard. The last two methods normalise a bare String or
 * int.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;

/**
 * 防止空指针
 */

public final class ControlUtil {

    public static void setControlText(TextView control, String text) {
        // ObjectUtils treats "" as empty too, so a call with an empty string does not clear the
        // field.
        if (!(ObjectUtils.isEmpty(control) || ObjectUtils.isEmpty(text)))
            control.setText(text);
    }

    public static void setControlText(EditText control, String text) {
        if (!(ObjectUtils.isEmpty(control) || ObjectUtils.isEmpty(text)))
            control.setText(text);
    }

    public static String getControlText(TextView control) {
        String str = "";
        if (!ObjectUtils.isEmpty(control) && !ObjectUtils.isEmpty(control.getText().toString())) {
            str = control.getText().toString();
        }
        return str;
    }

    public static String getControlText(EditText control) {
        String str = "";
        if (!(ObjectUtils.isEmpty(control) || ObjectUtils.isEmpty(control.getText().toString()))) {
            str = control.getText().toString();
        }
        return str;
    }

    public static void setControlTag(TextView control, String tag) {
        control.setTag(tag);
    }

    public static String getControlTag(TextView control) {
        String str = "";
        // getTag() is checked for null before toString() is called on it; otherwise a control with
        // no tag would throw.
        if (!ObjectUtils.isEmpty(control) && !ObjectUtils.isEmpty(control.getTag())
                && !ObjectUtils.isEmpty(control.getTag().toString())) {
            str = control.getTag().toString();
        }
        return str;
    }

    public static void setControlTag(EditText control, String tag) {
        control.setTag(tag);
    }

    public static String getControlTag(EditText control) {
        String str = "";
        if (!(ObjectUtils.isEmpty(control) || ObjectUtils.isEmpty(control.getTag())
                || ObjectUtils.isEmpty(control.getTag().toString()))) {
            str = control.getTag().toString();
        }
        return str;
    }

    public static String getControlString(String str) {
        if (ObjectUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }

    public static int getControlInteger(int anInt) {
        if (ObjectUtils.isEmpty(anInt)) {
            return 0;
        }
        return anInt;
    }
}
