/*
 * Forwards every scroll change, with the new and old horizontal and vertical offsets, to one
 * optional listener after the base class has handled it.
 */
package com.example.lenovo.medicinechildproject.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 可以监听滑动距离的 NestedScrollView
 */
public class ListenNestScrollView extends NestedScrollView {

    private ScrollChangeListener changeListener;

    public ListenNestScrollView(Context context) {
        super(context);
    }

    public ListenNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChangeListener(ScrollChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling behaves as in NestedScrollView.
        if (changeListener != null) {
            changeListener.onChange(l, t, oldl, oldt);
        }
    }

    /**
     * Called on each change with the same four values onScrollChanged receives.
     */
    public interface ScrollChangeListener {
        void onChange(int l, int t, int oldl, int oldt);
    }
}
