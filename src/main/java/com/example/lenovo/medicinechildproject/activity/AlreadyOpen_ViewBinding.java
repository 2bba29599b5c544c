/*
 * Connects AlreadyOpen's five view fields to views found under a root view. Clicks on the back
 * icon, the back layout and the open-shop text go to the activity's onViewClicked, which switches
 * on the view id. Each clickable view is also kept in a field here so that unbind can detach its
 * listener. unbind nulls the target's fields, then clears the three listeners, and may run only
 * once.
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

public class AlreadyOpen_ViewBinding implements Unbinder {
  private AlreadyOpen target;

  private View searchPageBackView;
  private View helpYouFindBackView;
  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View openshopTvView;

  @UiThread
  public AlreadyOpen_ViewBinding(AlreadyOpen target) {
    // The decor view is the lookup root, so this must run after setContentView, as
    // AlreadyOpen.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlreadyOpen_ViewBinding(final AlreadyOpen target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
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
    // The title and right-hand text get fields only; no listener is set on them.
    target.title = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.openshop_tv, "field 'openshopTv' and method 'onViewClicked'");
    target.openshopTv = Utils.castView(view, R.id.openshop_tv, "field 'openshopTv'", TextView.class);
    openshopTvView = view;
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
    AlreadyOpen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw above instead of nulling the fields
    // again.
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title = null;
    target.helpYouFindRight = null;
    target.openshopTv = null;

    // Listeners are detached after the fields are cleared; each kept view reference is then
    // dropped.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    openshopTvView.setOnClickListener(null);
    openshopTvView = null;
  }
}
