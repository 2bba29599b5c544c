/*
 * Wires AllEvalute's bound fields to views and routes clicks on head_layout to onViewClicked,
 * undoing both in unbind.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class AllEvalute_ViewBinding implements Unbinder {
  private AllEvalute target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view2131296862;

  @UiThread
  public AllEvalute_ViewBinding(AllEvalute target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllEvalute_ViewBinding(final AllEvalute target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the headLayout field and the click listener.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", AutoLinearLayout.class);
    view2131296862 = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
    target.gouwucheRight = Utils.findRequiredViewAsType(source, R.id.gouwuche_right, "field 'gouwucheRight'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.all_evaulate, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllEvalute target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.headName = null;
    target.gouwucheRight = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener stops the view from referencing the activity through the anonymous
    // listener.
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
  }
}
