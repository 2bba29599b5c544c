/*
 * Connects Balance_Crash's annotated fields and click handler to its layout. The constructor looks
 * up each id under source, casts the view to the field's type and assigns it into the target. The
 * four clickable views also get a listener that forwards to target.onViewClicked, and those views
 * are kept here. unbind clears the target's fields and the listeners and may run only once.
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
import com.zhy.autolayout.AutoLinearLayout;

public class Balance_Crash_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the marker that the bindings have been released.
   */
  private Balance_Crash target;

  /**
   * These four views are held only so unbind can detach their click listeners.
   */
  private View searchPageBackView;
  private View helpYouFindBackView;
  private View crashAllView;
  private View crashSubmitView;

  @UiThread
  public Balance_Crash_ViewBinding(Balance_Crash target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Balance_Crash_ViewBinding(final Balance_Crash target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description names the field and the
    // method for that error.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on submit reaches
    // onViewClicked only once.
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
    // Views without click handlers are found and cast in a single step, and no reference to them
    // is kept here.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.crashType = Utils.findRequiredViewAsType(source, R.id.crash_type, "field 'crashType'", ImageView.class);
    target.Editmoney = Utils.findRequiredViewAsType(source, R.id.input_crash_money, "field 'Editmoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.crash_all, "field 'crashAll' and method 'onViewClicked'");
    target.crashAll = Utils.castView(view, R.id.crash_all, "field 'crashAll'", TextView.class);
    crashAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crash_submit, "field 'crashSubmit' and method 'onViewClicked'");
    target.crashSubmit = Utils.castView(view, R.id.crash_submit, "field 'crashSubmit'", Button.class);
    crashSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banlanceMoney = Utils.findRequiredViewAsType(source, R.id.balance_money, "field 'banlanceMoney'", TextView.class);
    target.tagerMoney = Utils.findRequiredViewAsType(source, R.id.tagerMoney, "field 'tagerMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Balance_Crash target = this.target;
    // A second unbind fails here instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.helpYouFindRight = null;
    target.crashType = null;
    target.Editmoney = null;
    target.crashAll = null;
    target.crashSubmit = null;
    target.banlanceMoney = null;
    target.tagerMoney = null;

    // Removing the listeners ensures the views no longer hold the anonymous classes that reference
    // the activity.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    crashAllView.setOnClickListener(null);
    crashAllView = null;
    crashSubmitView.setOnClickListener(null);
    crashSubmitView = null;
  }
}
