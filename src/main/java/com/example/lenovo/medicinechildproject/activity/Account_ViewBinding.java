/*
 * Binds the Account screen's views to its fields and routes taps on two of them to
 * Account.onViewClicked. The constructor finds each view by id under the source view, casts it to
 * the field's type and stores it on the target. The two clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners. unbind clears the stored target
 * before anything else, so it works once and throws if called again.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class Account_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. Null afterwards marks the binding as cleared.
   */
  private Account target;

  /**
   * The search_page_back view, kept only so that unbind can remove its click listener.
   */
  private View view2131297362;

  /**
   * The help_you_find_back view, kept for the same reason as the field above.
   */
  private View view2131296870;

  @UiThread
  public Account_ViewBinding(Account target) {
    // Searches from the activity's decor view, so every id bound below must exist somewhere in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Account_ViewBinding(final Account target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and its error message names the
    // field and method given in this description.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297362 = view;
    // DebouncingOnClickListener drops clicks that arrive while another click is being handled, so
    // rapid taps reach onViewClicked once.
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
    // The remaining views have no listener, so each is looked up and cast in a single step.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.account_money, "field 'money'", TextView.class);
    target.accountTradeState = Utils.findRequiredViewAsType(source, R.id.account_trade_state, "field 'accountTradeState'", TextView.class);
    target.instrution = Utils.findRequiredViewAsType(source, R.id.account_instruction, "field 'instrution'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.account_takeover_add, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.account_create_time, "field 'time'", TextView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.account_order_number, "field 'order_number'", TextView.class);
    target.shoporder = Utils.findRequiredViewAsType(source, R.id.account_shop_order, "field 'shoporder'", TextView.class);
    target.shopOrder_layout = Utils.findRequiredViewAsType(source, R.id.shop_order_layout, "field 'shopOrder_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Account target = this.target;
    // Guards against a second unbind, which would otherwise clear fields on an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.helpYouFindRight = null;
    target.name = null;
    target.money = null;
    target.accountTradeState = null;
    target.instrution = null;
    target.address = null;
    target.time = null;
    target.order_number = null;
    target.shoporder = null;
    target.shopOrder_layout = null;

    // Removing the listeners drops the inner classes' references to the activity, so the views no
    // longer hold it.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
  }
}
