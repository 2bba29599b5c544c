/*
 * Binds the shipment page's six views for ButterKnife and routes clicks on the copy view to the
 * fragment's onViewClicked through a debounced listener. The constructor stores each found view in
 * the fragment. unbind, allowed only once, nulls those fields and removes the listener.
 */
package com.example.lenovo.medicinechildproject.transportfrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class TransPortOne_ViewBinding implements Unbinder {
  private TransPortOne target;

  /**
   * Keeps the copy view so unbind can remove its listener after the fragment's field is already
   * null.
   */
  private View view2131297691;

  @UiThread
  public TransPortOne_ViewBinding(final TransPortOne target, View source) {
    this.target = target;

    View view;
    target.transportType = Utils.findRequiredViewAsType(source, R.id.transport_type, "field 'transportType'", TextView.class);
    target.transportNumber = Utils.findRequiredViewAsType(source, R.id.transport_number, "field 'transportNumber'", TextView.class);
    target.trans_add = Utils.findRequiredViewAsType(source, R.id.transport_take_address, "field 'trans_add'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.transport_recycleview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.transport_copy, "field 'transportCopy' and method 'onViewClicked'");
    target.transportCopy = Utils.castView(view, R.id.transport_copy, "field 'transportCopy'", TextView.class);
    view2131297691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.transport_headlayout, "field 'headLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransPortOne target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transportType = null;
    target.transportNumber = null;
    target.trans_add = null;
    target.recyclerView = null;
    target.transportCopy = null;
    target.headLayout = null;

    view2131297691.setOnClickListener(null);
    view2131297691 = null;
  }
}
