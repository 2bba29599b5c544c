/*
 * An EditText that shows a clear icon as its right compound drawable while it has focus and holds
 * text. Releasing a touch over that icon empties the field. Focus changes and text changes both
 * decide whether the icon shows, and hasFocus, set by the focus callback, gates the text path. The
 * class also supplies a horizontal shake animation.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.example.lenovo.medicinechildproject.R;

/**
 * 自定义EditText
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * Taken from the XML right drawable, or the default icon if there is none. Its bounds are set
     * once in init and reused for drawing and for the touch hit-test.
     */
    private Drawable mClearDrawable;
    /**
     * Records the last focus callback and stays false until the view first gains focus.
     */
    private boolean hasFocus;
    private Context context;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // The one- and two-argument constructors both end in the three-argument one, so init runs
        // on every construction path.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Index 2 of getCompoundDrawables is the right-hand drawable; the order is left, top,
        // right, bottom.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.mipmap.edit_close);
        }
        // setCompoundDrawables uses the drawable's own bounds, so without this line the icon would
        // have zero size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置在  EditText的宽度 -图标到控件右边的间距 -图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标
     */

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (mClearDrawable != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // Horizontal hit: x must lie between the width minus the total right padding
                    // (padding plus icon plus drawable padding) and the width minus the plain
                    // padding. For example, width 600, padding 20 and icon 40 give 540 < x < 580.
                    // When the icon is hidden the two limits meet, so no touch clears the text.
                    int x = (int) event.getX();
                    // 判断触摸点是否在水平范围内
                    boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight())) &&
                            (x < (getWidth() - getPaddingRight()));
                    // 获取删除图标的边界，返回一个Rect对象
                    Rect rect = mClearDrawable.getBounds();
                    // 获取删除图标的高度
                    int height = rect.height();
                    // Vertical hit: the icon is taken as centered. For example, height 100 and
                    // icon 40 give distance 30, so 30 < y < 70 counts.
                    int y = (int) event.getY();
                    // 计算图标底部到控件底部的距离
                    int distance = (getHeight() - height) / 2;
                    // 判断触摸点是否在竖直范围内(可能会有点误差)
                    // 触摸点的纵坐标在distance到（distance+图标自身的高度）之内，则视为点中删除图标
                    boolean isInnerHeight = (y > distance) && (y < (distance + height));
                    if (isInnerHeight && isInnerWidth) {
                        setText("");
                    }
                    break;
            }
        }
        // The event always goes on to the normal EditText handling, so focus and the cursor still
        // respond to the same touch.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            // On gaining focus, the icon appears only if text is already present; losing focus
            // always hides it.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }


    /**
     * 设置清除图标的显示与隐藏，调用 setCompoundDrawables 为 EditText 绘制上去
     */
    private void setClearIconVisible(boolean visible) {

        Drawable right = visible ? mClearDrawable : null;
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // are.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while unfocused leaves the icon hidden, since the icon only shows during
        // editing.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    public void setShakeAnimation() {

        this.setAnimation(shakeAnimation(5));

    }

    /**
     * 晃动动画
     *
     * @param counts 1秒钟内晃动多少下
     * @return 晃动动画
     */
    public static Animation shakeAnimation(int counts) {
        // Moves the view horizontally, up to 10 pixels each way. CycleInterpolator traces a sine
        // wave counts times over 1000 ms, so 5 gives five shakes in one second, each reaching +10
        // and -10 pixels.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
