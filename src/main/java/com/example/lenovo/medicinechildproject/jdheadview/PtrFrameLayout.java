/*
 * Implements pull-to-refresh by translation. The header is laid out at the top and every child is
 * shifted down by the current offset, with the header starting one header height higher, so
 * nothing is laid out again while pulling. dispatchTouchEvent turns a downward drag into offset
 * changes once the handler allows it, and the offset decides the state. On release the layout
 * either animates to the header height and starts refreshing, or animates back to zero. All
 * changes go through setOffset and setState, which call the protected hooks only when a value
 * really changes.
 */
package com.example.lenovo.medicinechildproject.jdheadview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 下拉刷新容器：布局里写的子View是内容，头部View放在内容上方，下拉时内容和头部一起下移，
 * 拉过头部高度后松手开始刷新（PtrHandler.onRefreshBegin），refreshComplete() 后收回。
 */
public class PtrFrameLayout extends FrameLayout {

    public static final int STATE_IDLE = 0;        //未下拉
    public static final int STATE_PULL = 1;        //下拉中，未到刷新距离
    public static final int STATE_RELEASE = 2;     //下拉中，松手即刷新
    public static final int STATE_REFRESHING = 3;  //刷新中

    private static final float RESISTANCE = 0.5f;  //下拉阻力

    private View headerView;
    private int headerHeight;
    private PtrHandler ptrHandler;
    /**
     * The current pull distance in px. It never drops below 0, and both the drag and the animation
     * write it only through setOffset.
     */
    private int offset;
    private int state = STATE_IDLE;
    /**
     * True once this gesture has been taken over for pulling. From then until the next
     * ACTION_DOWN, children receive no further events from the gesture.
     */
    private boolean pulling;
    private float downX, downY, lastY;
    private final int touchSlop;
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 设置头部及其高度（也是触发刷新的下拉距离），头部总在第一个子View
     */
    protected void setHeaderView(View header, int height) {
        // Removing the old header first keeps exactly one header child.
        if (headerView != null) removeView(headerView);
        headerView = header;
        headerHeight = height;
        // Added at index 0, so the header is drawn beneath later children wherever they overlap.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        // Applying the current offset here means a header set at rest starts fully above the top
        // edge.
        applyOffset();
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * 内容View：头部之外的第一个子View
     */
    public View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            // An identity check, so the first child that is not the header counts as content
            // wherever the header sits.
            if (getChildAt(i) != headerView) return getChildAt(i);
        }
        return null;
    }

    public void setPtrHandler(PtrHandler handler) {
        this.ptrHandler = handler;
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /**
     * 刷新结束，收回头部
     */
    public void refreshComplete() {
        // Ignored unless refreshing, so a late or repeated call cannot snap back a pull in
        // progress.
        if (state != STATE_REFRESHING) return;
        setState(STATE_IDLE);
        scrollOffsetTo(0);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // A child added later starts at the current offset, instead of sitting at the top while
        // the others are shifted.
        applyOffset();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || headerView == null || getContentView() == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                pulling = false;
                // The down event still reaches the children so taps and scrolling work. Returning
                // true keeps the rest of the gesture coming here even if no child takes it.
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (!pulling) {
                    float totalY = ev.getY() - downY;
                    // A pull starts only when not refreshing, after more than touchSlop of
                    // downward travel that is mostly vertical, and only with a handler that allows
                    // it. Otherwise the move goes to the children.
                    if (state == STATE_REFRESHING || totalY <= touchSlop
                            || totalY < Math.abs(ev.getX() - downX) || ptrHandler == null
                            || !ptrHandler.checkCanDoRefresh(this, getContentView(), headerView)) {
                        break;
                    }
                    pulling = true;
                    // Only the travel past the slop counts, so the header does not jump: 30 px
                    // down with a slop of 24 leaves 6, which RESISTANCE halves to 3 px.
                    dy = totalY - touchSlop;
                    // Stops a running collapse so it does not fight the drag.
                    if (animator != null) animator.cancel();
                    //交给下拉处理，子View取消本次触摸
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                // The drag moves the offset by half of each finger step and never above the rest
                // position. Once pulling, moving back up past zero holds the offset at 0, and the
                // children still get nothing.
                setOffset(Math.max(0, offset + (int) (dy * RESISTANCE)));
                // The threshold is the header height: with a 60 dp header at density 2, an offset
                // of 120 px or more reads as release.
                setState(offset >= headerHeight ? STATE_RELEASE : STATE_PULL);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    onRelease();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onRelease() {
        if (offset >= headerHeight && ptrHandler != null) {
            setState(STATE_REFRESHING);
            scrollOffsetTo(headerHeight);
            // The handler is called after the state change and the animation start, so
            // isRefreshing() is already true inside it, and calling refreshComplete() from inside
            // it collapses the header.
            ptrHandler.onRefreshBegin(this);
        } else {
            setState(STATE_IDLE);
            scrollOffsetTo(0);
        }
    }

    private void scrollOffsetTo(int target) {
        // Cancelling first leaves a single animation driving the offset, and the new one starts
        // from wherever the old one stopped.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(int newOffset) {
        // An unchanged offset returns early, so the hooks see only real changes.
        if (newOffset == offset) return;
        offset = newOffset;
        applyOffset();
        onPositionChange(offset);
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // At rest the header sits one header height above its laid-out place and slides in as
            // the offset grows. At an offset equal to headerHeight it is fully in view.
            child.setTranslationY(child == headerView ? offset - headerHeight : offset);
        }
    }

    private void setState(int newState) {
        if (newState == state) return;
        state = newState;
        onStateChange(state);
    }

    /**
     * 头部下拉距离变化（px）
     */
    protected void onPositionChange(int currentPosY) {
    }

    /**
     * 状态变化：STATE_IDLE / STATE_PULL / STATE_RELEASE / STATE_REFRESHING
     */
    protected void onStateChange(int state) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animation so its listener no longer moves views after the layout has left the
        // window.
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}
