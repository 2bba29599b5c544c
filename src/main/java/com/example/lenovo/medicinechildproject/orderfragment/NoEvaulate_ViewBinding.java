/*
 * Implements the ButterKnife Unbinder for NoEvaulate: the constructor looks up three views by id
 * in the inflated layout and stores them in the fragment's fields, and unbind sets those fields
 * back to null, once.
 */
package com.example.lenovo.medicinechildproject.orderfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;

public class NoEvaulate_ViewBinding implements Unbinder {
  private NoEvaulate target;

  @UiThread
  public NoEvaulate_ViewBinding(NoEvaulate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_collection_recyc, "field 'recyclerView'", RecyclerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.order_headview, "field 'headerView'", JDHeaderView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoEvaulate target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.headerView = null;
    target.nodataLayout = null;
  }
}
