package com.example.lenovo.medicinechildproject.animotorutil;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 加入购物车动画 (Fresco图片)
 * Same flight as AddShopCar, for goods pictures shown in a SimpleDraweeView. A drawee's drawable
 * belongs to its Fresco hierarchy and cannot be shown by a second view, so the flying copy is a
 * snapshot of what the drawee currently shows.
 */
public class Goods_AddShopCar_Drawee {
    /**
     * Flies a copy of the goods picture from its place to the target inside root, then shows count
     * in countView. time is in seconds and must not be 0.
     */
    public static void AddToCart(SimpleDraweeView goods, View target, Context context, final RelativeLayout root,
                                 final TextView countView, final int count, final int time) {
        final ImageView goodsView = new ImageView(context);
        RelativeLayout.LayoutParams viewLP = new RelativeLayout.LayoutParams(goods.getWidth(), goods.getHeight());
        if (goods.getWidth() > 0 && goods.getHeight() > 0) {
            Bitmap snapshot = Bitmap.createBitmap(goods.getWidth(), goods.getHeight(), Bitmap.Config.ARGB_8888);
            goods.draw(new Canvas(snapshot));
            goodsView.setImageBitmap(snapshot);
        }

        int[] rootLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        int[] startLocation = new int[2];
        goods.getLocationInWindow(startLocation);
        int[] cartLocation = new int[2];
        target.getLocationInWindow(cartLocation);
        viewLP.leftMargin = startLocation[0] - rootLocation[0] - root.getPaddingLeft();
        viewLP.topMargin = startLocation[1] - rootLocation[1] - root.getPaddingTop();
        root.addView(goodsView, viewLP);

        // horizontal speed is constant; the vertical acceleration makes the picture rise first and
        // land on the target after `time` seconds
        final float initVX = (float) (cartLocation[0] - startLocation[0] + target.getWidth() / 2 - goods.getWidth() / 2) / time;
        final float distanceY = cartLocation[1] - startLocation[1];
        final float aY = (distanceY + Math.abs(initVX) * time) / time / time * 2;

        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(time * 1000L);
        valueAnimator.setObjectValues(new PointF(0, 0));
        valueAnimator.setEvaluator(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                float t = time * fraction;
                PointF point = new PointF();
                point.x = initVX * t;
                point.y = aY * t * t / 2 - Math.abs(initVX) * t;
                return point;
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                goodsView.setTranslationX(point.x);
                goodsView.setTranslationY(point.y);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(goodsView);
                countView.setText(String.valueOf(count));
            }
        });
        valueAnimator.start();
    }
}
