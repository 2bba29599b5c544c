/*
 * Binds a ForgetPassword activity's header, input fields, eye toggle, send-code view and submit
 * button from a root view into its fields. It also attaches click listeners to the back, send-code
 * and submit views. A missing id or wrong widget type throws during construction. unbind() nulls
 * the fields and detaches the three listeners, and it may run only once.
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

public class ForgetPassword_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here marks the bindings as already released.
   */
  private ForgetPassword target;

  private View view2131297033;

  private View view2131297378;

  private View view2131296801;

  @UiThread
  public ForgetPassword_ViewBinding(ForgetPassword target) {
    // Uses the decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassword_ViewBinding(final ForgetPassword target, View source) {
    this.target = target;

    View view;
    // The back view is bound to two handler methods, and both are listed in this error text.
    view = Utils.findRequiredView(source, R.id.login_head_back, "field 'loginHeadBack', method 'onViewClicked', and method 'onViewClicked'");
    target.loginHeadBack = Utils.castView(view, R.id.login_head_back, "field 'loginHeadBack'", ImageView.class);
    view2131297033 = view;
    // A back click calls the no-argument handler first, then the View handler with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.headname = Utils.findRequiredViewAsType(source, R.id.headname, "field 'headname'", TextView.class);
    target.loginHeadError = Utils.findRequiredViewAsType(source, R.id.login_head_error, "field 'loginHeadError'", ImageView.class);
    // Custom input widgets are cast to their own classes, so the layout must use those classes at
    // these ids.
    target.phone = Utils.findRequiredViewAsType(source, R.id.forget_password_phone, "field 'phone'", SeparatorPhoneEditView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.forget_code, "field 'code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    view2131297378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'", ClearEditText.class);
    target.loginEyes = Utils.findRequiredViewAsType(source, R.id.login_eyes, "field 'loginEyes'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forget_submit, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.forget_submit, "field 'button'", Button.class);
    view2131296801 = view;
    // Submit shares the View handler with send-code and back, and that handler tells them apart by
    // id.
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
    ForgetPassword target = this.target;
    // If unbind is called a second time, it fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.loginHeadBack = null;
    target.headname = null;
    target.loginHeadError = null;
    target.phone = null;
    target.code = null;
    target.sendCode = null;
    target.forgetPassword = null;
    target.loginEyes = null;
    target.button = null;

    // Detaching the listeners drops their references to the activity.
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131297378.setOnClickListener(null);
    view2131297378 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
  }
}
