package com.example.lenovo.medicinechildproject.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 格式化帮助类
 */
public class FormatUtil {

    /**
     * Fills the one format argument of a string resource with the value rounded to cents, e.g.
     * R.string.pro_price with 3 × 9.9 gives "¥29.70" (not "¥29.700000000000003").
     */
    public static String getFormatContent(Context context, int resId, double value) {
        BigDecimal cents = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
        return String.format(context.getString(resId), cents);
    }

    /**
     * Joins the items with "," and no trailing separator: [12, 15] gives "12,15", an empty or null
     * list gives "".
     */
    public static String listToString1(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list == null) {
            return "";
        }
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }
}
