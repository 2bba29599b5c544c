/*
 * Connects Message_Login to its layout: it looks up four views by id, stores them in the
 * activity's fields, and sends clicks on the back image and the next button to the activity's
 * onViewClicked. It must be built after the layout is set, because every lookup is required and
 * throws when a view is absent or has another type. unbind reverses all of this exactly once, and
 * a second call throws.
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

public class Message_Login_ViewBinding implements Unbinder {
  private Message_Login target;

  /**
   * Kept apart from the activity's fields so unbind can still detach the click listeners after
   * those fields are nulled.
   */
  private View loginHeadBackClick;
  private View codeLoginNextClick;

  @UiThread
  public Message_Login_ViewBinding(Message_Login login) {
    // Searches from the window's decor view, so the whole content layout set by the activity is
    // covered.
    this(login, login.getWindow().getDecorView());
  }

  @UiThread
  public Message_Login_ViewBinding(final Message_Login target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_head_back, "field 'loginHeadBack' and method 'onViewClicked'");
    target.loginHeadBack = Utils.castView(view, R.id.login_head_back, "field 'loginHeadBack'", ImageView.class);
    loginHeadBackClick = view;
    // Debounced, so a quick burst of taps is filtered before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginHeadError = Utils.findRequiredViewAsType(source, R.id.login_head_error, "field 'loginHeadError'", ImageView.class);
    target.editCodeLogin = Utils.findRequiredViewAsType(source, R.id.edit_code_login, "field 'editCodeLogin'", SeparatorPhoneEditView.class);
    view = Utils.findRequiredView(source, R.id.code_login_next, "field 'codeLoginNext' and method 'onViewClicked'");
    target.codeLoginNext = Utils.castView(view, R.id.code_login_next, "field 'codeLoginNext'", Button.class);
    codeLoginNextClick = view;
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
    Message_Login target = this.target;
    // A repeated unbind fails here, before it can touch views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginHeadBack = null;
    target.loginHeadError = null;
    target.editCodeLogin = null;
    target.codeLoginNext = null;

    loginHeadBackClick.setOnClickListener(null);
    loginHeadBackClick = null;
    codeLoginNextClick.setOnClickListener(null);
    codeLoginNextClick = null;
  }
}
