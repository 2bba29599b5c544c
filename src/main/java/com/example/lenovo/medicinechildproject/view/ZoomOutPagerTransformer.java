/*
 * Scales each ViewPager page linearly by its offset from the centre, changing only scaleX and
 * scaleY.
 */
package com.example.lenovo.medicinechildproject.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 画廊效果：两边的页面缩小到 minScale
 */
public class ZoomOutPagerTransformer implements ViewPager.PageTransformer {

    private final float minScale;

    public ZoomOutPagerTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        // Example with minScale 0.8: position 0 gives 1, position 0.5 gives 1 - 0.5 * 0.2 = 0.9,
        // position ±1 gives 0.8, and pages past ±1 are held at 0.8.
        float scale = position < -1 || position > 1 ? minScale
                : Math.max(minScale, 1 - Math.abs(position) * (1 - minScale));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
