/*
 * Binds a Tab_ChnieseAndWestrn object to views found under a given root view and later releases
 * them. The constructor finds each view by resource id, checks its type and assigns it to the
 * target's field. Ten of the views get a debouncing click listener that sends every click to
 * target.onViewClicked, which must tell the views apart from the clicked View. Those ten views are
 * also stored in private fields so that unbind can remove the listeners after it has nulled the
 * target's fields. The constructor must run before the target uses its view fields, and unbind
 * works only once.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * One instance serves one target, from construction until a single unbind.
 */
public class Tab_ChnieseAndWestrn_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs. A null value afterwards is what makes a repeated unbind throw
   * IllegalStateException.
   */
  private Tab_ChnieseAndWestrn target;

  /**
   * These private fields hold the same View objects that received listeners, so unbind can detach
   * them without reading the target's fields, which it has already nulled.
   */
  private View viewFillter;

  private View viewLayoutTotop;

  private View viewDropDownlayout;

  private View viewDropToplayout;

  private View viewPaixuTextview;

  private View viewPaixLayout;

  private View viewChineseWestrnSales;

  private View viewZongheimageview;

  private View viewSalesLayout;

  private View viewSalesIamgeview;

  /**
   * Each lookup throws if source has no view with the given id, or if the view has the wrong type.
   * The quoted text names the field, and the method if there is one, for that message, so a
   * missing id shows up at bind time.
   */
  @UiThread
  public Tab_ChnieseAndWestrn_ViewBinding(Tab_ChnieseAndWestrn target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_banner, "field 'banner'", Banner.class);
    target.recyclerView_one = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_recycleview_one, "field 'recyclerView_one'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_scrollview, "field 'scrollView'", ListenNestScrollView.class);
    // The plain View is fetched first so that this one reference can be stored in viewFillter and
    // given the listener. castView then checks its type for the target's ImageView field.
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'fillter' and method 'onViewClicked'");
    target.fillter = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'fillter'", ImageView.class);
    viewFillter = view;
    // The debouncing listener ignores rapid repeat clicks, so several quick taps on one of these
    // views call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the target parameter, so the target stays reachable from this view
        // until unbind sets the listener to null.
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
    // Bound last and cast to the RefreshLayout type, so any view under the id refreshLayout that
    // is of that type passes the check.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab_ChnieseAndWestrn target = this.target;
    // Throws when unbind is called a second time, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the target's fields, so even a failure later in this method
    // leaves the binding marked as used.
    this.target = null;

    // Nulls every view field that the constructor assigned, including refreshLayout, so the target
    // no longer holds the view tree.
    target.banner = null;
    target.recyclerView_one = null;
    target.scrollView = null;
    target.fillter = null;
    target.recyclerView_two = null;
    target.layoutTotop = null;
    target.dropDownlayout = null;
    target.dropdownRecycleview = null;
    target.dropToplayout = null;
    target.paixu_textview = null;
    target.paixLayout = null;
    target.chineseWestrnSales = null;
    target.zongheimageview = null;
    target.sales_layout = null;
    target.sales_iamgeview = null;
    target.refreshLayout = null;

    // Each listener holds the target, so it has to be removed from its view. Otherwise the view
    // would keep the target reachable after its fields are cleared.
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
