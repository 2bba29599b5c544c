/*
 * Connects EditReceipt's annotated fields and click handler to the views in its layout, then
 * disconnects them. The constructors look up each required view by id, cast it into the matching
 * field, and give the back and "add invoice" views a debouncing listener that forwards to
 * onViewClicked. Those two views are kept in fields so unbind can remove their listeners. unbind
 * nulls every bound field and listener and may run only once.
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

public class EditReceipt_ViewBinding implements Unbinder {
  private EditReceipt target;

  private View fanhuiView;
  private View rightBtnView;

  @UiThread
  public EditReceipt_ViewBinding(EditReceipt target) {
    // Searches from the window's decor view, so the layout must already be set, as EditReceipt
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditReceipt_ViewBinding(final EditReceipt target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shopcar_fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = Utils.castView(view, R.id.shopcar_fanhui, "field 'fanhui'", ImageView.class);
    fanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.shopcar_head, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopcar_empty, "field 'right_btn' and method 'onViewClicked'");
    target.right_btn = Utils.castView(view, R.id.shopcar_empty, "field 'right_btn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Rv = Utils.findRequiredViewAsType(source, R.id.bill_receipt_Rv, "field 'Rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditReceipt target = this.target;
    // A second unbind throws instead of doing nothing, and target is cleared before the fields so
    // this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanhui = null;
    target.title = null;
    target.right_btn = null;
    target.Rv = null;

    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
