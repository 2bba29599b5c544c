/*
 * Reserves gaps around the cells in getItemOffsets, then fills each child's reserved area in
 * onDraw so the gaps show as coloured lines. The size arrives in dp and is converted once at
 * construction, and the colour resource is resolved once into the paint. For any layout manager
 * other than a grid with several columns, only the bottom gap is used.
 */
package com.example.lenovo.medicinechildproject.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分割线
 * Grid divider: leaves {@code space} dp between the cells (between columns and below every row)
 * and paints those gaps in the given colour.
 */
public class RecycleviewDecorRation extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect offsets = new Rect();

    public RecycleviewDecorRation(Context context, int space, @ColorRes int color) {
        // Converts dp to px rounded to the nearest pixel: 1 dp at density 3 gives 3 px.
        this.space = (int) (space * context.getResources().getDisplayMetrics().density + 0.5f);
        paint.setColor(ContextCompat.getColor(context, color));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the bottom gap, including those in the last row.
        outRect.set(0, 0, 0, space);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        if (!(manager instanceof GridLayoutManager) || position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = ((GridLayoutManager) manager).getSpanCount();
        if (spanCount <= 1) {
            return;
        }
        int column = ((GridLayoutManager) manager).getSpanSizeLookup().getSpanIndex(position, spanCount);
        // Splits the gap across the columns so each cell gives up the same total width. With space
        // 9 and 3 columns, the left and right offsets are 0 and 6, then 3 and 3, then 6 and 0.
        // Each gap between neighbouring cells adds up to 9.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The decorated bounds include both the item offsets and the child's margins, so
            // margin areas are painted too.
            parent.getDecoratedBoundsWithMargins(child, offsets);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            // the four strips between the child and its decorated bounds
            c.drawRect(offsets.left, offsets.top, left, offsets.bottom, paint);
            c.drawRect(right, offsets.top, offsets.right, offsets.bottom, paint);
            c.drawRect(left, offsets.top, right, top, paint);
            c.drawRect(left, bottom, right, offsets.bottom, paint);
        }
    }
}
