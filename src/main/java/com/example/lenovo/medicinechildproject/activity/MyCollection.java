/*
 * Shows a screen with three tabs, each backed by one collection fragment and paged by a ViewPager
 * that takes its tabs from the pager adapter. onCreate removes the title bar, inflates the layout,
 * binds the views with ButterKnife and then builds the pager. The binding has to come first
 * because inittab uses the bound viewPager and tabLayout. Both back controls and the back key
 * close the activity, and onDestroy releases the bindings.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.MyFragmentPagerAdapter;
import com.example.lenovo.medicinechildproject.footfragment.Brand_Collection;
import com.example.lenovo.medicinechildproject.footfragment.Goods_Collection;
import com.example.lenovo.medicinechildproject.footfragment.Shop_Collection;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class MyCollection extends AppCompatActivity {

    /**
     * Handle returned by ButterKnife.bind in onCreate; onDestroy calls unbind on it, and a second
     * unbind would throw IllegalStateException.
     */
    private Unbinder bind;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.my_collection_tab)
    TabLayout tabLayout;
    @BindView(R.id.my_collection_viewPager)
    ViewPager viewPager;

    /**
     * Titles and pages are paired by index, so both lists must keep the same length and order:
     * index 0 pairs the first title with Goods_Collection, index 2 the last with Brand_Collection.
     */
    private ArrayList<String> tabTitleName;
    private ArrayList<Fragment> fragments;
    private MyFragmentPagerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, so this call comes
        // first in onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collection);
        bind = ButterKnife.bind(this);
        title_name.setText("我的关注");
        inittab();
    }

    private void inittab() {
        tabTitleName=new ArrayList<>();
        tabTitleName.add("商品");
        tabTitleName.add("店铺");
        tabTitleName.add("品牌");

        fragments=new ArrayList<>();
        fragments.add(new Goods_Collection());
        fragments.add(new Shop_Collection());
        fragments.add(new Brand_Collection());

        // The adapter gets both lists together, so each page can report the title at its own
        // index.
        adapter=new MyFragmentPagerAdapter(getSupportFragmentManager(),fragments,tabTitleName);

        viewPager.setAdapter(adapter);
        // Opens on the first page, the one backed by Goods_Collection.
        viewPager.setCurrentItem(0);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and page swipes in step; the next call rebuilds the tabs from the same
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    /**
     * Both ids do the same thing, which is to close the activity.
     */
    @OnClick({R.id.search_page_back, R.id.help_you_find_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind runs after super.onDestroy and nulls every bound field, so no code may use those
        // views after this point.
        bind.unbind();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
