// Stand-in for AutoLayout's AutoRelativeLayout, written from the app's calls and layouts: a plain
// android.widget.RelativeLayout (no scaling of sizes to a design resolution).
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
