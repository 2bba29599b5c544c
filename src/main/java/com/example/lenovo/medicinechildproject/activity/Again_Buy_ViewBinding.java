/*
 * Connects Again_Buy's @BindView fields to views in its window and releases them again. The
 * constructors look up each of the 24 ids under a root view, check its class and store it in the
 * matching field. unbind sets every one of those fields back to null and forgets the activity, and
 * a second unbind throws. Nothing is found until a constructor runs, so one must run only after
 * the layout has been set as content.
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
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class Again_Buy_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private Again_Buy target;

  @UiThread
  public Again_Buy_ViewBinding(Again_Buy target) {
    // Uses the window's decor view as the search root, so any view in the activity's content,
    // including the header, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Again_Buy_ViewBinding(Again_Buy target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted text names the field in the exception's message. Example: if the layout
    // lacked help_you_find_name, the constructor would fail at titleName with 'titleName' in the
    // message.
    target.searchPageBack = Utils.findRequiredViewAsType(source, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    // The class check applies to AutoLinearLayout too; a view of another layout class under this
    // id fails it.
    target.helpYouFindBack = Utils.findRequiredViewAsType(source, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titleName'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.submitOrderLines = Utils.findRequiredViewAsType(source, R.id.submit_order_lines, "field 'submitOrderLines'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.submitOrder_address, "field 'address'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.submitOrder_nameAndphone, "field 'address_name'", TextView.class);
    target.address_layout = Utils.findRequiredViewAsType(source, R.id.submitOrder_address_layout, "field 'address_layout'", RelativeLayout.class);
    target.physicalTime = Utils.findRequiredViewAsType(source, R.id.physical_time, "field 'physicalTime'", TextView.class);
    target.submitPhysicalType = Utils.findRequiredViewAsType(source, R.id.submit_physical_type, "field 'submitPhysicalType'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopcar_order_shopName, "field 'shopName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shopcar_submit_RV, "field 'recyclerView'", RecyclerView.class);
    target.transport_money = Utils.findRequiredViewAsType(source, R.id.shopcar_order_transportMoney, "field 'transport_money'", TextView.class);
    target.full_youhui = Utils.findRequiredViewAsType(source, R.id.shopcar_order_transport_youhui, "field 'full_youhui'", TextView.class);
    target.shopcarOrderHaveMoney = Utils.findRequiredViewAsType(source, R.id.shopcar_order_have_money, "field 'shopcarOrderHaveMoney'", TextView.class);
    target.small_price = Utils.findRequiredViewAsType(source, R.id.shopcar_order_small_price, "field 'small_price'", TextView.class);
    target.submitOrderToplayout = Utils.findRequiredViewAsType(source, R.id.submit_order_toplayout, "field 'submitOrderToplayout'", LinearLayout.class);
    target.submitBottomText = Utils.findRequiredViewAsType(source, R.id.submit_bottom_text, "field 'submitBottomText'", TextView.class);
    target.have_youhui = Utils.findRequiredViewAsType(source, R.id.submit_youhui_price, "field 'have_youhui'", TextView.class);
    target.go_pay = Utils.findRequiredViewAsType(source, R.id.submit_pay_price, "field 'go_pay'", TextView.class);
    target.submitBottomPay = Utils.findRequiredViewAsType(source, R.id.submit_bottom_pay, "field 'submitBottomPay'", LinearLayout.class);
    target.submitBottom = Utils.findRequiredViewAsType(source, R.id.submit_bottom, "field 'submitBottom'", RelativeLayout.class);
    target.submitNeedReceipt = Utils.findRequiredViewAsType(source, R.id.submit_need_receipt, "field 'submitNeedReceipt'", RelativeLayout.class);
    target.bill_message = Utils.findRequiredViewAsType(source, R.id.bill_message, "field 'bill_message'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before any nulling, so a second
    // call hits the null check and throws IllegalStateException instead of running again.
    Again_Buy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of these
    // fields in Again_Buy throws NullPointerException.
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
    target.submitNeedReceipt = null;
    target.bill_message = null;
  }
}
