/*
 * Binds the views of a TransPortTwo instance. The constructor looks up each required view by id in
 * the source view and assigns it to the matching target field. It also routes clicks on the copy
 * view to target.onViewClicked. unbind reverses all of this: it nulls the fields and detaches the
 * click listener, and it can succeed only once per binding object.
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

public class TransPortTwo_ViewBinding implements Unbinder {
  private TransPortTwo target;

  /**
   * Held separately so unbind can still detach the click listener after target.transportCopy has
   * been nulled.
   */
  private View transportCopyView;

  @UiThread
  public TransPortTwo_ViewBinding(final TransPortTwo target, View source) {
    this.target = target;

    target.transportType = Utils.findRequiredViewAsType(source, R.id.transport_type, "field 'transportType'", TextView.class);
    target.transportNumber = Utils.findRequiredViewAsType(source, R.id.transport_number, "field 'transportNumber'", TextView.class);
    // Fetched as a plain View first, so the same object can be cast into the field and wired for
    // clicks; a missing id makes the required lookup fail with the quoted description.
    View view = Utils.findRequiredView(source, R.id.transport_copy, "field 'transportCopy' and method 'onViewClicked'");
    target.transportCopy = Utils.castView(view, R.id.transport_copy, "field 'transportCopy'", TextView.class);
    transportCopyView = view;
    // The debouncing listener ignores a rapid repeat click, so onViewClicked does not run twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.trans_add = Utils.findRequiredViewAsType(source, R.id.transport_take_address, "field 'trans_add'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.transport_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.transport_headlayout, "field 'headLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransPortTwo target = this.target;
    // The first unbind nulls target, so any later call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transportType = null;
    target.transportNumber = null;
    target.transportCopy = null;
    target.trans_add = null;
    target.recyclerView = null;
    target.headLayout = null;

    transportCopyView.setOnClickListener(null);
    transportCopyView = null;
  }
}
