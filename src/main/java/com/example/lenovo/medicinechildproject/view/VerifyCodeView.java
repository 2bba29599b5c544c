/*
 * An EditText limited to a fixed number of digits whose own text is hidden and whose drawing is
 * replaced by a row of square boxes, with one digit centered in each. onTextChanged reports the
 * complete code once the length reaches the limit, then redraws. onDraw sizes the boxes from the
 * view's current width and height.
 */
package com.example.lenovo.medicinechildproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 验证码输入框：一个数字输入框，画成 N 个方格，每格一位；输满 N 位时回调 OnAllFilledListener
 */
public class VerifyCodeView extends AppCompatEditText {

    private static final int VC_TEXT_COUNT = 6;   //验证码位数

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnAllFilledListener onAllFilledListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter stops input at VC_TEXT_COUNT characters, so the last allowed digit is the
        // one that completes the code.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(VC_TEXT_COUNT)});
        setCursorVisible(false);
        setLongClickable(false);
        // onDraw never calls super, so only the boxes and digits painted there appear; the
        // transparent text color also keeps the text itself from showing.
        setBackground(null);
        setTextColor(Color.TRANSPARENT);
        float density = getResources().getDisplayMetrics().density;
        // The minimum height is 45 dp.
        setMinimumHeight((int) (45 * density));
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#333333"));
        // Digit size is 20 sp, scaled with the user's font setting through scaledDensity.
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getVcTextCount() {
        return VC_TEXT_COUNT;
    }

    public void setOnAllFilledListener(OnAllFilledListener onAllFilledListener) {
        this.onAllFilledListener = onAllFilledListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires on every change that leaves exactly VC_TEXT_COUNT characters, including after
        // deleting and retyping the last digit.
        if (onAllFilledListener != null && text.length() == VC_TEXT_COUNT) {
            onAllFilledListener.onAllFilled(text.toString());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String code = getText() == null ? "" : getText().toString();
        float gap = 8 * getResources().getDisplayMetrics().density;
        // The box side is the smaller of the width share left after the gaps and the height minus
        // one stroke. Example: at width 600 with a 16 px gap, (600 - 80) / 6 ≈ 86.7; if the height
        // is 90 and the stroke 2, the height bound is 88, so the box is about 86.7.
        float box = Math.min((getWidth() - gap * (VC_TEXT_COUNT - 1)) / VC_TEXT_COUNT, getHeight() - boxPaint.getStrokeWidth());
        // Whatever width is left over is split evenly on both sides so the row of boxes is
        // centered.
        float left = (getWidth() - box * VC_TEXT_COUNT - gap * (VC_TEXT_COUNT - 1)) / 2;
        float top = (getHeight() - box) / 2;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < VC_TEXT_COUNT; i++) {
            float x = left + i * (box + gap);
            //当前要输入的格子加深
            boxPaint.setColor(i == code.length() && isFocused() ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
            canvas.drawRect(x, top, x + box, top + box, boxPaint);
            if (i < code.length()) {
                // Subtracting half of ascent + descent moves the baseline so the glyph is centered
                // vertically on the box center.
                canvas.drawText(code.substring(i, i + 1), x + box / 2, top + box / 2 - (fm.ascent + fm.descent) / 2, textPaint);
            }
        }
    }

    public interface OnAllFilledListener {
        void onAllFilled(String code);
    }
}
