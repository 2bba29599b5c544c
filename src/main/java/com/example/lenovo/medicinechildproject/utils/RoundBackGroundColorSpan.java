/*
 * Span that draws its text in a second colour on a filled, rounded rectangle of one colour.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

/**
 * 如果将背景色出理成圆角，可通过自定义ReplacementSpan的方式进行实现。draw方法中通过调用canvas.drawRoundRect实现圆角背景绘制再，
 * 这里需要注意的就是getSize方法中的文字长度与draw方法中绘制的背景圆角矩形边缘的距离需要一致。
 * 其中mbgColor表示背景颜色，mTextColor表示字体颜色；
 */

public class RoundBackGroundColorSpan extends ReplacementSpan {

    private int bgColor;
    private int textColor;

    public RoundBackGroundColorSpan(int mbgColor, int mTextColor) {
        this.bgColor = mbgColor;
        this.textColor = mTextColor;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Reserves 60px beyond the text width. The rectangle in draw takes 40px of it, 20px on
        // each side of the text, and the last 20px stay blank as a gap. For example, text 50px
        // wide gives a size of 110, a rectangle from x to x+90 and text starting at x+20.
        return (int) paint.measureText(text, start, end) + 60;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        // The paint is shared with the rest of the line, so its colour is saved here and restored
        // at the end.
        int color = paint.getColor();
        paint.setColor(bgColor);
        RectF rectF = new RectF(x, top + 1, (int) (paint.measureText(text, start, end)) + 40 + x, bottom - 1);
        canvas.drawRoundRect(rectF, 15, 15, paint);

        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + 20, y, paint);

        paint.setColor(color);

    }
}
