/*
 * Clips the image to a shape whose bottom edge curves downward, then lets the normal image drawing
 * happen inside that clip.
 */
package com.example.lenovo.medicinechildproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 底边为弧形的 ImageView（会员卡、积分商品背景）
 */
public class ArcImageView extends AppCompatImageView {

    private final Path path = new Path();

    public ArcImageView(Context context) {
        super(context);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float arcHeight = h / 8f;   //弧的高度
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, h - arcHeight);
        // The control point sits arcHeight below the bottom edge, so the curve meets both sides at
        // h - arcHeight and dips to h in the middle; for example, h = 160 gives side points at 140
        // and a midpoint at 160.
        path.quadTo(w / 2f, h + arcHeight, w, h - arcHeight);
        path.lineTo(w, 0);
        path.close();
        // save/restore keeps the clip from affecting anything drawn after this view.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
