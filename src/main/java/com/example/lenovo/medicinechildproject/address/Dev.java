/*
 * Converts density-independent pixels to whole pixels and rounds up: 7 dp at density 1.5 gives
 * 10.5, so 11.
 */
package com.example.lenovo.medicinechildproject.address;

import android.content.Context;

public class Dev {
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) Math.ceil(dp * scale);
    }

}
