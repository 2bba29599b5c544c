/*
 * Connects RefundMoney's annotated fields to the views in its layout and routes clicks to its
 * onViewClicked handler. The constructor looks up each view by id under a root view, stores it in
 * the activity field, and gives the five clickable views a debouncing listener that passes the
 * clicked view on. Those five views are also kept in their own fields, so that unbind can remove
 * their listeners later. unbind clears the target first, so it succeeds once and throws on any
 * later call.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RefundMoney_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already released.
   */
  private RefundMoney target;

  /**
   * Clickable views are kept separately from the activity's fields so that unbind can still reach
   * them after it has nulled those fields.
   */
  private View searchPageBackView;

  private View helpYouFindBackView;

  private View typeView;

  private View causeView;

  private View submitView;

  @UiThread
  public RefundMoney_ViewBinding(RefundMoney target) {
    // Uses the window's decor view as the root, so the whole content layout set in onCreate is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundMoney_ViewBinding(final RefundMoney target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception that is raised when the
    // layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and reports the field when it is not.
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap does not run onViewClicked twice; the clicked view is passed on so that
    // the switch can tell the ids apart.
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
    target.titlename = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titlename'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    // apply_type is both a bound TextView field and a click source, and the activity's dialog
    // callback writes into the same view.
    view = Utils.findRequiredView(source, R.id.apply_type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.apply_type, "field 'type'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_cause, "field 'cause' and method 'onViewClicked'");
    target.cause = Utils.castView(view, R.id.apply_cause, "field 'cause'", TextView.class);
    causeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only bound and get no listener, so clicks on them never reach onViewClicked.
    target.money = Utils.findRequiredViewAsType(source, R.id.apply_money, "field 'money'", TextView.class);
    target.mostMoney = Utils.findRequiredViewAsType(source, R.id.apply_most_money, "field 'mostMoney'", TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.apply_surplus_textnum, "field 'textNum'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.refund_input_edit, "field 'edit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.apply_phone, "field 'phone'", EditText.class);
    // The submit button gets the same routing as the other clickable views, and its branch in
    // onViewClicked starts Consult.
    view = Utils.findRequiredView(source, R.id.apply_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.apply_submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundMoney target = this.target;
    // Nulling target right after this check makes a second unbind fail here instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titlename = null;
    target.helpYouFindRight = null;
    target.type = null;
    target.cause = null;
    target.money = null;
    target.mostMoney = null;
    target.textNum = null;
    target.edit = null;
    target.recyclerView = null;
    target.phone = null;
    target.submit = null;

    // Removing each listener drops the anonymous class, which holds the activity, so the views no
    // longer reference it.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    causeView.setOnClickListener(null);
    causeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
