/*
 * Connects Input_Code's fields to the views in its layout and routes clicks on the back button and
 * the next button to onViewClicked. The two clickable views are kept so unbind can remove their
 * listeners as well as clear the fields. Input_Code.onDestroy calls unbind once. A second call
 * throws.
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
import com.example.lenovo.medicinechildproject.view.VerifyCodeView;

public class Input_Code_ViewBinding implements Unbinder {
  private Input_Code target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  private View loginHeadBackView;

  private View inputCodeNextView;

  @UiThread
  public Input_Code_ViewBinding(Input_Code target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Input_Code_ViewBinding(final Input_Code target, View source) {
    this.target = target;

    View view;
    // The lookup and the type cast are separate steps because the same view also needs a click
    // listener.
    view = Utils.findRequiredView(source, R.id.login_head_back, "field 'loginHeadBack' and method 'onViewClicked'");
    target.loginHeadBack = Utils.castView(view, R.id.login_head_back, "field 'loginHeadBack'", ImageView.class);
    loginHeadBackView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginHeadError = Utils.findRequiredViewAsType(source, R.id.login_head_error, "field 'loginHeadError'", ImageView.class);
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.input_phoneode, "field 'verifyCodeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.input_code_next, "field 'inputCodeNext' and method 'onViewClicked'");
    target.inputCodeNext = Utils.castView(view, R.id.input_code_next, "field 'inputCodeNext'", Button.class);
    inputCodeNextView = view;
    // The next button uses the same debouncing. A double tap on it starts one login request, not
    // two.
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
    Input_Code target = this.target;
    // Clearing target the first time makes a repeated unbind throw.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.loginHeadBack = null;
    target.loginHeadError = null;
    target.verifyCodeView = null;
    target.inputCodeNext = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    loginHeadBackView.setOnClickListener(null);
    loginHeadBackView = null;
    inputCodeNextView.setOnClickListener(null);
    inputCodeNextView = null;
  }
}
