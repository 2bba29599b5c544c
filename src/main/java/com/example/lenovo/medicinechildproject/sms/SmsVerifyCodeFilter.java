package com.example.lenovo.medicinechildproject.sms;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 验证码过滤
 * Input filter for an SMS verification code: lets through digits only, and no more of them than the
 * number of code digits (setVerifyCodeCount, 6 by default).
 */
public class SmsVerifyCodeFilter implements InputFilter {
    private int verifyCodeCount = 6;

    /** 设置验证码位数 */
    public SmsVerifyCodeFilter setVerifyCodeCount(int count) {
        this.verifyCodeCount = count;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int room = verifyCodeCount - (dest.length() - (dend - dstart));
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end && kept.length() < room; i++) {
            char c = source.charAt(i);
            if (Character.isDigit(c)) {
                kept.append(c);
            }
        }
        if (kept.length() == end - start) {
            return null; // keep the input as typed
        }
        return kept.toString();
    }
}
