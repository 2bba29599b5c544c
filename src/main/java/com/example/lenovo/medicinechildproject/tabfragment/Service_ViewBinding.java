/*
 * Binds a Service object to views found under a given root view and later releases them. The
 * constructor looks up each view by resource id, checks its type and stores it in the matching
 * field of the target. Ten of these views also get a debouncing click listener, and every listener
 * forwards the click to target.onViewClicked, which has to tell the views apart from the View it
 * receives. Those same ten views are kept in private fields so that unbind can detach their
 * listeners. The constructor must finish before the target reads its view fields, and unbind can
 * succeed only once.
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

/**
 * Holds one binding for one target: the target reference, plus the views that carry listeners this
 * class installed.
 */
public class Service_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. After that, null marks the binding as cleared,
   * and unbind uses it to reject a second call.
   */
  private Service target;

  /**
   * Each view... field keeps the exact View that got a listener, apart from the target's own
   * field, so unbind can still remove the listener after it has nulled the target's fields.
   */
  private View viewFillter;

  private View viewLayoutTotop;

  private View viewDropToplayout;

  private View viewDropDownlayout;

  private View viewPaixuTextview;

  private View viewPaixLayout;

  private View viewChineseWestrnSales;

  private View viewZongheimageview;

  private View viewSalesLayout;

  private View viewSalesIamgeview;

  /**
   * Every lookup is required: if source has no view with the id, or the view has the wrong type,
   * the Utils call throws. The quoted text names the field, and the method if there is one, for
   * that error message, so a layout without one of these ids fails here and not later with a null
   * field.
   */
  @UiThread
  public Service_ViewBinding(Service target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_banner, "field 'banner'", Banner.class);
    target.recyclerView_one = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_recycleview_one, "field 'recyclerView_one'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_scrollview, "field 'scrollView'", ListenNestScrollView.class);
    // For a clickable view the lookup and the cast are done as separate steps. The plain View
    // found first is the reference stored in viewFillter and given the listener, and castView then
    // checks it against ImageView for the target field.
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'fillter' and method 'onViewClicked'");
    target.fillter = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'fillter'", ImageView.class);
    viewFillter = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a burst of taps
    // on one of these views reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the target parameter, so each listened-to view keeps the
        // target reachable until unbind clears the listener.
        target.onViewClicked(v);
      }
    });
    target.recyclerView_two = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_select_recycleview, "field 'recyclerView_two'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.guess_like_totio, "field 'layoutTotop' and method 'onViewClicked'");
    target.layoutTotop = Utils.castView(view, R.id.guess_like_totio, "field 'layoutTotop'", ImageView.class);
    viewLayoutTotop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast is to the concrete SmartRefreshLayout class, so the view with id refreshLayout must
    // be that class or a subclass; otherwise the lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_droplayout, "field 'dropDownlayout' and method 'onViewClicked'");
    target.dropDownlayout = Utils.castView(view, R.id.enter_droplayout, "field 'dropDownlayout'", AutoLinearLayout.class);
    viewDropDownlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dropdownRecycleview = Utils.findRequiredViewAsType(source, R.id.dropdown_recycleview, "field 'dropdownRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enter_toplayout, "field 'dropToplayout' and method 'onViewClicked'");
    target.dropToplayout = Utils.castView(view, R.id.enter_toplayout, "field 'dropToplayout'", AutoLinearLayout.class);
    viewDropToplayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview' and method 'onViewClicked'");
    target.paixu_textview = Utils.castView(view, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview'", TextView.class);
    viewPaixuTextview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'paixLayout' and method 'onViewClicked'");
    target.paixLayout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'paixLayout'", AutoLinearLayout.class);
    viewPaixLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    viewChineseWestrnSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview' and method 'onViewClicked'");
    target.zongheimageview = Utils.castView(view, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview'", ImageView.class);
    viewZongheimageview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'sales_layout' and method 'onViewClicked'");
    target.sales_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sales_layout'", AutoLinearLayout.class);
    viewSalesLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_imageview, "field 'sales_iamgeview' and method 'onViewClicked'");
    target.sales_iamgeview = Utils.castView(view, R.id.shouye_sales_imageview, "field 'sales_iamgeview'", ImageView.class);
    viewSalesIamgeview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Service target = this.target;
    // A second call gets here with target already null and throws, so one binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so the binding counts as used even if a later
    // step fails.
    this.target = null;

    // Nulls each view field that the constructor set, so the target stops pointing at the view
    // tree.
    target.banner = null;
    target.recyclerView_one = null;
    target.scrollView = null;
    target.fillter = null;
    target.recyclerView_two = null;
    target.layoutTotop = null;
    target.refreshLayout = null;
    target.nodataLayout = null;
    target.dropDownlayout = null;
    target.dropdownRecycleview = null;
    target.dropToplayout = null;
    target.paixu_textview = null;
    target.paixLayout = null;
    target.chineseWestrnSales = null;
    target.zongheimageview = null;
    target.sales_layout = null;
    target.sales_iamgeview = null;

    // Setting the listener to null drops the anonymous listener, which holds the target. Nulling
    // only the target's fields would leave each clickable view pointing back at the target through
    // its listener.
    viewFillter.setOnClickListener(null);
    viewFillter = null;
    viewLayoutTotop.setOnClickListener(null);
    viewLayoutTotop = null;
    viewDropDownlayout.setOnClickListener(null);
    viewDropDownlayout = null;
    viewDropToplayout.setOnClickListener(null);
    viewDropToplayout = null;
    viewPaixuTextview.setOnClickListener(null);
    viewPaixuTextview = null;
    viewPaixLayout.setOnClickListener(null);
    viewPaixLayout = null;
    viewChineseWestrnSales.setOnClickListener(null);
    viewChineseWestrnSales = null;
    viewZongheimageview.setOnClickListener(null);
    viewZongheimageview = null;
    viewSalesLayout.setOnClickListener(null);
    viewSalesLayout = null;
    viewSalesIamgeview.setOnClickListener(null);
    viewSalesIamgeview = null;
  }
}
