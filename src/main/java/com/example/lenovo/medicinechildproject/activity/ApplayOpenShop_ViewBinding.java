/*
 * Binds the ApplayOpenShop screen's views to its fields and wires its clickable views to its
 * onViewClicked handler, then undoes both in unbind. The constructor looks up each required id in
 * the source hierarchy, casts it to the field's declared type and stores it on the target. Five of
 * the fourteen bound views also get a debouncing click listener that passes along the clicked
 * view, so the single handler tells them apart by id. Those five views are kept in private fields
 * here so unbind can detach their listeners after the target's fields are cleared.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.zhy.autolayout.AutoLinearLayout;

public class ApplayOpenShop_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as released and
   * makes a second unbind throw.
   */
  private ApplayOpenShop target;

  /**
   * Held only so unbind can remove the click listener from the back-arrow view; the other four
   * View fields do the same for their own clickable views.
   */
  private View view2131297362;

  private View view2131296870;

  private View view2131296408;

  private View view2131296473;

  private View view2131297075;

  @UiThread
  public ApplayOpenShop_ViewBinding(ApplayOpenShop target) {
    // Searches from the activity's window decor view, so the content view must already be set when
    // this runs, or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplayOpenShop_ViewBinding(final ApplayOpenShop target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when this id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297362 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, and doClick passes the real view
    // so one handler can serve all five ids.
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
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.select_address = Utils.findRequiredViewAsType(source, R.id.applay_select_address, "field 'select_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.applay_shop_selectAdd, "field 'select_layout' and method 'onViewClicked'");
    target.select_layout = Utils.castView(view, R.id.applay_shop_selectAdd, "field 'select_layout'", LinearLayout.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detailes_address = Utils.findRequiredViewAsType(source, R.id.applay_address, "field 'detailes_address'", ClearEditText.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.applay_shopName, "field 'shopName'", ClearEditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.applay_name, "field 'name'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.applay_phone, "field 'phone'", ClearEditText.class);
    target.input_tv = Utils.findRequiredViewAsType(source, R.id.applay_input_tv, "field 'input_tv'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.applay_banlance_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_apliay_btn, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.bind_apliay_btn, "field 'submit'", Button.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_business_service, "field 'content_tv' and method 'onViewClicked'");
    target.content_tv = Utils.castView(view, R.id.mine_business_service, "field 'content_tv'", TextView.class);
    view2131297075 = view;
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
    // Copies the target to a local so its fields can still be cleared after this.target is nulled
    // below.
    ApplayOpenShop target = this.target;
    // Bindings are released exactly once; calling unbind again is an error rather than a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title = null;
    target.helpYouFindRight = null;
    target.select_address = null;
    target.select_layout = null;
    target.detailes_address = null;
    target.shopName = null;
    target.name = null;
    target.phone = null;
    target.input_tv = null;
    target.tv_num = null;
    target.submit = null;
    target.content_tv = null;

    // Listeners are removed as well as dropped, because each listener's anonymous class holds the
    // target activity.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
  }
}
