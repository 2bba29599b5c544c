/*
 * Animates a copy of a product image along a curved path from its place to a cart view, then
 * updates a count label. AddToCart places the copy inside root over the original and works out a
 * horizontal speed and a vertical acceleration. A ValueAnimator with a custom evaluator turns the
 * elapsed fraction into translation offsets. When the animation ends the copy is removed and the
 * label shows delNum. time is in seconds and must not be zero, because it divides the horizontal
 * distance.
 */
package com.example.lenovo.medicinechildproject.animotorutil;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AddShopCar {
    public static void AddToCart(ImageView goods, View target, final Context context, final RelativeLayout root, final TextView test, final int delNum, final int time) {
        //create the view for drop items.
        final ImageView goodsView = new ImageView(context);
        //set layoutparams.
        RelativeLayout.LayoutParams viewLP = new RelativeLayout.
                LayoutParams(goods.getWidth(), goods.getHeight());
        goodsView.setImageDrawable(goods.getDrawable());

        // Window coordinates of root, the goods image and the cart are taken so that their
        // differences give positions relative to root.
        final int[] rootLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        final int[] celLocation = new int[2];
        goods.getLocationInWindow(celLocation);
        final int[] cartLocation = new int[2];
        target.getLocationInWindow(cartLocation);
        //set the init position.
        viewLP.leftMargin = celLocation[0] - rootLocation[0] - root.getPaddingLeft();
        viewLP.topMargin = celLocation[1] - rootLocation[1] - root.getPaddingTop();
        //add the view to root
        root.addView(goodsView, viewLP);
        //start run the path
        int a = (cartLocation[0] - celLocation[0] + target.getWidth() / 2 - goods
                .getWidth() / 2);
        // Pixels per second, from int a divided by int time before widening to float; a = 300 with
        // time = 1 gives 300.
        final float initVX =  a/ time;
        final float initVY = cartLocation[1] - celLocation[1];
        final float aY;
        if (initVX > 0) {
            // Chosen so that y at the end equals initVY: with initVY = 400, initVX = 300 and time
            // = 1, aY = (400 + 300) * 2 = 1400 and y(1) = 1400 / 2 - 300 = 400. The else branch
            // flips the sign of initVX, so the flight always starts upward at the speed |initVX|.
            aY = (initVY + initVX * time) / time / time * 2;
        } else {
            aY = (initVY - initVX * time) / time / time * 2;
        }
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(time*1000);
        // A single object value is enough because the evaluator ignores its start and end values;
        // it only gives the animator its PointF type.
        valueAnimator.setObjectValues(new PointF(0, 0));
        valueAnimator.setEvaluator(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                PointF point = new PointF();
                // At fraction 0.5 with the numbers above, x = 150 and y = 1400 * 0.25 / 2 - 150 =
                // 25, still far above the landing point at 400.
                point.x = initVX * fraction * time;
                if (initVX > 0) {
                    point.y = aY * (time * fraction) * (time * fraction) / 2
                            - initVX * fraction * time;
                } else {
                    point.y = aY * (time * fraction) * (time * fraction) / 2
                            + initVX * fraction * time;
                }
                return point;
            }
        });

        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                // Translations are offsets from the margins set above, so (0, 0) is the original
                // spot and the final point lies over the cart.
                goodsView.setTranslationX(point.x);
                goodsView.setTranslationY(point.y);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //remove the flying view from root.
                root.removeView(goodsView);
                //refresh the cart info.
                test.setText(String.valueOf(delNum));
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }
}
