/*
 * Binds the Assemble screen's six views to its fields and makes the header layout a back button by
 * routing its clicks to the activity's no-argument onViewClicked. unbind nulls the fields, then
 * removes that one listener.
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
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class Assemble_ViewBinding implements Unbinder {
  private Assemble target;

  /**
   * Kept only so unbind can detach the header layout's click listener.
   */
  private View view2131296862;

  @UiThread
  public Assemble_ViewBinding(Assemble target) {
    // The decor view is the search root, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Assemble_ViewBinding(final Assemble target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", AutoLinearLayout.class);
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler because only one view is clickable, so the clicked view is
        // not needed.
        target.onViewClicked();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'name'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.gouwuche_right, "field 'right'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.assemble_RV, "field 'rv'", RecyclerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.assemble_headview, "field 'headerView'", JDHeaderView.class);
    // Requires a view with this id whose type can be cast to RefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Assemble target = this.target;
    // The bindings can be released only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.name = null;
    target.right = null;
    target.rv = null;
    target.headerView = null;
    target.refreshLayout = null;

    // Removes the listener, whose anonymous class holds the activity, before dropping the view
    // reference.
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
  }
}
