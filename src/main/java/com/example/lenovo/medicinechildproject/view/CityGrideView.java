/*
 * Measures the grid with an AT_MOST height large enough for every row, so it reports its full
 * content height instead of scrolling.
 */
package com.example.lenovo.medicinechildproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动、高度完全展开的 GridView（放在列表头部里）
 */
public class CityGrideView extends GridView {

    public CityGrideView(Context context) {
        super(context);
    }

    public CityGrideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size clear of the top two bits, which MeasureSpec uses
        // for the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
