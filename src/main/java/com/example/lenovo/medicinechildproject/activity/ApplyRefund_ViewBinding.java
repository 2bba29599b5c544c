/*
 * Binds the ApplyRefund screen's views to its fields and attaches click listeners to four of them,
 * all routed to the activity's onViewClicked with the clicked view. The two title-bar text views
 * are bound without listeners. The four clickable views are also stored here so unbind can clear
 * their listeners after nulling the target's six fields.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ApplyRefund_ViewBinding implements Unbinder {
  private ApplyRefund target;

  /**
   * Kept only so unbind can detach the back-arrow listener; the other three View fields play the
   * same role for their views.
   */
  private View view2131297362;

  private View view2131296870;

  private View view2131296415;

  private View view2131296416;

  @UiThread
  public ApplyRefund_ViewBinding(ApplyRefund target) {
    // Uses the decor view as the search root, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefund_ViewBinding(final ApplyRefund target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297362 = view;
    // Each listener forwards the view itself, so ApplyRefund's switch on getId decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    target.righkt = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'righkt'", TextView.class);
    // The field refund_oney is bound to the apply_refund_goods id and refund_goods to
    // apply_refund_moey; the names are crossed, but the click handler switches on ids, so the
    // behaviour follows the ids.
    view = Utils.findRequiredView(source, R.id.apply_refund_goods, "field 'refund_oney' and method 'onViewClicked'");
    target.refund_oney = Utils.castView(view, R.id.apply_refund_goods, "field 'refund_oney'", LinearLayout.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_refund_moey, "field 'refund_goods' and method 'onViewClicked'");
    target.refund_goods = Utils.castView(view, R.id.apply_refund_moey, "field 'refund_goods'", LinearLayout.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefund target = this.target;
    // A second unbind finds target null and throws, so callers must unbind once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.righkt = null;
    target.refund_oney = null;
    target.refund_goods = null;

    // Removing listeners drops the anonymous classes that still reference the activity.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
