/*
 * Connects the views of the SubmitOrder screen to the activity's fields and sends taps on six of
 * them to its onViewClicked handler. The constructor finds each id under a root view, checks the
 * view's class and stores it in the target. For each clickable view it also keeps the view in a
 * private field, so that unbind can later remove the listener. unbind reverses all of this once:
 * it clears every target field and listener, and a second call throws.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SubmitOrder_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is how a repeat
   * unbind call is detected.
   */
  private SubmitOrder target;

  /**
   * Clickable views are held here only so that unbind can remove their click listeners.
   * Display-only views need no such handle.
   */
  private View searchPageBackView;
  private View helpYouFindBackView;
  private View addressLayoutView;
  private View submitBottomPayView;
  private View receiptLayoutView;
  private View jifenLayoutView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window. The
   * content view must already be set, or the required lookups throw.
   */
  @UiThread
  public SubmitOrder_ViewBinding(SubmitOrder target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. findRequiredView throws IllegalStateException when the id is absent
   * under source, and its message quotes the description string. castView throws when the view is
   * not of the named class.
   */
  @UiThread
  public SubmitOrder_ViewBinding(final SubmitOrder target, View source) {
    this.target = target;

    // A reused holder for each clickable view, carried from its lookup through the cast, the
    // handle field and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // The debouncing listener drops repeat taps that arrive before its re-enable post runs. It
    // passes the tapped view on, so the single onViewClicked method receives whichever of the six
    // views was hit.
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
    // Display-only views are found and type-checked in one step. They get no listener and no
    // handle field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titleName'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.submitOrderLines = Utils.findRequiredViewAsType(source, R.id.submit_order_lines, "field 'submitOrderLines'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.submitOrder_address, "field 'address'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.submitOrder_nameAndphone, "field 'address_name'", TextView.class);
    // The address row is bound both as a field and as a click source. Its description string names
    // both uses, and that string appears in the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.submitOrder_address_layout, "field 'address_layout' and method 'onViewClicked'");
    target.address_layout = Utils.castView(view, R.id.submitOrder_address_layout, "field 'address_layout'", RelativeLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.physicalTime = Utils.findRequiredViewAsType(source, R.id.physical_time, "field 'physicalTime'", TextView.class);
    target.submitPhysicalType = Utils.findRequiredViewAsType(source, R.id.submit_physical_type, "field 'submitPhysicalType'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopcar_order_shopName, "field 'shopName'", TextView.class);
    // Two RecyclerViews are bound here, this one and meituanRv below. Only the views are set; no
    // adapter or layout manager is attached in this class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shopcar_submit_RV, "field 'recyclerView'", RecyclerView.class);
    target.transport_money = Utils.findRequiredViewAsType(source, R.id.shopcar_order_transportMoney, "field 'transport_money'", TextView.class);
    target.full_youhui = Utils.findRequiredViewAsType(source, R.id.shopcar_order_transport_youhui, "field 'full_youhui'", TextView.class);
    target.shopcarOrderHaveMoney = Utils.findRequiredViewAsType(source, R.id.shopcar_order_have_money, "field 'shopcarOrderHaveMoney'", TextView.class);
    target.small_price = Utils.findRequiredViewAsType(source, R.id.shopcar_order_small_price, "field 'small_price'", TextView.class);
    target.submitOrderToplayout = Utils.findRequiredViewAsType(source, R.id.submit_order_toplayout, "field 'submitOrderToplayout'", LinearLayout.class);
    target.submitBottomText = Utils.findRequiredViewAsType(source, R.id.submit_bottom_text, "field 'submitBottomText'", TextView.class);
    target.have_youhui = Utils.findRequiredViewAsType(source, R.id.submit_youhui_price, "field 'have_youhui'", TextView.class);
    target.go_pay = Utils.findRequiredViewAsType(source, R.id.submit_pay_price, "field 'go_pay'", TextView.class);
    // The pay button follows the same pattern as the other clickable views: required lookup, cast
    // to LinearLayout, handle kept, and a debounced forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.submit_bottom_pay, "field 'submitBottomPay' and method 'onViewClicked'");
    target.submitBottomPay = Utils.castView(view, R.id.submit_bottom_pay, "field 'submitBottomPay'", LinearLayout.class);
    submitBottomPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.submitBottom = Utils.findRequiredViewAsType(source, R.id.submit_bottom, "field 'submitBottom'", RelativeLayout.class);
    // The receipt row's field name differs from its id, so the description strings quote the field
    // name, receiptLayout.
    view = Utils.findRequiredView(source, R.id.submit_need_receipt, "field 'receiptLayout' and method 'onViewClicked'");
    target.receiptLayout = Utils.castView(view, R.id.submit_need_receipt, "field 'receiptLayout'", RelativeLayout.class);
    receiptLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bill_message = Utils.findRequiredViewAsType(source, R.id.bill_message, "field 'bill_message'", TextView.class);
    target.meituanRv = Utils.findRequiredViewAsType(source, R.id.meituan_rv, "field 'meituanRv'", RecyclerView.class);
    target.fastMainLayout = Utils.findRequiredViewAsType(source, R.id.submit_fastMail_layout, "field 'fastMainLayout'", RelativeLayout.class);
    target.fastMainLines = Utils.findRequiredViewAsType(source, R.id.submit_fast_lines, "field 'fastMainLines'", TextView.class);
    target.acceptLines = Utils.findRequiredViewAsType(source, R.id.submit_accept_lines, "field 'acceptLines'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jifen_layout, "field 'jifen_layout' and method 'onViewClicked'");
    target.jifen_layout = Utils.castView(view, R.id.jifen_layout, "field 'jifen_layout'", RelativeLayout.class);
    jifenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xiaoji_tv = Utils.findRequiredViewAsType(source, R.id.submit_xiaoji, "field 'xiaoji_tv'", TextView.class);
  }

  /**
   * Copies this.target into a local and nulls the field before anything else. A second call
   * therefore finds null and throws instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubmitOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. This list has to cover
    // every field assigned in the constructor.
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titleName = null;
    target.helpYouFindRight = null;
    target.submitOrderLines = null;
    target.address = null;
    target.address_name = null;
    target.address_layout = null;
    target.physicalTime = null;
    target.submitPhysicalType = null;
    target.shopName = null;
    target.recyclerView = null;
    target.transport_money = null;
    target.full_youhui = null;
    target.shopcarOrderHaveMoney = null;
    target.small_price = null;
    target.submitOrderToplayout = null;
    target.submitBottomText = null;
    target.have_youhui = null;
    target.go_pay = null;
    target.submitBottomPay = null;
    target.submitBottom = null;
    target.receiptLayout = null;
    target.bill_message = null;
    target.meituanRv = null;
    target.fastMainLayout = null;
    target.fastMainLines = null;
    target.acceptLines = null;
    target.jifen_layout = null;
    target.xiaoji_tv = null;

    // Removing the listeners breaks the link from each view back to the activity, since every
    // anonymous listener captured target as a final variable. The handle fields are then nulled
    // too.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    submitBottomPayView.setOnClickListener(null);
    submitBottomPayView = null;
    receiptLayoutView.setOnClickListener(null);
    receiptLayoutView = null;
    jifenLayoutView.setOnClickListener(null);
    jifenLayoutView = null;
  }
}
