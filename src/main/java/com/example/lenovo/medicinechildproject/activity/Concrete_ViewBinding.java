/*
 * Wires Concrete's fields to views found under a given root. Each required lookup throws an
 * exception naming the field if the id is absent or the view is not the expected type. The views
 * that take clicks are also kept in private fields. This lets unbind() detach their listeners
 * after it has nulled the activity's fields. Binding and unbinding run on the UI thread. The
 * binding holds its target from construction until the single allowed unbind().
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds Concrete's views by id and sends clicks from six of them to onViewClicked(View). unbind()
 * undoes every assignment and listener made here.
 */
public class Concrete_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(), so a null value means the bindings were
   * already released.
   */
  private Concrete target;

  /**
   * Each of these ...ClickView fields keeps the view that received a listener, so unbind() can
   * remove that listener. They are never null between construction and unbind(), because the
   * constructor assigns all six or throws.
   */
  private View headLayoutClickView;

  private View shopCarClickView;

  private View fillterClickView;

  private View paixLayoutClickView;

  private View chineseWestrnSalesClickView;

  private View salesLayoutClickView;

  @UiThread
  public Concrete_ViewBinding(Concrete target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Concrete_ViewBinding(final Concrete target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and takes a click. The view is found once, cast
    // into the field, remembered for unbind(), then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", AutoLinearLayout.class);
    headLayoutClickView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
    // still being handled, so a quick double tap reaches onViewClicked once. The clicked view is
    // passed on, and onViewClicked must tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no click use findRequiredViewAsType, which finds and casts in one call and
    // keeps no extra reference.
    target.name = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gouwuche_right, "field 'shopCar' and method 'onViewClicked'");
    target.shopCar = Utils.castView(view, R.id.gouwuche_right, "field 'shopCar'", ImageView.class);
    shopCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'fillter' and method 'onViewClicked'");
    target.fillter = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'fillter'", ImageView.class);
    fillterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.concrete_recycleivew, "field 'recyclerView'", RecyclerView.class);
    target.paixu_textview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'paixLayout' and method 'onViewClicked'");
    target.paixLayout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'paixLayout'", LinearLayout.class);
    paixLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    chineseWestrnSalesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zongheimageview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'sales_layout' and method 'onViewClicked'");
    target.sales_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sales_layout'", LinearLayout.class);
    salesLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sales_iamgeview = Utils.findRequiredViewAsType(source, R.id.shouye_sales_imageview, "field 'sales_iamgeview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Concrete target = this.target;
    // The first call nulls target before anything else, so a second call always lands here and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after this binding is released.
    target.headLayout = null;
    target.name = null;
    target.shopCar = null;
    target.fillter = null;
    target.recyclerView = null;
    target.paixu_textview = null;
    target.paixLayout = null;
    target.chineseWestrnSales = null;
    target.zongheimageview = null;
    target.sales_layout = null;
    target.sales_iamgeview = null;

    // Listeners are detached before the stored references are dropped. If the order were reversed,
    // the views would keep listeners that still call back into the activity.
    headLayoutClickView.setOnClickListener(null);
    headLayoutClickView = null;
    shopCarClickView.setOnClickListener(null);
    shopCarClickView = null;
    fillterClickView.setOnClickListener(null);
    fillterClickView = null;
    paixLayoutClickView.setOnClickListener(null);
    paixLayoutClickView = null;
    chineseWestrnSalesClickView.setOnClickListener(null);
    chineseWestrnSalesClickView = null;
    salesLayoutClickView.setOnClickListener(null);
    salesLayoutClickView = null;
  }
}
