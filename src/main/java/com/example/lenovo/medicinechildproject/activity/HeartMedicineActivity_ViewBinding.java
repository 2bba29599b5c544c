/*
 * Connects HeartMedicineActivity to its layout by finding four required views under a root view
 * and storing them in the activity's fields. The header layout and the cart icon also get
 * debouncing click listeners that both call target.onViewClicked. Those two views are kept in
 * fields so that unbind can remove their listeners. unbind clears the target before anything else,
 * so a second call throws instead of running twice.
 */
package com.example.lenovo.medicinechildproject.activity;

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
import com.zhy.autolayout.AutoLinearLayout;

public class HeartMedicineActivity_ViewBinding implements Unbinder {
  private HeartMedicineActivity target;

  private View headLayoutView;
  private View shopCarView;

  @UiThread
  public HeartMedicineActivity_ViewBinding(HeartMedicineActivity target) {
    // This form uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartMedicineActivity_ViewBinding(final HeartMedicineActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the click method, and it is used in the error
    // raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", AutoLinearLayout.class);
    headLayoutView = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap does not open ShopCar
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gouwuche_right, "field 'shopCar' and method 'onViewClicked'");
    target.shopCar = Utils.castView(view, R.id.gouwuche_right, "field 'shopCar'", ImageView.class);
    shopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartMedicineActivity target = this.target;
    // target is nulled first, so calling unbind again throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.name = null;
    target.shopCar = null;
    target.recyclerView = null;

    // Removing the listeners releases the anonymous listeners that hold the activity, so the views
    // no longer reach it.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    shopCarView.setOnClickListener(null);
    shopCarView = null;
  }
}
