// Stand-in for youth banner 1.x (com.youth.banner), written from the app's calls: page switch animations to pass
// to Banner.setBannerAnimation(Transformer.X). Each is a small ViewPager.PageTransformer written here.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
    public static final Class<? extends ViewPager.PageTransformer> ZoomOut = ZoomOutTransformer.class;
    public static final Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;
    public static final Class<? extends ViewPager.PageTransformer> Accordion = AccordionTransformer.class;
    public static final Class<? extends ViewPager.PageTransformer> FlipHorizontal = FlipHorizontalTransformer.class;

    private Transformer() {
    }

    /** Plain sliding: resets whatever another transformer left on the page. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setRotationY(0f);
            page.setPivotX(page.getWidth() / 2f);
        }
    }

    /** Pages shrink and fade as they move away from the centre. */
    public static class ZoomOutTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float abs = Math.min(1f, Math.abs(position));
            float scale = 1f - 0.15f * abs;
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(position < -1f || position > 1f ? 0f : 1f - 0.5f * abs);
        }
    }

    /** The leaving page slides; the coming page grows from behind it. */
    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position <= 0f && position > -1f) {
                page.setAlpha(1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else if (position > 0f && position < 1f) {
                page.setAlpha(1f - position);
                page.setTranslationX(page.getWidth() * -position);
                float scale = 0.75f + 0.25f * (1f - position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            } else {
                page.setAlpha(position == 0f ? 1f : 0f);
            }
        }
    }

    /** Pages fold like an accordion from their edge. */
    public static class AccordionTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float p = Math.max(-1f, Math.min(1f, position));
            page.setPivotX(p < 0f ? 0f : page.getWidth());
            page.setScaleX(p < 0f ? 1f + p : 1f - p);
        }
    }

    /** Pages turn around their vertical axis. */
    public static class FlipHorizontalTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(-position * page.getWidth());
            page.setRotationY(180f * position);
            page.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
        }
    }
}
