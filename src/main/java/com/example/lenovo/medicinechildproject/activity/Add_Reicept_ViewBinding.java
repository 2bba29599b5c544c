/*
 * Connects Add_Reicept's view fields to its layout and routes taps on the back button, the save
 * button and the two type tabs to onViewClicked. The constructor finds each id under the root
 * view, checks its class and stores it. The four clickable views are also kept so that unbind can
 * remove their listeners after clearing the activity's fields. delete_bill is bound without a
 * listener, because the activity attaches its own in edit mode.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class Add_Reicept_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private Add_Reicept target;

  private View clickedFanhui;

  private View clickedReceiptSave;

  private View clickedBillUnit;

  private View clickedBillPerson;

  @UiThread
  public Add_Reicept_ViewBinding(Add_Reicept target) {
    // Uses the decor view as root, so setContentView must have run first, as it does in onCreate
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add_Reicept_ViewBinding(final Add_Reicept target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shopcar_fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = Utils.castView(view, R.id.shopcar_fanhui, "field 'fanhui'", ImageView.class);
    clickedFanhui = view;
    // Debounced clicks from all four views reach the same method, which switches on the view id;
    // these ids match the @OnClick list in Add_Reicept.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.shopcar_head, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopcar_empty, "field 'receipt_save' and method 'onViewClicked'");
    target.receipt_save = Utils.castView(view, R.id.shopcar_empty, "field 'receipt_save'", TextView.class);
    clickedReceiptSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_unit, "field 'billUnit' and method 'onViewClicked'");
    target.billUnit = Utils.castView(view, R.id.bill_unit, "field 'billUnit'", TextView.class);
    clickedBillUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_person, "field 'billPerson' and method 'onViewClicked'");
    target.billPerson = Utils.castView(view, R.id.bill_person, "field 'billPerson'", TextView.class);
    clickedBillPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or wrong class throws during construction, with the quoted field name in the
    // message.
    target.banlanceNum = Utils.findRequiredViewAsType(source, R.id.untl_bill_banlanceNum, "field 'banlanceNum'", TextView.class);
    target.edit_number = Utils.findRequiredViewAsType(source, R.id.nashuiren_number, "field 'edit_number'", EditText.class);
    target.util_layout = Utils.findRequiredViewAsType(source, R.id.receipt_util, "field 'util_layout'", LinearLayout.class);
    target.person_layout = Utils.findRequiredViewAsType(source, R.id.receipt_person_layout, "field 'person_layout'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.bill_edit, "field 'editText'", EditText.class);
    target.delete_bill = Utils.findRequiredViewAsType(source, R.id.delete_bill, "field 'delete_bill'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Add_Reicept target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanhui = null;
    target.title = null;
    target.receipt_save = null;
    target.billUnit = null;
    target.billPerson = null;
    target.banlanceNum = null;
    target.edit_number = null;
    target.util_layout = null;
    target.person_layout = null;
    target.editText = null;
    target.delete_bill = null;

    // Listeners are detached after the fields are nulled, which removes the listeners' reference
    // to the activity.
    clickedFanhui.setOnClickListener(null);
    clickedFanhui = null;
    clickedReceiptSave.setOnClickListener(null);
    clickedReceiptSave = null;
    clickedBillUnit.setOnClickListener(null);
    clickedBillUnit = null;
    clickedBillPerson.setOnClickListener(null);
    clickedBillPerson = null;
  }
}
