/*
 * Measures and places children in rows separated by a fixed gap, wrapping when the next child plus
 * the gap would pass the content width. onMeasure and onLayout apply the same wrap test, so the
 * measured height matches where children actually land. Both passes cast to MarginLayoutParams,
 * which the generate and check overrides guarantee. addView gives each child its own click
 * listener, and that listener drives the single selection.
 */
package com.example.lenovo.medicinechildproject.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局
 * Lays its children out left to right and wraps to a new row when a row is full (e.g. the size tags
 * of a product). Tapping a child selects it (setSelected(true), all others false) and reports its
 * index to the OnItemClickListener.
 */
public class AutoFlowLayout extends ViewGroup {
    /** Gap between tags in a row and between rows, in dp. */
    private static final int SPACING_DP = 10;

    private final int spacing;
    private OnItemClickListener mOnItemClickListener;

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts dp to px rounded to the nearest pixel: 10 dp at density 2.75 gives 27.5, plus
        // 0.5 is 28.
        spacing = (int) (SPACING_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void addView(final View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time instead of being captured when the child
                // was added, so it stays right after other children are inserted or removed. A
                // view no longer in the layout gives -1 and is ignored.
                int position = indexOfChild(v);
                if (position < 0) {
                    return;
                }
                for (int i = 0; i < getChildCount(); i++) {
                    // Only the tapped child ends up selected, and every other child, GONE ones
                    // included, is deselected.
                    getChildAt(i).setSelected(i == position);
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, v);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so all children stay on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        boolean firstInLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are measured against the parent's full spec, not the space left in the
            // current row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The gap goes only between children. With spacing 28 and a limit of 300, children of
            // 120 and 120 need 120 + 28 + 120 = 268 and fit on one row. A third child of 50 would
            // need 268 + 28 + 50 = 346 > 300, so it starts a new row.
            int needed = firstInLine ? childWidth : lineWidth + spacing + childWidth;
            // The first child of a row never wraps, so a child wider than the row takes a row of
            // its own instead of leaving an empty row behind.
            if (!firstInLine && needed > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                // The row gap is added only when a new row starts. The last row's height is added
                // after the loop without a trailing gap.
                totalHeight += lineHeight + spacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            firstInLine = false;
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // An EXACTLY width is used as given. Otherwise the widest row plus padding is used, capped
        // by an AT_MOST limit through resolveSize.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit is measured in the view's own coordinates from paddingLeft, which is the
        // same content width onMeasure tests against, so rows break at the same children in both
        // passes.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean firstInLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (!firstInLine && x + spacing + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
                firstInLine = true;
            }
            if (!firstInLine) {
                x += spacing;
            }
            // Margins offset the child inside its slot. childWidth includes those margins, so the
            // next child starts after this one's right margin.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            firstInLine = false;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Default and inflated params are MarginLayoutParams, so the casts in onMeasure and
        // onLayout hold. checkLayoutParams makes addView convert any other params through
        // generateLayoutParams(LayoutParams).
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Called after the selection has changed. position is the child's index among all children,
     * with GONE ones counted.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
