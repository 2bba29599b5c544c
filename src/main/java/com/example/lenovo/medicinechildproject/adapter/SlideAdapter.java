/*
 * Pages a fixed list of ImageViews in a ViewPager. Each page is the ImageView at that index: it is
 * added to the container when the page is created, removed when the page is destroyed, and
 * returned as the page's key object. The list is kept by reference, so its size is the page count.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class SlideAdapter extends PagerAdapter {
    private List<ImageView> imageViews;

    public SlideAdapter(List<ImageView> imageViews) {
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        return imageViews.size() >0?imageViews.size():0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = imageViews.get(position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This check works because instantiateItem returns the ImageView itself as the key object.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(imageViews.get(position));
    }
}
