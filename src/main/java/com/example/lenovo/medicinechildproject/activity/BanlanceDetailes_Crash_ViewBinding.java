/*
 * Wires the views of a BanlanceDetailes_Crash activity's layout into its fields. Clicks on the
 * back icon and the back row go to the activity's onViewClicked. The one-argument constructor
 * searches the window's decor view, while the two-argument constructor looks up each required view
 * under source and casts it to the field's type. Only the two back controls get debouncing
 * listeners. unbind is one-shot: it nulls all fifteen bound fields, detaches both listeners and
 * throws if called again.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class BanlanceDetailes_Crash_ViewBinding implements Unbinder {
  private BanlanceDetailes_Crash target;

  /**
   * Keeps the back icon so unbind can detach its click listener; the next field does the same for
   * the back row.
   */
  private View view2131297362;

  private View view2131296870;

  @UiThread
  public BanlanceDetailes_Crash_ViewBinding(BanlanceDetailes_Crash target) {
    // Since lookups use the decor view, the content view must already be set, or findRequiredView
    // throws for the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanlanceDetailes_Crash_ViewBinding(final BanlanceDetailes_Crash target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws and puts this description in the message;
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297362 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one quick double tap triggers a single finish.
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
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    // The right-hand title view is only bound here and gets no listener. The remaining fields up
    // to time_two are bound the same way, each required and cast to its declared type.
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.banlance_detailes_crash_money, "field 'money'", TextView.class);
    target.crashIssucessful = Utils.findRequiredViewAsType(source, R.id.crash_issucessful, "field 'crashIssucessful'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.crash_create_time, "field 'time'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.crash_create_orderid, "field 'orderId'", TextView.class);
    target.pic_one = Utils.findRequiredViewAsType(source, R.id.crash_pic_one, "field 'pic_one'", ImageView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.carsh_tv_one, "field 'tv_one'", TextView.class);
    target.time_one = Utils.findRequiredViewAsType(source, R.id.crash_dealwith_sucessful_time, "field 'time_one'", TextView.class);
    target.red_line = Utils.findRequiredViewAsType(source, R.id.crash_dealwith_line, "field 'red_line'", TextView.class);
    target.pic_two = Utils.findRequiredViewAsType(source, R.id.crash_pic_two, "field 'pic_two'", ImageView.class);
    target.crash_state = Utils.findRequiredViewAsType(source, R.id.crash_dealwith_state, "field 'crash_state'", TextView.class);
    target.time_two = Utils.findRequiredViewAsType(source, R.id.crash_dealwith_dealwith_time, "field 'time_two'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanlanceDetailes_Crash target = this.target;
    // Clearing target on the first call makes any later call fail here rather than null out fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.helpYouFindRight = null;
    target.money = null;
    target.crashIssucessful = null;
    target.time = null;
    target.orderId = null;
    target.pic_one = null;
    target.tv_one = null;
    target.time_one = null;
    target.red_line = null;
    target.pic_two = null;
    target.crash_state = null;
    target.time_two = null;

    // Only these two views had listeners, so only they are detached; the anonymous listeners
    // referenced the activity through target.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
  }
}
