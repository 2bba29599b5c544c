/*
 * Connects JiFenSubOrder's annotated view fields and its click handler to views found under a
 * source view. The constructor looks up each required view by id and assigns it to the target. For
 * four clickable views it installs a listener forwarding to target.onViewClicked, keeping each
 * view in a field so unbind can detach it. unbind clears every target field and listener once; a
 * second call throws.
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

public class JiFenSubOrder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the bindings as already cleared.
   */
  private JiFenSubOrder target;

  /**
   * This and the next three fields hold the click-wired views so their listeners can be removed in
   * unbind.
   */
  private View view2131296870;

  private View view2131296966;

  private View view2131297607;

  private View view2131297602;

  @UiThread
  public JiFenSubOrder_ViewBinding(JiFenSubOrder target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found; this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiFenSubOrder_ViewBinding(final JiFenSubOrder target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the lookup fail, and the quoted text names the field
    // in the error.
    target.searchPageBack = Utils.findRequiredViewAsType(source, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    // The view is kept in a local first so that after the cast the same instance gets a click
    // listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    view2131296870 = view;
    // The debouncing listener drops repeated clicks that arrive before it resets, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titleName'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.submitOrderLines = Utils.findRequiredViewAsType(source, R.id.submit_order_lines, "field 'submitOrderLines'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.submitOrder_address, "field 'address'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.submitOrder_nameAndphone, "field 'address_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitOrder_address_layout, "field 'address_layout' and method 'onViewClicked'");
    target.address_layout = Utils.castView(view, R.id.submitOrder_address_layout, "field 'address_layout'", RelativeLayout.class);
    // Each stored view pairs with one listener; unbind clears all four pairs.
    view2131297602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shopcar_submit_RV, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jifen_layout, "field 'jifenLayout' and method 'onViewClicked'");
    target.jifenLayout = Utils.castView(view, R.id.jifen_layout, "field 'jifenLayout'", RelativeLayout.class);
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.submitXiaoji = Utils.findRequiredViewAsType(source, R.id.submit_xiaoji, "field 'submitXiaoji'", TextView.class);
    target.jifen_tv = Utils.findRequiredViewAsType(source, R.id.shopcar_order_small_price, "field 'jifen_tv'", TextView.class);
    target.submitOrderToplayout = Utils.findRequiredViewAsType(source, R.id.submit_order_toplayout, "field 'submitOrderToplayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_bottom_pay, "field 'submitBottomPay' and method 'onViewClicked'");
    target.submitBottomPay = Utils.castView(view, R.id.submit_bottom_pay, "field 'submitBottomPay'", LinearLayout.class);
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.submitBottom = Utils.findRequiredViewAsType(source, R.id.submit_bottom, "field 'submitBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenSubOrder target = this.target;
    // Guards against a second unbind, which would otherwise reach null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call hits the guard above.
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titleName = null;
    target.helpYouFindRight = null;
    target.submitOrderLines = null;
    target.address = null;
    target.address_name = null;
    target.address_layout = null;
    target.recyclerView = null;
    target.jifenLayout = null;
    target.submitXiaoji = null;
    target.jifen_tv = null;
    target.submitOrderToplayout = null;
    target.submitBottomPay = null;
    target.submitBottom = null;

    // Removing the listeners drops their references to the activity so it is no longer held by its
    // views.
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
  }
}
