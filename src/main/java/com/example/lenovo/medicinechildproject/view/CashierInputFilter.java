/*
 * Rejects any edit whose resulting text would not be a plain decimal amount with at most two
 * digits after the point.
 */
package com.example.lenovo.medicinechildproject.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只能输入数字和一个小数点，小数点后最多两位，整数部分不能以多个0开头
 */
public class CashierInputFilter implements InputFilter {

    private static final int POINTER_LENGTH = 2;   //小数位数

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would look after the edit, so the whole value is checked and not
        // just the typed characters.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("(0|[1-9]\\d*)(\\.\\d{0," + POINTER_LENGTH + "})?")) {
            // Returning the replaced span leaves dest unchanged. For example, typing 5 after 0
            // gives 05, which fails the pattern and is dropped.
            return dest.subSequence(dstart, dend);   //不合法时保持原样
        }
        return null;
    }
}
