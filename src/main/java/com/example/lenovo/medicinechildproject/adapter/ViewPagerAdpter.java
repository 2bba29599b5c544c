/*
 * Pages through a list of image addresses with one ImageView per page, for a ViewPager hosted in
 * an Activity. instantiateItem creates the view, starts loading its picture through GlideUtils and
 * adds it to the container. The view itself is returned as the page key, so isViewFromObject
 * compares by identity and destroyItem removes that same object.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

public class ViewPagerAdpter extends PagerAdapter {

    List<String> imgList;
    private Activity activity;


    public ViewPagerAdpter(List<String> banner, Activity activity) {
        this.imgList=banner;
        this.activity=activity;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        GlideUtils.getInstance().shop(imgList.get(position),imageView,activity);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
