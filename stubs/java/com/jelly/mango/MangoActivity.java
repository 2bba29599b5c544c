// Stand-in for jelly mango (com.jelly.mango), written from the app's calls: the full-screen picture viewer that
// Mango.open(context) starts. A black pager of the pictures (loaded with Glide), "n/m" below, the optional title
// above; swiping tells the ImageSelectListener the new index; tapping a picture closes the viewer.
package com.jelly.mango;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MangoActivity extends Activity {

    static final String EXTRA_PATHS = "mango_paths";
    static final String EXTRA_TYPES = "mango_types";
    static final String EXTRA_POSITION = "mango_position";
    static final String EXTRA_TITLE = "mango_title";

    private final ArrayList<String> paths = new ArrayList<>();
    private final ArrayList<Integer> types = new ArrayList<>();
    private ViewPager pager;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ArrayList<String> p = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        ArrayList<Integer> t = getIntent().getIntegerArrayListExtra(EXTRA_TYPES);
        if (p != null) {
            paths.addAll(p);
        }
        if (t != null) {
            types.addAll(t);
        }
        if (paths.isEmpty()) {
            finish();
            return;
        }
        int start = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), paths.size() - 1));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PicturesAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            TextView titleView = new TextView(this);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setGravity(Gravity.CENTER);
            int pad = dp(12);
            titleView.setPadding(pad, pad, pad, pad);
            root.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }

        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(24);
        root.addView(indicator, lp);

        setContentView(root);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
                ImageSelectListener listener = Mango.getImageSelectListener();
                if (listener != null) {
                    listener.select(position);
                }
            }
        });
        pager.setCurrentItem(start, false);
        showIndicator(start);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private void showIndicator(int position) {
        indicator.setText((position + 1) + "/" + paths.size());
        indicator.setVisibility(paths.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private final class PicturesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(MangoActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setContentDescription(paths.get(position));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            String path = paths.get(position);
            boolean gif = position < types.size() && types.get(position) != null
                    && types.get(position) == MultiplexImage.GIF;
            try {
                if (gif) {
                    Glide.with(MangoActivity.this).asGif().load(path).into(image);
                } else {
                    Glide.with(MangoActivity.this).load(path).into(image);
                }
            } catch (RuntimeException e) {
                // the picture cannot be loaded here: the page stays black
            }
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
