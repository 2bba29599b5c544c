package com.example.lenovo.medicinechildproject.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 间距
 * Leaves a gap of {@code space} pixels between the items of a grid (or list): between columns and
 * below every row, none at the outer left and right edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) manager).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        if (spanCount <= 1 || position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = ((GridLayoutManager) manager).getSpanSizeLookup().getSpanIndex(position, spanCount);
        // each column gives up the same width in total, so the cells stay equally wide
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
    }
}
