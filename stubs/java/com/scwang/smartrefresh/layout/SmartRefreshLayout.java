// Stand-in for SmartRefreshLayout 1.0.x's SmartRefreshLayout, written from the app's calls: a FrameLayout around its
// content view. With load-more enabled and a listener set, it calls onLoadmore once when the user drags the content
// up past its end (its own touch handling, or nested scrolling of a RecyclerView / NestedScrollView content), or,
// on a device, when the content is scrolled to its end; finishLoadmore lets it load again,
// finishLoadmoreWithNoMoreData stops it until resetNoMoreData. Pull-down refresh is never enabled by the app; its switch is kept.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScrollBounce = true;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private boolean dragging;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContent();
            if (content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                startLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 40 * context.getResources().getDisplayMetrics().density;
        setNestedScrollingEnabled(true);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        // Only stored: nothing in this stub reads the flag, no pull-down refresh or header exists,
        // and refreshing stays false, whereas the library's layout refreshes on a pull down while
        // this is on.
        enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enable) {
        enableOverScrollBounce = enable;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        // Clears the flag and snaps the content back at once; this stub has no footer view or
        // closing animation, unlike the library, which shows a load-more footer while loading.
        loading = false;
        resetContent();
        return this;
    }

    @Override
    public RefreshLayout finishLoadmoreWithNoMoreData() {
        loading = false;
        // Only blocks further loads until resetNoMoreData, and nothing on screen tells the user,
        // unlike the library's footer, which shows a no-more-data state.
        noMoreData = true;
        resetContent();
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canLoadmore() {
        return enableLoadmore && loadmoreListener != null && !loading && !refreshing && !noMoreData;
    }

    private void startLoadmore() {
        if (!canLoadmore()) return;
        loading = true;
        loadmoreListener.onLoadmore(this);
    }

    private void resetContent() {
        View content = getContent();
        if (content != null) content.setTranslationY(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    // Nested scrolling (RecyclerView, NestedScrollView content): a drag that goes on past the content's end asks to
    // load more.

    // The nested scroll is passed on to the ancestors as well (the framework's ViewGroup does that once this view has
    // started its own nested scroll).

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0 && canLoadmore();
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        startNestedScroll(axes);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyUnconsumed > 0 && !target.canScrollVertically(1)) startLoadmore();
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        stopNestedScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = getContent();
                if (canLoadmore() && content != null && downY - ev.getY() > touchSlop && !content.canScrollVertically(1)) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        float pulled = downY - ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return canLoadmore() || super.onTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canLoadmore() && pulled > touchSlop
                        && (content == null || !content.canScrollVertically(1))) {
                    dragging = true;
                }
                if (!dragging) return super.onTouchEvent(ev);
                if (content != null && enableOverScrollBounce) content.setTranslationY(-Math.max(0, pulled) / 2);
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) return super.onTouchEvent(ev);
                dragging = false;
                if (pulled >= triggerDistance) startLoadmore();
                if (!loading) resetContent();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                resetContent();
                return super.onTouchEvent(ev);
            default:
                return dragging || super.onTouchEvent(ev);
        }
    }
}
