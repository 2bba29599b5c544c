// Stand-in for zxing-lite (com.king.zxing), written for the scan screen (CaptureActivity): the overlay drawn over
// the camera preview: the surroundings dimmed, a square frame with corner marks and a moving scan line.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int maskColor = 0x60000000;
    private int frameColor = 0xFF1FB3E2;
    private int laserOffset;
    private String labelText;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    /**
     * This stub only passes the attributes on to View and always keeps its built-in mask and frame
     * colours, unlike zxing-lite, whose ViewfinderView reads those colours and its other settings
     * from its own XML attributes.
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    /** Text shown under the frame (e.g. a hint), or null. */
    public void setLabelText(String text) {
        labelText = text;
        invalidate();
    }

    /** The square the user should put the code into, in this view's coordinates. */
    public Rect getFrameRect() {
        int w = getWidth();
        int h = getHeight();
        int size = Math.min(w, h) * 5 / 8;
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        frame.set(left, top, left + size, top + size);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFrameRect();
        if (f.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, w, f.top, paint);
        canvas.drawRect(0, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, w, f.bottom, paint);
        canvas.drawRect(0, f.bottom, w, h, paint);

        paint.setColor(0x80FFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        canvas.drawRect(f, paint);

        float corner = f.width() / 12f;
        float thick = Math.max(4f, f.width() / 80f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(frameColor);
        canvas.drawRect(f.left, f.top, f.left + corner, f.top + thick, paint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + corner, paint);
        canvas.drawRect(f.right - corner, f.top, f.right, f.top + thick, paint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + corner, paint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + corner, f.bottom, paint);
        canvas.drawRect(f.left, f.bottom - corner, f.left + thick, f.bottom, paint);
        canvas.drawRect(f.right - corner, f.bottom - thick, f.right, f.bottom, paint);
        canvas.drawRect(f.right - thick, f.bottom - corner, f.right, f.bottom, paint);

        laserOffset = (laserOffset + Math.max(2, f.height() / 60)) % Math.max(1, f.height());
        canvas.drawRect(f.left + thick, f.top + laserOffset, f.right - thick, f.top + laserOffset + thick / 2f, paint);

        if (labelText != null) {
            paint.setColor(Color.WHITE);
            canvas.drawText(labelText, w / 2f, f.bottom + paint.getTextSize() * 2f, paint);
        }
        // next frame of the scan line
        postInvalidateDelayed(20, f.left, f.top, f.right, f.bottom);
    }
}
