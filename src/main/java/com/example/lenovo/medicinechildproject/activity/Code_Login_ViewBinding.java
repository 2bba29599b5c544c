/*
 * Connects Code_Login's four view fields to the views with matching ids under a root view and
 * forwards clicks on back and next to the activity's onViewClicked. unbind nulls those fields and
 * removes both listeners, and it can run only once.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.SeparatorPhoneEditView;

public class Code_Login_ViewBinding implements Unbinder {
  private Code_Login target;

  private View loginHeadBackView;
  private View codeLoginNextView;

  @UiThread
  public Code_Login_ViewBinding(Code_Login target) {
    // The decor view is the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Code_Login_ViewBinding(final Code_Login target, View source) {
    this.target = target;

    View view;
    // The id must exist in the root; otherwise findRequiredView throws, naming the field and
    // method given in the text.
    view = Utils.findRequiredView(source, R.id.login_head_back, "field 'loginHeadBack' and method 'onViewClicked'");
    target.loginHeadBack = Utils.castView(view, R.id.login_head_back, "field 'loginHeadBack'", ImageView.class);
    loginHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginHeadError = Utils.findRequiredViewAsType(source, R.id.login_head_error, "field 'loginHeadError'", ImageView.class);
    // The view must be a SeparatorPhoneEditView; findRequiredViewAsType throws if it has another
    // type.
    target.editCodeLogin = Utils.findRequiredViewAsType(source, R.id.edit_code_login, "field 'editCodeLogin'", SeparatorPhoneEditView.class);
    view = Utils.findRequiredView(source, R.id.code_login_next, "field 'codeLoginNext' and method 'onViewClicked'");
    target.codeLoginNext = Utils.castView(view, R.id.code_login_next, "field 'codeLoginNext'", Button.class);
    codeLoginNextView = view;
    // Rapid repeat clicks are ignored, so a double tap on next starts only one register request.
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
    Code_Login target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginHeadBack = null;
    target.loginHeadError = null;
    target.editCodeLogin = null;
    target.codeLoginNext = null;

    // Removing the listeners breaks the link from the views back to the activity.
    loginHeadBackView.setOnClickListener(null);
    loginHeadBackView = null;
    codeLoginNextView.setOnClickListener(null);
    codeLoginNextView = null;
  }
}
