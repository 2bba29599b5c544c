/*
 * ButterKnife view binding for GoRegister. It finds five views in the activity's decor view,
 * stores each in its annotated field, and routes their clicks through a debouncing listener to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class GoRegister_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private GoRegister target;

  /**
   * The raw views are kept so unbind can detach their click listeners.
   */
  private View loginHeadBackView;
  private View loginHeadErrorView;
  private View goRegisterView;
  private View phoneLoginView;
  private View wxLoginView;

  @UiThread
  public GoRegister_ViewBinding(GoRegister target) {
    // Binding from the activity uses its decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoRegister_ViewBinding(final GoRegister target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.login_head_back, "field 'loginHeadBack' and method 'onViewClicked'");
    target.loginHeadBack = Utils.castView(view, R.id.login_head_back, "field 'loginHeadBack'", ImageView.class);
    loginHeadBackView = view;
    // The debouncing listener drops extra clicks that arrive before the previous one is handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_head_error, "field 'loginHeadError' and method 'onViewClicked'");
    target.loginHeadError = Utils.castView(view, R.id.login_head_error, "field 'loginHeadError'", ImageView.class);
    loginHeadErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_register, "field 'goRegister' and method 'onViewClicked'");
    target.goRegister = Utils.castView(view, R.id.go_register, "field 'goRegister'", TextView.class);
    goRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "field 'phoneLogin' and method 'onViewClicked'");
    target.phoneLogin = Utils.castView(view, R.id.phone_login, "field 'phoneLogin'", LinearLayout.class);
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'onViewClicked'");
    target.wxLogin = Utils.castView(view, R.id.wx_login, "field 'wxLogin'", LinearLayout.class);
    wxLoginView = view;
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
    GoRegister target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected.
    target.loginHeadBack = null;
    target.loginHeadError = null;
    target.goRegister = null;
    target.phoneLogin = null;
    target.wxLogin = null;

    // Clearing the listeners removes the views' references to the anonymous listeners, which in
    // turn reference the activity.
    loginHeadBackView.setOnClickListener(null);
    loginHeadBackView = null;
    loginHeadErrorView.setOnClickListener(null);
    loginHeadErrorView = null;
    goRegisterView.setOnClickListener(null);
    goRegisterView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
  }
}
