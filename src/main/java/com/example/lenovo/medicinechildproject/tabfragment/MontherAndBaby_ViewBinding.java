/*
 * Wires a MontherAndBaby screen's layout to its fields and its click handling. The constructor
 * looks up sixteen views under the given root and stores each in a field of the target. For ten of
 * them it also keeps its own reference and installs a debouncing click listener that passes the
 * clicked view to target.onViewClicked, so one method tells all those clicks apart. unbind
 * reverses this: it clears the target's view fields, detaches those ten listeners and drops its
 * references, and it may succeed only once per binding.
 */
package com.example.lenovo.medicinechildproject.tabfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

public class MontherAndBaby_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  private MontherAndBaby target;

  /**
   * The ten View fields below hold the views that got click listeners, so unbind can still reach
   * them after it has nulled the target's fields.
   */
  private View view2131296605;

  private View view2131296856;

  private View view2131296737;

  private View view2131296738;

  private View view2131296598;

  private View view2131296597;

  private View view2131296602;

  private View view2131296609;

  private View view2131297554;

  private View view2131297553;

  /**
   * Must run on the main thread because it touches views. source is the root searched for every
   * id. A missing id, or a view of the wrong type, throws IllegalStateException naming the field,
   * so the layout and these lookups must stay in step.
   */
  @UiThread
  public MontherAndBaby_ViewBinding(final MontherAndBaby target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found untyped first so the same instance can be cast
    // into the target field, saved for unbind and given a listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_banner, "field 'banner'", Banner.class);
    target.recyclerView_one = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_recycleview_one, "field 'recyclerView_one'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_scrollview, "field 'scrollView'", ListenNestScrollView.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'fillter' and method 'onViewClicked'");
    target.fillter = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'fillter'", ImageView.class);
    view2131296605 = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once. The clicked view is passed
    // on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain lookups like this bind a field with no click handler, so the binding keeps no extra
    // reference for them and unbind only nulls the target field.
    target.recyclerView_two = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_select_recycleview, "field 'recyclerView_two'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.guess_like_totio, "field 'layoutTotop' and method 'onViewClicked'");
    target.layoutTotop = Utils.castView(view, R.id.guess_like_totio, "field 'layoutTotop'", ImageView.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_droplayout, "field 'dropDownlayout' and method 'onViewClicked'");
    target.dropDownlayout = Utils.castView(view, R.id.enter_droplayout, "field 'dropDownlayout'", AutoLinearLayout.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dropdownRecycleview = Utils.findRequiredViewAsType(source, R.id.dropdown_recycleview, "field 'dropdownRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enter_toplayout, "field 'dropToplayout' and method 'onViewClicked'");
    target.dropToplayout = Utils.castView(view, R.id.enter_toplayout, "field 'dropToplayout'", AutoLinearLayout.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both this sort text and its enclosing layout below get listeners, and both forward to
    // onViewClicked, which receives whichever of the two views took the click.
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview' and method 'onViewClicked'");
    target.paixu_textview = Utils.castView(view, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview'", TextView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'paixLayout' and method 'onViewClicked'");
    target.paixLayout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'paixLayout'", AutoLinearLayout.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview' and method 'onViewClicked'");
    target.zongheimageview = Utils.castView(view, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview'", ImageView.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'sales_layout' and method 'onViewClicked'");
    target.sales_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sales_layout'", AutoLinearLayout.class);
    view2131297554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_imageview, "field 'sales_iamgeview' and method 'onViewClicked'");
    target.sales_iamgeview = Utils.castView(view, R.id.shouye_sales_imageview, "field 'sales_iamgeview'", ImageView.class);
    view2131297553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MontherAndBaby target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work so that any later call fails the check above, even if this
    // call stops partway.
    this.target = null;

    // Nulling the target's view fields lets the views be collected while the target object itself
    // lives on.
    target.banner = null;
    target.recyclerView_one = null;
    target.scrollView = null;
    target.fillter = null;
    target.recyclerView_two = null;
    target.layoutTotop = null;
    target.refreshLayout = null;
    target.dropDownlayout = null;
    target.dropdownRecycleview = null;
    target.dropToplayout = null;
    target.paixu_textview = null;
    target.paixLayout = null;
    target.chineseWestrnSales = null;
    target.zongheimageview = null;
    target.sales_layout = null;
    target.sales_iamgeview = null;

    // Removing each listener matters because the anonymous listeners capture target. A view
    // outliving the binding would otherwise keep the target reachable through its listener.
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131297554.setOnClickListener(null);
    view2131297554 = null;
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
  }
}
