/*
 * Wires CommonMedicine's annotated fields to views found in a root view. Each view is looked up,
 * cast to its field's type and stored in the activity. Six of the views also get a debounced click
 * listener that forwards the click to onViewClicked. Those six views are also kept here so unbind
 * can detach their listeners. unbind clears every field and listener, and only one call is
 * allowed.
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

public class CommonMedicine_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CommonMedicine target;

  /**
   * These six fields hold the views that got click listeners, so unbind can remove each listener.
   */
  private View headLayoutView;
  private View shopCarView;
  private View fillterView;
  private View paixLayoutView;
  private View salesView;
  private View salesLayoutView;

  @UiThread
  public CommonMedicine_ViewBinding(CommonMedicine target) {
    // Uses the window's decor view as the root, so this constructor only works after the activity
    // has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonMedicine_ViewBinding(final CommonMedicine target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the layout has no view
    // with this id, so every id bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", AutoLinearLayout.class);
    headLayoutView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in a field
    // here.
    target.name = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gouwuche_right, "field 'shopCar' and method 'onViewClicked'");
    target.shopCar = Utils.castView(view, R.id.gouwuche_right, "field 'shopCar'", ImageView.class);
    shopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'fillter' and method 'onViewClicked'");
    target.fillter = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'fillter'", ImageView.class);
    fillterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.concrete_recycleivew, "field 'recyclerView'", RecyclerView.class);
    target.paixu_textview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'paixLayout' and method 'onViewClicked'");
    target.paixLayout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'paixLayout'", LinearLayout.class);
    paixLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a field only; no listener is attached to this view here.
    target.zongheimageview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'sales_layout' and method 'onViewClicked'");
    target.sales_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sales_layout'", LinearLayout.class);
    salesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sales_iamgeview = Utils.findRequiredViewAsType(source, R.id.shouye_sales_imageview, "field 'sales_iamgeview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonMedicine target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views, so any use of them after unbinding
    // fails with a null reference.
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

    // Removing each listener drops the views' references to the activity before the stored views
    // themselves are cleared.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    shopCarView.setOnClickListener(null);
    shopCarView = null;
    fillterView.setOnClickListener(null);
    fillterView = null;
    paixLayoutView.setOnClickListener(null);
    paixLayoutView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    salesLayoutView.setOnClickListener(null);
    salesLayoutView = null;
  }
}
