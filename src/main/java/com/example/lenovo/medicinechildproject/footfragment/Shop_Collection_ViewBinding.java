/*
 * Finds the fragment's three views by id in the inflated layout and assigns them to its fields,
 * then clears those fields again on unbind.
 */
package com.example.lenovo.medicinechildproject.footfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;

public class Shop_Collection_ViewBinding implements Unbinder {
  private Shop_Collection target;

  @UiThread
  public Shop_Collection_ViewBinding(Shop_Collection target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and uses
    // the quoted field description in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_collection_recyc, "field 'recyclerView'", RecyclerView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", ImageView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.order_headview, "field 'headerView'", JDHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Shop_Collection target = this.target;
    // Clearing target makes a second unbind fail fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodataLayout = null;
    target.headerView = null;
  }
}
