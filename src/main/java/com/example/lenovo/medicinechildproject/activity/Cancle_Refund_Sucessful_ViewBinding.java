/*
 * Fills the header and refund-detail fields of Cancle_Refund_Sucessful from a root view and sends
 * taps on its two back controls to onViewClicked. Each of the twelve fields is found by id and
 * cast to its declared type. Only the two clickable views are also kept here, so their listeners
 * can be removed later. unbind reverses this once: it clears the activity's fields and both
 * listeners, and it throws on a repeat call.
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

public class Cancle_Refund_Sucessful_ViewBinding implements Unbinder {
  private Cancle_Refund_Sucessful target;

  private View view2131297362;

  private View view2131296870;

  @UiThread
  public Cancle_Refund_Sucessful_ViewBinding(Cancle_Refund_Sucessful target) {
    // Uses the decor view as the root, which holds these views only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Cancle_Refund_Sucessful_ViewBinding(final Cancle_Refund_Sucessful target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297362 = view;
    // Both back controls share the activity's onViewClicked, which finishes the activity in either
    // case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only, so they are bound by type without keeping a reference
    // here or attaching a listener.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titleName'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.consultTalk = Utils.findRequiredViewAsType(source, R.id.consult_talk, "field 'consultTalk'", LinearLayout.class);
    target.consultRefundShopname = Utils.findRequiredViewAsType(source, R.id.consult_refund_shopname, "field 'consultRefundShopname'", TextView.class);
    target.consultType = Utils.findRequiredViewAsType(source, R.id.consult_type, "field 'consultType'", TextView.class);
    target.consultRefundMoney = Utils.findRequiredViewAsType(source, R.id.consult_refund_money, "field 'consultRefundMoney'", TextView.class);
    target.consultCause = Utils.findRequiredViewAsType(source, R.id.consult_cause, "field 'consultCause'", TextView.class);
    target.consultGoodsName = Utils.findRequiredViewAsType(source, R.id.consult_goodsName, "field 'consultGoodsName'", TextView.class);
    target.consultOrderNum = Utils.findRequiredViewAsType(source, R.id.consult_orderNum, "field 'consultOrderNum'", TextView.class);
    target.consultApplyTime = Utils.findRequiredViewAsType(source, R.id.consult_apply_time, "field 'consultApplyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Cancle_Refund_Sucessful target = this.target;
    // A repeat unbind finds target already null and throws rather than touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titleName = null;
    target.helpYouFindRight = null;
    target.consultTalk = null;
    target.consultRefundShopname = null;
    target.consultType = null;
    target.consultRefundMoney = null;
    target.consultCause = null;
    target.consultGoodsName = null;
    target.consultOrderNum = null;
    target.consultApplyTime = null;

    // Detaching the listeners releases the anonymous listeners, which hold the activity as target.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
  }
}
