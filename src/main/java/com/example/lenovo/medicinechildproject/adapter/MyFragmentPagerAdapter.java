/*
 * Feeds a ViewPager from a list of fragments held as List<?>, with an optional list of titles at
 * matching positions. The pager asks for a page by position and getItem casts that element to
 * Fragment. The page count follows the list's size. addFragmentList swaps in a new list and
 * notifies the pager so that pages are rebuilt.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * viewpager的适配器，可以带title的，也可以用在每个无title的地方
 */
public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Every element must be a Fragment, because getItem casts each one when its page is first
     * requested.
     */
    private List<?> mFragment;
    /**
     * Null when the two-argument constructor is used, and then every page title is the empty
     * string. When it is set, it is read by page position, so it needs at least as many entries as
     * there are fragments.
     */
    private List<String> mTitleList;

    public MyFragmentPagerAdapter(FragmentManager fm, List<?> mFragment) {
        super(fm);
        this.mFragment = mFragment;
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<?> mFragment, List<String> mTitleList) {
        super(fm);
        this.mFragment = mFragment;
        this.mTitleList = mTitleList;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitleList != null) {
            return mTitleList.get(position);
        } else {
            return "";
        }

    }

    /**
     * The old list, if it is not the list passed in, is emptied before being swapped out, so any caller still holding that list sees
     * it cleared.
     */
    public void addFragmentList(List<?> fragmentList) {
        if (mFragment != fragmentList) {
            mFragment.clear();
        }
        mFragment = null;
        mFragment = fragmentList;
        // Makes the pager re-query the count and its pages from the new list.
        notifyDataSetChanged();
    }
}
