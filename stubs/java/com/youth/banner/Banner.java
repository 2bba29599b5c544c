// Stand-in for youth banner 1.x (com.youth.banner), written from the app's calls: setImages, setImageLoader,
// setBannerStyle, setDelayTime, isAutoPlay, setOnBannerListener, start, stopAutoPlay (plus the close relatives
// startAutoPlay, update, setIndicatorGravity, setBannerTitles, setBannerAnimation). A FrameLayout holding a
// ViewPager: one page per image, shown through the app's ImageLoader; pages loop, switch by themselves every
// delay time while auto play is on, and a tap reports the image's index (0-based) to the listener.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final List<Object> imageUrls = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private int delayTime = BannerConfig.TIME;
    private boolean autoPlay = BannerConfig.IS_AUTO_PLAY;
    private boolean started;
    private boolean playing;
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    private final BannerViewPager viewPager;
    private final LinearLayout dotBar;
    private final TextView numberView;
    private final TextView titleView;
    private final LinearLayout bottomBar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> pageViews = new ArrayList<>();
    /** Number of real images. */
    private int count;
    private int lastRealPosition = -1;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (!playing || count <= 1) {
                return;
            }
            int current = normalise(viewPager.getCurrentItem());
            viewPager.setCurrentItem(current + 1, true);
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new BannerViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        bottomBar.setPadding(pad, pad / 2, pad, pad);
        LayoutParams barLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(bottomBar, barLp);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setSingleLine(true);
        titleView.setVisibility(GONE);
        bottomBar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        dotBar = new LinearLayout(context);
        dotBar.setOrientation(LinearLayout.HORIZONTAL);
        dotBar.setGravity(Gravity.CENTER);
        bottomBar.addView(dotBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        numberView = new TextView(context);
        numberView.setTextColor(Color.WHITE);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        numberView.setGravity(Gravity.CENTER);
        numberView.setPadding(dp(8), dp(2), dp(8), dp(2));
        GradientDrawable numBg = new GradientDrawable();
        numBg.setColor(0x80000000);
        numBg.setCornerRadius(dp(10));
        numberView.setBackground(numBg);
        numberView.setVisibility(GONE);
        bottomBar.addView(numberView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toRealPosition(position);
                showIndicator(real);
                if (pageChangeListener != null && real != lastRealPosition) {
                    pageChangeListener.onPageSelected(real);
                }
                lastRealPosition = real;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    normalise(viewPager.getCurrentItem());
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    // ---- configuration ----

    /** The images to show (URLs, files, resource ids: whatever the ImageLoader understands). */
    public Banner setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** One of the BannerConfig styles (NOT_INDICATOR, CIRCLE_INDICATOR, NUM_INDICATOR, ...). */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        if (started) {
            setupIndicator();
        }
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles.clear();
        if (titles != null) {
            this.titles.addAll(titles);
        }
        return this;
    }

    /** Milliseconds between automatic page switches. */
    public Banner setDelayTime(int delayTime) {
        // Clamped to at least 100 ms in this stub; the library stores the value as given.
        this.delayTime = Math.max(100, delayTime);
        return this;
    }

    /** Whether pages switch by themselves once started. */
    public Banner isAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        if (!isAutoPlay) {
            stopAutoPlay();
        }
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // A transformer class that cannot be created throws IllegalArgumentException here,
            // whereas the library catches the failure and only logs it.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot create page transformer " + transformer, e);
        }
        return this;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    // ---- running ----

    /** Builds the pages from the current settings and starts auto play when it is on. */
    public Banner start() {
        int keep = lastRealPosition;
        stopAutoPlay();
        buildPages();
        started = true;
        setupIndicator();
        int real = (keep >= 0 && keep < count) ? keep : 0;
        lastRealPosition = -1;
        viewPager.setCurrentItem(count > 1 ? real + 1 : 0, false);
        if (count > 0) {
            lastRealPosition = real;
            showIndicator(real);
        }
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    /** Replaces the images and shows them from the first. */
    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        lastRealPosition = -1;
        start();
    }

    public void update(List<?> imageUrls, List<String> titles) {
        setBannerTitles(titles);
        update(imageUrls);
    }

    public void startAutoPlay() {
        handler.removeCallbacks(playTask);
        playing = true;
        if (count > 1) {
            handler.postDelayed(playTask, delayTime);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(playTask);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    // ---- internals ----

    private void buildPages() {
        count = imageUrls.size();
        pageViews.clear();
        if (count == 0) {
            viewPager.setAdapter(new BannerAdapter());
            return;
        }
        int pages = count > 1 ? count + 2 : 1;
        for (int i = 0; i < pages; i++) {
            final int real = toRealPosition(i);
            ImageView view = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            view.setScaleType(scaleType);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), imageUrls.get(real), view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        bannerListener.OnBannerClick(real);
                    }
                }
            });
            pageViews.add(view);
        }
        viewPager.setAdapter(new BannerAdapter());
    }

    /** Pager position of a loop copy -> the same image's real page; returns the position to continue from. */
    private int normalise(int position) {
        if (count <= 1) {
            return position;
        }
        if (position == 0) {
            viewPager.setCurrentItem(count, false);
            return count;
        }
        if (position >= count + 1) {
            viewPager.setCurrentItem(1, false);
            return 1;
        }
        return position;
    }

    private int toRealPosition(int position) {
        if (count <= 1) {
            return 0;
        }
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    private void setupIndicator() {
        dotBar.removeAllViews();
        boolean dots = bannerStyle == BannerConfig.CIRCLE_INDICATOR
                || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE
                || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE;
        boolean number = bannerStyle == BannerConfig.NUM_INDICATOR || bannerStyle == BannerConfig.NUM_INDICATOR_TITLE;
        boolean title = bannerStyle == BannerConfig.NUM_INDICATOR_TITLE
                || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE
                || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE;

        dotBar.setVisibility(dots && count > 1 ? VISIBLE : GONE);
        numberView.setVisibility(number && count > 0 ? VISIBLE : GONE);
        titleView.setVisibility(title && !titles.isEmpty() ? VISIBLE : GONE);
        bottomBar.setBackgroundColor(title && !titles.isEmpty() ? 0x44000000 : Color.TRANSPARENT);

        if (dots) {
            int size = dp(7);
            int margin = dp(3);
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.leftMargin = margin;
                lp.rightMargin = margin;
                dot.setLayoutParams(lp);
                dotBar.addView(dot);
            }
        }
        // Where the indicator sits: the spacer before it grows for right/centre, the title takes the space when shown.
        if (titleView.getVisibility() == VISIBLE) {
            bottomBar.setGravity(Gravity.CENTER_VERTICAL);
            titleView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        } else {
            int g;
            if (number) {
                g = Gravity.END;
            } else if (indicatorGravity == BannerConfig.LEFT) {
                g = Gravity.START;
            } else if (indicatorGravity == BannerConfig.RIGHT) {
                g = Gravity.END;
            } else {
                g = Gravity.CENTER_HORIZONTAL;
            }
            bottomBar.setGravity(g | Gravity.CENTER_VERTICAL);
        }
    }

    private void showIndicator(int real) {
        for (int i = 0; i < dotBar.getChildCount(); i++) {
            // The dots are plain ovals drawn in code: white for the current image and translucent
            // white for the others. The library takes its indicator drawables and sizes from
            // layout attributes.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == real ? Color.WHITE : 0x88FFFFFF);
            dotBar.getChildAt(i).setBackground(d);
            dotBar.getChildAt(i).setSelected(i == real);
        }
        if (count > 0) {
            numberView.setText((real + 1) + "/" + count);
        }
        if (real >= 0 && real < titles.size()) {
            titleView.setText(titles.get(real));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoPlay && playing && count > 1) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(playTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                handler.removeCallbacks(playTask);
                handler.postDelayed(playTask, delayTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing && count > 1) {
            handler.removeCallbacks(playTask);
            handler.postDelayed(playTask, delayTime);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** A ViewPager whose swiping can be turned off. */
    private static class BannerViewPager extends ViewPager {
        /**
         * Nothing in this stub changes this flag, so swiping stays as BannerConfig sets it; the
         * library offers setViewPagerIsScroll to switch it.
         */
        boolean scrollable = BannerConfig.IS_SCROLL;

        BannerViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return scrollable && super.onInterceptTouchEvent(ev);
        }
    }
}
