/*
 * Draws the Drawable that was last set, stretched to the view's full size; with none set it draws
 * nothing.
 */
package com.example.lenovo.medicinechildproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图指示器，画出设置的 Drawable（普通 / 选中）
 */
public class SlideImageBannerIndicatorView extends View {

    private Drawable drawable;

    public SlideImageBannerIndicatorView(Context context) {
        super(context);
    }

    public SlideImageBannerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // invalidate schedules onDraw, so switching between the normal and selected drawables
        // shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable != null) {
            // Bounds are reset on every draw so the drawable tracks size changes.
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
    }
}
