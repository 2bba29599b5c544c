// Stand-in for ChipsLayoutManager, written from the app's calls: newBuilder(context).setOrientation(...).build().
// A RecyclerView.LayoutManager laying items left to right in rows, starting a new row when the next item does not
// fit the width (no wrapping when the width is unbounded); rows are as high as their highest item; the list
// scrolls vertically. Only the row layout (HORIZONTAL) exists; the app asks for nothing else.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items left to right in rows and scrolls vertically whatever orientation the builder is
 * given, whereas the library's VERTICAL orientation lays items in columns; the context handed to
 * newBuilder is not used.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    /**
     * Stored but never read by any layout or scroll code, so passing VERTICAL changes nothing
     * here.
     */
    private final int orientation;
    private int scrollOffset;
    private int contentHeight;

    private ChipsLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private int orientation = HORIZONTAL;

        private Builder() {
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(orientation);
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            contentHeight = 0;
            return;
        }
        fill(recycler, state);
        int maxOffset = Math.max(0, contentHeight - visibleHeight());
        if (scrollOffset > maxOffset) {
            scrollOffset = maxOffset;
            fill(recycler, state);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) return 0;
        int maxOffset = Math.max(0, contentHeight - visibleHeight());
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int consumed = target - scrollOffset;
        if (consumed != 0) {
            scrollOffset = target;
            fill(recycler, state);
        }
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return visibleHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    private boolean heightUnbounded() {
        return getHeightMode() == View.MeasureSpec.UNSPECIFIED;
    }

    private int visibleHeight() {
        return heightUnbounded() ? contentHeight : Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    /** Measures every item, places it in its row, and attaches the ones that show in the visible window. */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        boolean widthBounded = getWidthMode() != View.MeasureSpec.UNSPECIFIED;
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int windowTop = scrollOffset;
        int windowBottom = heightUnbounded() ? Integer.MAX_VALUE : scrollOffset + visibleHeight();

        int x = left;
        int rowTop = 0;
        int rowHeight = 0;
        int count = state.getItemCount();
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (widthBounded && x > left && x + w > right) {
                rowTop += rowHeight;
                rowHeight = 0;
                x = left;
            }
            int itemTop = rowTop;
            int itemBottom = rowTop + h;
            if (itemBottom > windowTop && itemTop < windowBottom) {
                int screenTop = top + itemTop - scrollOffset;
                layoutDecorated(view, x + lp.leftMargin, screenTop + lp.topMargin,
                        x + lp.leftMargin + getDecoratedMeasuredWidth(view),
                        screenTop + lp.topMargin + getDecoratedMeasuredHeight(view));
            } else {
                removeAndRecycleView(view, recycler);
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        contentHeight = rowTop + rowHeight;
    }
}
