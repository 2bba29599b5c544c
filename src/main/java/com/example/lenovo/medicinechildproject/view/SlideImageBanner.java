/*
 * Shows a looping, auto-advancing image banner: a ViewPager whose pages Glide loads from
 * BannerItem URLs, above a row of indicator bars. Callers pass a list to addImageData and then
 * call commit. commit builds count+2 pages (a copy of the last image in front, a copy of the first
 * at the end), installs the adapter, draws one bar per real image and starts the timer. A Handler
 * posts task every delay milliseconds to step the pager. Touch and scroll-state callbacks flip the
 * shared isAutoPlay flag to pause and resume it, and the idle callback jumps silently off the copy
 * pages so the loop seems endless.
 */
package com.example.lenovo.medicinechildproject.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.address.Dev;

import java.util.ArrayList;
import java.util.List;

public class SlideImageBanner extends FrameLayout {
    private List<View> viewList;//轮播数据源
    private List<BannerItem> imageList;
    private View contentView;
    private boolean isAutoPlay;
    private Context context;
    /**
     * Pager position of the shown page: 1 to count are real images, while 0 and count+1 are the
     * wrap copies.
     */
    private int currentItem;
    /**
     * Number of real images, set in commit; auto-play needs at least 2.
     */
    private int count;
    private Handler handler;
    private ViewPager viewPager;
    private LinearLayout mDotContainerView;
    private ApplySlideAdapter applySlideAdapter;
    private Drawable mIndicatorNormalDrawable;//底部小圆点样式
    private Drawable mIndicatorFocusDrawable;//底部小圆点选中样式
    /**
     * Index of the focused indicator bar, 0 to count-1, kept so onPageSelected can reset that bar
     * to the normal drawable.
     */
    private int mCurrentPosition;
    /**
     * Milliseconds between automatic steps while isAutoPlay is true.
     */
    private int delay = 3000;
    private int mDotSize = 6;
    private float mDotDistance = 0.2f;
    private Animator animatorToLarge;
    private Animator animatorToSmall;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public SlideImageBanner(Context context) {
        super(context);
        this.context = context;
        // Attributes are read first so the drawables and sizes exist before any indicator is
        // built.
        initAttributes(null);
        initView();
        initAnimator();
        initData();
    }

    public SlideImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
        initView();
        initAnimator();
        initData();
    }

    public SlideImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
        initView();
        initAnimator();
        initData();
    }

    private void initAttributes(AttributeSet attrs) {
        // The normal and focused drawables have fallback colours when they are not set.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.apply_BannerIndicator);
        mIndicatorFocusDrawable = array.getDrawable(R.styleable.apply_BannerIndicator_apply_indicator_focus);
        if (mIndicatorFocusDrawable == null)
            mIndicatorFocusDrawable = new ColorDrawable(Color.BLACK);
        mIndicatorNormalDrawable = array.getDrawable(R.styleable.apply_BannerIndicator_apply_indicator_normal);
        if (mIndicatorNormalDrawable == null)
            mIndicatorNormalDrawable = new ColorDrawable(context.getResources().getColor(R.color.default_color));
        // When the attributes are unset, the sizes default to Dev.dp2px(context, 6) and
        // Dev.dp2px(context, 0.2f).
        mDotSize = (int) array.getDimension(R.styleable.apply_BannerIndicator_apply_indicator_size, Dev.dp2px(context, 6));
        mDotDistance = array.getDimension(R.styleable.apply_BannerIndicator_apply_indicator_distance, Dev.dp2px(context, 0.2f));
        array.recycle();
    }

    private void initData() {
        imageList = new ArrayList<>();
    }

    @SuppressLint("ResourceType")
    private void initAnimator() {
        animatorToLarge = AnimatorInflater.loadAnimator(context, R.anim.scale_to_large);
        animatorToSmall = AnimatorInflater.loadAnimator(context, R.anim.scale_to_small);
    }

    private void initView() {
        // Passing this as root attaches the layout to the banner, so the returned view is the
        // banner itself and the lookups below search its children.
        contentView = LayoutInflater.from(context).inflate(R.layout.apply_slideimage, this);
        viewPager = (ViewPager) contentView.findViewById(R.id.apply_slide_image);
        mDotContainerView = (LinearLayout) contentView.findViewById(R.id.apply_indicator);

    }

    /**
     * Only stores the reference; nothing is shown until commit is called.
     */
    public void addImageData(List<BannerItem> imageList) {
        this.imageList = imageList;
    }

    /**
     * Order matters: initIndicator reads the adapter count set up by setViewPager, and startPlay
     * needs count. A null list is ignored; an empty one gives no pages, no bars and no timer.
     */
    public void commit() {
        if (imageList != null) {
            count = imageList.size();
            setViewPager(imageList);
            initIndicator();
            startPlay();
        }
    }

    /**
     * 创建指示器
     */
    private void initIndicator() {
        mDotContainerView.removeAllViews();
        int itemCount = applySlideAdapter.getCount();
        // itemCount is count+2, so the loop makes one bar per real image, e.g. 4 images give 6
        // pages and 4 bars.
        for (int i = 0; i < itemCount - 2; i++) {
            SlideImageBannerIndicatorView view = new SlideImageBannerIndicatorView(context);
            // Each bar is mDotSize*3 wide and 3 dp tall, with mDotDistance, truncated to int, on
            // each side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mDotSize * 3, Dev.dp2px(getContext(), 3));
            layoutParams.leftMargin = (int) mDotDistance;
            layoutParams.rightMargin = (int) mDotDistance;
            view.setLayoutParams(layoutParams);
            view.setDrawable(mIndicatorNormalDrawable);
            mDotContainerView.addView(view);
        }
        // With no pages no bar exists, so focus is only set when there is at least one.
        if (itemCount > 0) {
            SlideImageBannerIndicatorView picIndicator =
                    (SlideImageBannerIndicatorView) mDotContainerView.getChildAt(0);
            mCurrentPosition = 0;
            picIndicator.setDrawable(mIndicatorFocusDrawable);
        }
    }

    /**
     * 开启轮播
     */
    private void startPlay() {
        // With fewer than two images there is nothing to rotate, so no task is posted.
        if (count < 2) {
            isAutoPlay = false;
        } else {
            isAutoPlay = true;
            if (handler == null)
                handler = new Handler();
            // Clearing pending posts first keeps a repeated commit from running two timers at
            // once.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
        }
    }

    private Runnable task = new Runnable() {
        public void run() {
            if (isAutoPlay) {
                // Steps to the next pager position, wrapping after the trailing copy: with count
                // 3, 1 goes to 2, 3 goes to 4 (the copy of the first image), and 4 % 4 + 1 gives 1
                // if the idle jump has not already reset it.
                currentItem = currentItem % (count + 1) + 1;
                viewPager.setCurrentItem(currentItem);
                SlideImageBanner.this.handler.postDelayed(SlideImageBanner.this.task, SlideImageBanner.this.delay);
            } else {
                // While paused the task keeps polling every 5000 ms, so auto-play resumes once
                // isAutoPlay turns true again without a new post.
                SlideImageBanner.this.handler.postDelayed(SlideImageBanner.this.task, 5000);
            }
        }
    };

    private void setViewPager(final List<BannerItem> list) {
        // setViewList replaces viewList, so an existing adapter is told its data changed before it
        // is set again.
        setViewList(list);
        if (applySlideAdapter != null)
            applySlideAdapter.notifyDataSetChanged();
        viewPager.setPageMargin(Dev.dp2px(context, 15));
        // ViewPager keeps up to list.size() pages on each side of the current one attached.
        viewPager.setOffscreenPageLimit(list.size());
        if (applySlideAdapter == null)
            applySlideAdapter = new ApplySlideAdapter();
        viewPager.setAdapter(applySlideAdapter);
        // Starts on position 1, the first real image, because 0 holds the copy of the last one.
        currentItem = 1;
        viewPager.setCurrentItem(currentItem);
        // The old listener is removed so repeated commits don't stack listeners.
        if (pageChangeListener != null)
            viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                SlideImageBannerIndicatorView picIndicator =
                        (SlideImageBannerIndicatorView) mDotContainerView.getChildAt(mCurrentPosition);
                picIndicator.setDrawable(mIndicatorNormalDrawable);
                // Maps pager positions to bars: position 0 (copy of last) lights the last bar,
                // position count+1 (copy of first) lights bar 0, and any other position p lights
                // bar p-1; with count 3, positions 0 to 4 give bars 2, 0, 1, 2, 0.
                if (position == 0) {
                    mCurrentPosition = mDotContainerView.getChildCount() - 1;
                } else {
                    mCurrentPosition = (position == applySlideAdapter.getCount() - 1 ? 0 : position - 1);
                }
                picIndicator =
                        (SlideImageBannerIndicatorView) mDotContainerView.getChildAt(mCurrentPosition);
                picIndicator.setDrawable(mIndicatorFocusDrawable);
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
                // These are ViewPager's scroll states: 1 dragging pauses, 2 settling resumes, 0
                // idle resumes after fixing the position.
                switch (arg0) {
                    case 1:// 滑动中

                        isAutoPlay = false;
                        break;

                    case 2:
                        isAutoPlay = true;
                        break;

                    case 0:// 无状态
                        // When a swipe or step settles on a copy page, jump without animation to
                        // the matching real page (0 to count, count+1 to 1), then resync
                        // currentItem so the next timer step continues from there.
                        if (viewPager.getCurrentItem() == 0) {
                            viewPager.setCurrentItem(count, false);
                        } else if (viewPager.getCurrentItem() == count + 1) {
                            viewPager.setCurrentItem(1, false);
                        }
                        currentItem = viewPager.getCurrentItem();
                        isAutoPlay = true;
                        break;
                }
            }
        });
    }

    private void setViewList(List<BannerItem> list) {
        viewList = new ArrayList<>();
        // The count > 0 test yields an empty list for no images. Otherwise count+2 pages are
        // built: index 0 shows the last image, 1 to count the images in order, and count+1 the
        // first.
        for (int i = 0; count > 0 && i < count + 2; i++) {
            // Inflated without a parent; instantiateItem adds it to the pager later.
            View view = LayoutInflater.from(context).inflate(R.layout.applyslide_content_image, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.apply_contentImage);
            if (i == 0) {
                Glide.with(context).load(list.get(count - 1).getUrl()).into(imageView);
                Log.e("count", (count - 1) + "");
            } else if (i == count + 1) {
                Glide.with(context).load(list.get(0).getUrl()).into(imageView);
            } else {
                Glide.with(context).load(list.get(i - 1).getUrl()).into(imageView);
            }
            viewList.add(view);
        }
    }

    /**
     * Serves the prebuilt views from viewList by position; each view is its own key object, which
     * isViewFromObject checks by identity.
     */
    class ApplySlideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the pager only; it stays in viewList and is added back by
            // instantiateItem.
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = viewList.get(position);
            view.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                }
            });

            // Pauses auto-play while a finger is down and resumes it on release; returning false
            // lets the pager still receive the touch for swiping.
            view.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            isAutoPlay = false;
                            break;
                        case MotionEvent.ACTION_UP:
                            isAutoPlay = true;
                            break;
                    }
                    return false;
                }
            });
            container.addView(view);
            return view;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only flips the flag read by task; the next drag, settle or idle callback can change it
     * again.
     */
    public void setRunningState(boolean isRunning) {
        this.isAutoPlay = isRunning;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-arms the timer on reattach, only if commit already created the handler for at least
        // two images.
        if (handler != null && count >= 2) {
            handler.removeCallbacks(task);
            handler.postDelayed(task, delay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending step so the handler does not keep posting while the banner is
        // detached.
        if (handler != null)
            handler.removeCallbacks(task);
        super.onDetachedFromWindow();
    }
}
