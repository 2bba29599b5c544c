/*
 * Shows the user's orders in five tabs, one fragment per order state, in a ViewPager linked to a
 * TabLayout. initTab builds the titles and fragments as two lists paired by index, and onCreate
 * then picks the starting tab from the "order_type" extra. Both back controls close the screen,
 * and onDestroy releases the bound views.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.MyFragmentPagerAdapter;
import com.example.lenovo.medicinechildproject.orderfragment.AllOrder_Tab;
import com.example.lenovo.medicinechildproject.orderfragment.NoEvaulate;
import com.example.lenovo.medicinechildproject.orderfragment.NoOrigation;
import com.example.lenovo.medicinechildproject.orderfragment.NoShouhuo;
import com.example.lenovo.medicinechildproject.orderfragment.NoTakeOver;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class AllOrder extends AppCompatActivity {

    private Unbinder bind;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.help_you_find_right)
    TextView right;
    @BindView(R.id.my_collection_tab)
    TabLayout tabLayout;
    @BindView(R.id.my_collection_viewPager)
    ViewPager viewPager;
    private MyFragmentPagerAdapter adapter;
    /**
     * Parallel to fragments: title i labels fragment i, so both lists must change together, and
     * the order_type mapping in onCreate depends on these positions.
     */
    private ArrayList<String> tabTitleName;
    private ArrayList<Fragment> fragments;
    private String order_type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collection);
        bind = ButterKnife.bind(this);
        title_name.setText("我的订单");
        initTab();
        // Read after initTab, because selecting a tab needs the tabs to exist. "1" opens tab 1
        // (awaiting payment), "4" opens tab 2 (awaiting shipment), "2" opens tab 3 (awaiting
        // receipt) and "3" opens tab 4 (awaiting review). Null or any other value stays on tab 0
        // (all).
        order_type = getIntent().getStringExtra("order_type");
        if (ObjectUtils.equals(order_type,"1")){
            // getTabAt returns null for an index past the last tab; with five tabs, indices 1 to 4
            // exist.
            tabLayout.getTabAt(1).select();
        }else if (ObjectUtils.equals(order_type,"2")){
            tabLayout.getTabAt(3).select();
        }else if (ObjectUtils.equals(order_type,"3")){
            tabLayout.getTabAt(4).select();
        }else if (ObjectUtils.equals(order_type,"4")){
            tabLayout.getTabAt(2).select();
        }

    }

    private void initTab() {
        tabTitleName = new ArrayList<>();
        tabTitleName.add("全部");
        tabTitleName.add("待付款");
        tabTitleName.add("待发货");
        tabTitleName.add("待收货");
        tabTitleName.add("待评价");

        fragments = new ArrayList<>();
        fragments.add(new AllOrder_Tab());
        fragments.add(new NoOrigation());
        fragments.add(new NoTakeOver());
        fragments.add(new NoShouhuo());
        fragments.add(new NoEvaulate());


        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitleName);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Tabs are created from the pager's adapter and follow swipes, and tapping a tab moves the
        // pager; the next call rebuilds the tab list from the same adapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same finish.
            case R.id.help_you_find_back:
            case R.id.search_page_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the activity's own teardown.
        bind.unbind();
    }
}
