/*
 * Binds the Business_Work form's views into its fields and connects the two back controls and the
 * submit button to Business_Work.onViewClicked. The two-argument constructor finds every required
 * view under the source root and casts it to the declared type. The three clickable views are also
 * kept in private fields so that unbind can later remove their listeners. unbind empties the
 * eleven activity fields, detaches the three listeners, and throws if it is called again.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.zhy.autolayout.AutoLinearLayout;

public class Business_Work_ViewBinding implements Unbinder {
  private Business_Work target;

  private View view2131297362;

  private View view2131296870;

  private View view2131297077;

  @UiThread
  public Business_Work_ViewBinding(Business_Work target) {
    // Searches from the window's decor view, so it finds the views only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Business_Work_ViewBinding(final Business_Work target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the id is absent,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297362 = view;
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
    target.titleName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titleName'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.mine_business_wokr_companyName, "field 'company_name'", ClearEditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.mine_business_wokr_name, "field 'name'", ClearEditText.class);
    target.station = Utils.findRequiredViewAsType(source, R.id.mine_business_station, "field 'station'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.mine_business_phone, "field 'phone'", ClearEditText.class);
    target.content_edit = Utils.findRequiredViewAsType(source, R.id.mine_business_feed, "field 'content_edit'", EditText.class);
    target.testNum = Utils.findRequiredViewAsType(source, R.id.mine_business_num, "field 'testNum'", TextView.class);
    // The submit button is both stored in submit_btn and given a click listener, so the activity
    // can enable or disable it and also receive its taps through the same view.
    view = Utils.findRequiredView(source, R.id.mine_business_submit, "field 'submit_btn' and method 'onViewClicked'");
    target.submit_btn = Utils.castView(view, R.id.mine_business_submit, "field 'submit_btn'", Button.class);
    view2131297077 = view;
    // The debouncing listener forwards the tap to onViewClicked, where the view id decides between
    // finishing and submitting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customService = Utils.findRequiredViewAsType(source, R.id.mine_business_service, "field 'customService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Business_Work target = this.target;
    // Guards against a second unbind; the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titleName = null;
    target.company_name = null;
    target.name = null;
    target.station = null;
    target.phone = null;
    target.content_edit = null;
    target.testNum = null;
    target.submit_btn = null;
    target.customService = null;

    // Listeners are removed through the views kept here, because the activity's own fields were
    // cleared above and no longer reach them.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
  }
}
