package com.example.lenovo.medicinechildproject.animotorutil;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

/**
 * 加入购物车动画
 * A picture flies from the add button to the cart icon along a quadratic Bezier curve, drawn in a
 * transparent layer laid over the whole window:
 * createAnimLayout -> addViewToAnimLayout -> startAnimationForJd. All coordinates are window
 * coordinates (getLocationInWindow). The layer is removed again when the flight ends.
 */
public class AddToCartHelper {
    private static final long DURATION = 600;

    public interface AnimationListener {
        void onAnimationEnd();
    }

    /**
     * Adds a full-window transparent layer on top of the activity's content and returns it.
     */
    public static ViewGroup createAnimLayout(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout animLayout = new FrameLayout(activity);
        animLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        animLayout.setBackgroundColor(Color.TRANSPARENT);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Places view in the layer with its top-left corner at location (window coordinates); the view is
     * added if it is not in the layer yet.
     *
     * @param wrapContent true: the view keeps its own size (WRAP_CONTENT); false: it fills the layer.
     * @return the placed view, or null when there is nothing to place.
     */
    public static View addViewToAnimLayout(Activity activity, ViewGroup animLayout, View view,
                                           int[] location, boolean wrapContent) {
        if (activity == null || animLayout == null || view == null || location == null || location.length < 2) {
            return null;
        }
        int size = wrapContent ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.leftMargin = location[0];
        lp.topMargin = location[1];
        ViewParent parent = view.getParent();
        if (parent == animLayout) {
            view.setLayoutParams(lp);
        } else {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            animLayout.addView(view, lp);
        }
        return view;
    }

    /**
     * Flies v (placed at startX/startY) through the control point to endX/endY.
     *
     * @param fromXDelta extra x offset the flight starts from (0 = where the view was placed)
     * @param fromYDelta extra y offset the flight starts from
     */
    public static void startAnimationForJd(final View v, final int fromXDelta, final int fromYDelta,
                                           final int startX, final int startY,
                                           final int controlX, final int controlY,
                                           final int endX, final int endY,
                                           final AnimationListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // B(t) = (1-t)^2 P0 + 2t(1-t) P1 + t^2 P2
                float x = u * u * startX + 2 * t * u * controlX + t * t * endX;
                float y = u * u * startY + 2 * t * u * controlY + t * t * endY;
                v.setTranslationX(fromXDelta + x - startX);
                v.setTranslationY(fromYDelta + y - startY);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.GONE);
                ViewParent layer = v.getParent();
                if (layer instanceof ViewGroup) {
                    ((ViewGroup) layer).removeView(v);
                    ViewGroup animLayout = (ViewGroup) layer;
                    if (animLayout.getChildCount() == 0 && animLayout.getParent() instanceof ViewGroup) {
                        ((ViewGroup) animLayout.getParent()).removeView(animLayout);
                    }
                }
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }
}
