/*
 * Wires RefundAddress to its layout. Each id is looked up, cast and stored in the matching
 * activity field. The back icon, back area, courier row and submit button get debounced listeners
 * that forward to onViewClicked. Those four views are held here so that unbind can detach their
 * listeners, after which it nulls every bound field; calling unbind twice throws.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RefundAddress_ViewBinding implements Unbinder {
  private RefundAddress target;

  /**
   * Each of the four view fields here is kept only so that unbind can remove its listener.
   */
  private View searchPageBackView;

  private View helpYouFindBackView;

  private View refundSelectAddressView;

  private View applySubmitView;

  @UiThread
  public RefundAddress_ViewBinding(RefundAddress target) {
    // Searches the window's decor view, so it has to run after setContentView, or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundAddress_ViewBinding(final RefundAddress target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and the description string names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // Forwards to onViewClicked, whose switch on the view id chooses between finishing, opening
    // the courier dialog and submitting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    helpYouFindBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handling are found and cast in one step.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_select_address, "field 'refundSelectAddress' and method 'onViewClicked'");
    target.refundSelectAddress = Utils.castView(view, R.id.refund_select_address, "field 'refundSelectAddress'", LinearLayout.class);
    refundSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", EditText.class);
    target.applySurplusTextnum = Utils.findRequiredViewAsType(source, R.id.apply_surplus_textnum, "field 'applySurplusTextnum'", TextView.class);
    target.refundInputEdit = Utils.findRequiredViewAsType(source, R.id.refund_input_edit, "field 'refundInputEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The submit button, whose click returns the courier and number to the caller.
    view = Utils.findRequiredView(source, R.id.apply_submit, "field 'applySubmit' and method 'onViewClicked'");
    target.applySubmit = Utils.castView(view, R.id.apply_submit, "field 'applySubmit'", Button.class);
    applySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The courier label written by the dialog and read on submit.
    target.address_text = Utils.findRequiredViewAsType(source, R.id.refund_select_add_text, "field 'address_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAddress target = this.target;
    // Repeat calls throw, because the line below clears the target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after it is destroyed.
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.helpYouFindRight = null;
    target.refundSelectAddress = null;
    target.editAddress = null;
    target.refundMoney = null;
    target.applySurplusTextnum = null;
    target.refundInputEdit = null;
    target.recyclerView = null;
    target.applySubmit = null;
    target.address_text = null;

    // Listeners are removed so these views no longer reach back into the activity.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    refundSelectAddressView.setOnClickListener(null);
    refundSelectAddressView = null;
    applySubmitView.setOnClickListener(null);
    applySubmitView = null;
  }
}
