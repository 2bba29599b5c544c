/*
 * Connects ShouYe's @BindView fields and its @OnClick handler to the inflated layout. The
 * constructor looks up each view by id, casts it to the field's type, and gives four of them a
 * debouncing listener that forwards to onViewClicked. Those four views are also kept here, so
 * unbind can clear their listeners after setting the fragment's fields to null.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class ShouYe_ViewBinding implements Unbinder {
  private ShouYe target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View view2131297640;

  private View view2131297543;

  private View view2131297555;

  private View view2131297556;

  @UiThread
  public ShouYe_ViewBinding(final ShouYe target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tablayout_select, "field 'tablayoutSelect' and method 'onViewClicked'");
    target.tablayoutSelect = Utils.castView(view, R.id.tablayout_select, "field 'tablayoutSelect'", LinearLayout.class);
    view2131297640 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has settled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.shouye_location_text, "field 'location_text' and method 'onViewClicked'");
    target.location_text = Utils.castView(view, R.id.shouye_location_text, "field 'location_text'", TextView.class);
    view2131297543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_search_layout, "field 'search_layout' and method 'onViewClicked'");
    target.search_layout = Utils.castView(view, R.id.shouye_search_layout, "field 'search_layout'", LinearLayout.class);
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_search_saomiao, "field 'saomiao' and method 'onViewClicked'");
    target.saomiao = Utils.castView(view, R.id.shouye_search_saomiao, "field 'saomiao'", ImageView.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shouye_drop_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.shadow = Utils.findRequiredViewAsType(source, R.id.shouye_shadow, "field 'shadow'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.shouye_toolbar, "field 'toolbar'", Toolbar.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tableLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouYe target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutSelect = null;
    target.viewpager = null;
    target.location_text = null;
    target.search_layout = null;
    target.saomiao = null;
    target.recyclerView = null;
    target.shadow = null;
    target.toolbar = null;
    target.tableLayout = null;

    // Clearing the listeners stops these views from holding references back to the fragment
    // through the captured target.
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
    view2131297543.setOnClickListener(null);
    view2131297543 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
  }
}
