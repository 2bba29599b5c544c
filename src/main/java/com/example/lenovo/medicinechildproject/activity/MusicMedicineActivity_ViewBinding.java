/*
 * Connects MusicMedicineActivity to its layout. The constructor looks up each view by id under the
 * given root, casts it to the field's type and assigns it. For the clickable views it also
 * installs a debounced listener that calls the activity's onViewClicked with the tapped view.
 * unbind undoes this by nulling the activity's fields and detaching the listeners. Construction
 * must follow setContentView, because each lookup is required and throws when the id is absent or
 * the view has another type.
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
 * Binder for MusicMedicineActivity. It fills eleven view fields, and six of them forward clicks
 * to onViewClicked.
 */
public class MusicMedicineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already released.
   */
  private MusicMedicineActivity target;

  private View headLayoutClick;
  private View gouwucheRightClick;
  private View fillterClick;
  private View paixLayoutClick;
  private View chineseWestrnSalesClick;
  private View salesLayoutClick;

  @UiThread
  public MusicMedicineActivity_ViewBinding(MusicMedicineActivity activity) {
    // Uses the window's decor view as the search root, which holds whatever setContentView
    // installed.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MusicMedicineActivity_ViewBinding(final MusicMedicineActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is absent, naming both
    // the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", AutoLinearLayout.class);
    headLayoutClick = view;
    // The debouncing listener filters taps that arrive in quick succession before it forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gouwuche_right, "field 'shopCar' and method 'onViewClicked'");
    target.shopCar = Utils.castView(view, R.id.gouwuche_right, "field 'shopCar'", ImageView.class);
    gouwucheRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'fillter' and method 'onViewClicked'");
    target.fillter = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'fillter'", ImageView.class);
    fillterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.concrete_recycleivew, "field 'recyclerView'", RecyclerView.class);
    target.paixu_textview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'paixLayout' and method 'onViewClicked'");
    target.paixLayout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'paixLayout'", LinearLayout.class);
    paixLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    chineseWestrnSalesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zongheimageview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'sales_layout' and method 'onViewClicked'");
    target.sales_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sales_layout'", LinearLayout.class);
    salesLayoutClick = view;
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
    MusicMedicineActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind throws instead of dereferencing the
    // listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Detaching the listeners drops the anonymous classes' hold on the activity, which they
    // capture through target.
    headLayoutClick.setOnClickListener(null);
    headLayoutClick = null;
    gouwucheRightClick.setOnClickListener(null);
    gouwucheRightClick = null;
    fillterClick.setOnClickListener(null);
    fillterClick = null;
    paixLayoutClick.setOnClickListener(null);
    paixLayoutClick = null;
    chineseWestrnSalesClick.setOnClickListener(null);
    chineseWestrnSalesClick = null;
    salesLayoutClick.setOnClickListener(null);
    salesLayoutClick = null;
  }
}
