// Stand-in for AutoLayout's AutoLinearLayout, written from the app's calls and layouts: a plain
// android.widget.LinearLayout (no scaling of sizes to a design resolution).
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
