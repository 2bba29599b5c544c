/*
 * Looks up the views of a FoodMedicineActivity inside a root view, stores them in the activity's
 * fields, and wires six clickable views to the activity's single onViewClicked(View) handler. The
 * constructor does all the binding at once and fails fast if any id is missing or has the wrong
 * widget type. unbind() later reverses that work. The clickable views are also kept in private
 * fields here so their listeners can be removed, and unbind() may be called only once per
 * instance.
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

public class FoodMedicineActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  private FoodMedicineActivity target;

  /**
   * Holds the head layout view so unbind() can detach its click listener; the view fields below do
   * the same for the other clickable views.
   */
  private View view2131296862;

  private View view2131296851;

  private View view2131296605;

  private View view2131296597;

  private View view2131296602;

  private View salesLayoutView;

  @UiThread
  public FoodMedicineActivity_ViewBinding(FoodMedicineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodMedicineActivity_ViewBinding(final FoodMedicineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", AutoLinearLayout.class);
    view2131296862 = view;
    // Each clickable view gets its own debouncing listener, which swallows rapid repeat clicks.
    // All of them pass the clicked view to the same activity method, which has to tell them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.name = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gouwuche_right, "field 'shopCar' and method 'onViewClicked'");
    target.shopCar = Utils.castView(view, R.id.gouwuche_right, "field 'shopCar'", ImageView.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'fillter' and method 'onViewClicked'");
    target.fillter = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'fillter'", ImageView.class);
    view2131296605 = view;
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
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zongheimageview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'sales_layout' and method 'onViewClicked'");
    target.sales_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sales_layout'", LinearLayout.class);
    // Kept like the other clickable views so unbind() can clear its listener.
    salesLayoutView = view;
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
    // Copies the target to a local first so the field can be cleared before the activity's fields
    // are nulled.
    FoodMedicineActivity target = this.target;
    if (target == null) {
      // A second call finds the target already null and fails here instead of touching views that
      // were already nulled.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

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

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    salesLayoutView.setOnClickListener(null);
    salesLayoutView = null;
  }
}
