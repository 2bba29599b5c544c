/*
 * Binds Login's views into its fields and routes taps on five of them to Login.onViewClicked, and
 * later undoes all of it. The two-argument constructor looks up each view under the source, casts
 * it to the field's type, and for each clickable view installs a debouncing listener. It also
 * keeps that view in a field so unbind can detach the listener again. unbind clears target first,
 * so it works only once; a second call throws IllegalStateException.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.example.lenovo.medicinechildproject.utils.SeparatorPhoneEditView;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  private View view2131297033;

  private View view2131297034;

  private View view2131296799;

  private View view2131296639;

  private View view2131297035;

  @UiThread
  public Login_ViewBinding(Login target) {
    // The window's decor view is the search root, so the content view must already be set, which
    // Login does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and its message uses the description naming
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.login_head_back, "field 'loginHeadBack' and method 'onViewClicked'");
    target.loginHeadBack = Utils.castView(view, R.id.login_head_back, "field 'loginHeadBack'", ImageView.class);
    view2131297033 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap leads to a
    // single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_head_error, "field 'loginHeadError' and method 'onViewClicked'");
    target.loginHeadError = Utils.castView(view, R.id.login_head_error, "field 'loginHeadError'", ImageView.class);
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views have no click handler, so they are only found and cast, and they are not
    // kept for unbind.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", SeparatorPhoneEditView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", ClearEditText.class);
    target.loginEyes = Utils.findRequiredViewAsType(source, R.id.login_eyes, "field 'loginEyes'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_login, "field 'codeLogin' and method 'onViewClicked'");
    target.codeLogin = Utils.castView(view, R.id.code_login, "field 'codeLogin'", TextView.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'loginSubmit' and method 'onViewClicked'");
    target.loginSubmit = Utils.castView(view, R.id.login_submit, "field 'loginSubmit'", Button.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Login target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind call fail at the null check above.
    this.target = null;

    target.loginHeadBack = null;
    target.loginHeadError = null;
    target.editPhone = null;
    target.editPassword = null;
    target.loginEyes = null;
    target.forgetPassword = null;
    target.codeLogin = null;
    target.loginSubmit = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
  }
}
