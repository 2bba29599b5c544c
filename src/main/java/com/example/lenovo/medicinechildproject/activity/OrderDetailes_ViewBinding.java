/*
 * Connects OrderDetailes' annotated fields to the views of its layout. These include a Baidu
 * MapView, text rows for billing, payment, delivery and prices, and the layouts used for the o2o
 * and cancellation states. Four views also forward clicks to OrderDetailes.onViewClicked: the back
 * icon, the help_you_find_back layout, the bill row and the return-goods text. The constructor
 * assigns every field before returning, and unbind nulls all of them, detaches the four listeners
 * and refuses a second call.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderDetailes_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private OrderDetailes target;

  /**
   * The four clickable views are held here because unbind needs them to remove their listeners
   * after the target's fields have been nulled.
   */
  private View searchPageBackView;
  private View helpYouFindBackView;
  private View orderDetailesBillView;
  private View backGoodsView;

  @UiThread
  public OrderDetailes_ViewBinding(OrderDetailes target) {
    // The decor view is the search root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailes_ViewBinding(final OrderDetailes target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent; the description
    // names both the field and the click method it would have fed.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // The debouncing listener lets one click through and ignores quick repeats until it resets, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    // Cast to AutoLinearLayout, so the layout must declare that type for this id or castView
    // throws.
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    helpYouFindBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_name and helpYouFindRight are bound with no listener; exactly four views in this class
    // handle clicks.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    // The bill row both fills orderDetailesBill and forwards its clicks.
    view = Utils.findRequiredView(source, R.id.order_detailes_bill, "field 'orderDetailesBill' and method 'onViewClicked'");
    target.orderDetailesBill = Utils.castView(view, R.id.order_detailes_bill, "field 'orderDetailesBill'", TextView.class);
    orderDetailesBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the order detail text rows are plain lookups, each found by id and cast to its
    // declared type in one call.
    target.bill_type = Utils.findRequiredViewAsType(source, R.id.order_detailes_bill_type, "field 'bill_type'", TextView.class);
    target.bill_head = Utils.findRequiredViewAsType(source, R.id.order_detailes_head, "field 'bill_head'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.order_detailes_content, "field 'content'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.order_detailes_number, "field 'number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.order_detailes_time, "field 'time'", TextView.class);
    target.pay_type = Utils.findRequiredViewAsType(source, R.id.order_detailes_payType, "field 'pay_type'", TextView.class);
    target.transPort_type = Utils.findRequiredViewAsType(source, R.id.order_detailes_transport_type, "field 'transPort_type'", TextView.class);
    target.hope_time = Utils.findRequiredViewAsType(source, R.id.order_detailes_selectTime, "field 'hope_time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.order_detailes_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.order_detailes_phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.order_detailes_address, "field 'address'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.order_detailes_total_price, "field 'total_price'", TextView.class);
    target.yunfei = Utils.findRequiredViewAsType(source, R.id.order_detailes_yunfei, "field 'yunfei'", TextView.class);
    target.actual_price = Utils.findRequiredViewAsType(source, R.id.order_detailes_actual_price, "field 'actual_price'", TextView.class);
    // The id order_detailes_tuihuo fills the field back_goods. Field names and ids differ
    // throughout, so renaming either side means editing this mapping.
    view = Utils.findRequiredView(source, R.id.order_detailes_tuihuo, "field 'back_goods' and method 'onViewClicked'");
    target.back_goods = Utils.castView(view, R.id.order_detailes_tuihuo, "field 'back_goods'", TextView.class);
    backGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.order_detailes_layout, "field 'layout'", LinearLayout.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_detailes_Id, "field 'orderId'", TextView.class);
    target.transport_style = Utils.findRequiredViewAsType(source, R.id.order_detailes_kuaidi, "field 'transport_style'", LinearLayout.class);
    // A MapView from the Baidu map SDK; binding only stores the reference and calls nothing on it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.order_map, "field 'mapView'", MapView.class);
    target.o2oTime = Utils.findRequiredViewAsType(source, R.id.order_detailes_o2otime, "field 'o2oTime'", TextView.class);
    target.o2oCancle = Utils.findRequiredViewAsType(source, R.id.orderO2o_cancle, "field 'o2oCancle'", TextView.class);
    target.o2ochat = Utils.findRequiredViewAsType(source, R.id.orderO2o_chat, "field 'o2ochat'", TextView.class);
    // The o2o fields cover the map container, the time row, the order layout and the divider line,
    // and they are looked up like the rows above.
    target.o2omapLayou = Utils.findRequiredViewAsType(source, R.id.map_layou, "field 'o2omapLayou'", RelativeLayout.class);
    target.o2oTimeLayout = Utils.findRequiredViewAsType(source, R.id.oto_time_layout, "field 'o2oTimeLayout'", LinearLayout.class);
    target.o2olayout = Utils.findRequiredViewAsType(source, R.id.o2o_order_layout, "field 'o2olayout'", LinearLayout.class);
    target.o2olayoutline = Utils.findRequiredViewAsType(source, R.id.o2o_order_line, "field 'o2olayoutline'", TextView.class);
    // Cancellation views: the time, the success text, the chat link and the layout that holds
    // them.
    target.cancleTime = Utils.findRequiredViewAsType(source, R.id.cancle_time, "field 'cancleTime'", TextView.class);
    target.cancleSucessful = Utils.findRequiredViewAsType(source, R.id.cancle_sucessful, "field 'cancleSucessful'", TextView.class);
    target.cancleToChat = Utils.findRequiredViewAsType(source, R.id.cancle_toChat, "field 'cancleToChat'", TextView.class);
    target.cancleOrderSucessful = Utils.findRequiredViewAsType(source, R.id.cancle_order_sucessful, "field 'cancleOrderSucessful'", LinearLayout.class);
    target.distancePersonal = Utils.findRequiredViewAsType(source, R.id.orderO2o_distancePersonal, "field 'distancePersonal'", TextView.class);
    target.orderDetailesDelete = Utils.findRequiredViewAsType(source, R.id.order_detailes_delete, "field 'orderDetailesDelete'", TextView.class);
    target.orderDetailesTransport = Utils.findRequiredViewAsType(source, R.id.order_detailes_transport, "field 'orderDetailesTransport'", TextView.class);
    target.orderDetailesEvaulate = Utils.findRequiredViewAsType(source, R.id.order_detailes_evaulate, "field 'orderDetailesEvaulate'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  /**
   * Meant to run once, on the UI thread, after construction has finished.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailes target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so adding a binding means adding a
    // matching line in both places.
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.helpYouFindRight = null;
    target.orderDetailesBill = null;
    target.bill_type = null;
    target.bill_head = null;
    target.content = null;
    target.number = null;
    target.time = null;
    target.pay_type = null;
    target.transPort_type = null;
    target.hope_time = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.total_price = null;
    target.yunfei = null;
    target.actual_price = null;
    target.back_goods = null;
    target.layout = null;
    target.orderId = null;
    target.transport_style = null;
    target.mapView = null;
    target.o2oTime = null;
    target.o2oCancle = null;
    target.o2ochat = null;
    target.o2omapLayou = null;
    target.o2oTimeLayout = null;
    target.o2olayout = null;
    target.o2olayoutline = null;
    target.cancleTime = null;
    target.cancleSucessful = null;
    target.cancleToChat = null;
    target.cancleOrderSucessful = null;
    target.distancePersonal = null;
    target.orderDetailesDelete = null;
    target.orderDetailesTransport = null;
    target.orderDetailesEvaulate = null;
    target.scrollView = null;

    // Listeners are removed through the held views rather than the target's fields, because those
    // fields were just nulled.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    orderDetailesBillView.setOnClickListener(null);
    orderDetailesBillView = null;
    backGoodsView.setOnClickListener(null);
    backGoodsView = null;
  }
}
