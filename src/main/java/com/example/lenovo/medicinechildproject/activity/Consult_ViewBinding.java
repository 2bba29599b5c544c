/*
 * Connects Consult's fields to views in the given root. Clicks on the two back controls, the
 * cancel-refund text and the address text are routed to Consult.onViewClicked(View). The view
 * behind each of those four controls is stored so that unbind() can remove its listener. Lookups
 * throw with the field's name if an id is missing or a view has the wrong type. The binding is
 * released once, through unbind().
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

public class Consult_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(). Null means the bindings were already released.
   */
  private Consult target;

  /**
   * These four fields keep the views that received listeners, so unbind() can detach them. Each is
   * set in the constructor before its listener is attached.
   */
  private View searchPageBackClickView;

  private View helpYouFindBackClickView;

  private View cancleRefundClickView;

  private View consultAddressClickView;

  @UiThread
  public Consult_ViewBinding(Consult target) {
    // The decor view is the search root, so Consult must call setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Consult_ViewBinding(final Consult target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity's field, remembered, then
    // given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackClickView = view;
    // All four listeners forward the clicked view. Consult.onViewClicked switches on its id and
    // treats the two back controls alike.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    helpYouFindBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These detail fields take no clicks and are found and cast in one call each. showRefund fills
    // them through findViewById rather than through these fields.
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
    // Found with findRequiredView rather than findRequiredViewAsType, because the raw view is also
    // needed to store it and attach the listener.
    view = Utils.findRequiredView(source, R.id.cancle_refund, "field 'cancleRefund' and method 'onViewClicked'");
    target.cancleRefund = Utils.castView(view, R.id.cancle_refund, "field 'cancleRefund'", TextView.class);
    cancleRefundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_address, "field 'consultAddress' and method 'onViewClicked'");
    target.consultAddress = Utils.castView(view, R.id.consult_address, "field 'consultAddress'", TextView.class);
    consultAddressClickView = view;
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
    Consult target = this.target;
    // Because the first call nulls target, a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity holds no views after
    // unbinding.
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
    target.cancleRefund = null;
    target.consultAddress = null;

    // Listeners are removed before the stored views are dropped. Only the four clickable views
    // have listeners to remove.
    searchPageBackClickView.setOnClickListener(null);
    searchPageBackClickView = null;
    helpYouFindBackClickView.setOnClickListener(null);
    helpYouFindBackClickView = null;
    cancleRefundClickView.setOnClickListener(null);
    cancleRefundClickView = null;
    consultAddressClickView.setOnClickListener(null);
    consultAddressClickView = null;
  }
}
