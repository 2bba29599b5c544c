/*
 * Connects Input_Invite's annotated view fields and its click handler to the views of its layout,
 * and later releases them. The constructor finds each view by id under the given root and casts it
 * to the field's type. For the back and scan views it also installs a debouncing listener that
 * forwards clicks to onViewClicked, and unbind undoes all of this.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.facebook.drawee.view.SimpleDraweeView;

public class Input_Invite_ViewBinding implements Unbinder {
  private Input_Invite target;

  private View loginHeadBackView;
  private View inviteSaoView;

  @UiThread
  public Input_Invite_ViewBinding(Input_Invite target) {
    // The one-argument form searches the whole window from its decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Input_Invite_ViewBinding(final Input_Invite target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and its error names the
    // field and method given in the description.
    view = Utils.findRequiredView(source, R.id.login_head_back, "field 'loginHeadBack' and method 'onViewClicked'");
    target.loginHeadBack = Utils.castView(view, R.id.login_head_back, "field 'loginHeadBack'", ImageView.class);
    loginHeadBackView = view;
    // DebouncingOnClickListener ignores clicks that follow the first one before the main loop
    // re-enables it, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginHeadError = Utils.findRequiredViewAsType(source, R.id.login_head_error, "field 'loginHeadError'", ImageView.class);
    target.inviteEdit = Utils.findRequiredViewAsType(source, R.id.invite_edit, "field 'inviteEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.invite_sao, "field 'inviteSao' and method 'onViewClicked'");
    target.inviteSao = Utils.castView(view, R.id.invite_sao, "field 'inviteSao'", ImageView.class);
    inviteSaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.invite_describe_one, "field 'nickName'", TextView.class);
    target.inviteDescribeTwo = Utils.findRequiredViewAsType(source, R.id.invite_describe_two, "field 'inviteDescribeTwo'", TextView.class);
    target.inviteNext = Utils.findRequiredViewAsType(source, R.id.invite_next, "field 'inviteNext'", Button.class);
    target.logo_message = Utils.findRequiredViewAsType(source, R.id.input_invite_logo_message, "field 'logo_message'", LinearLayout.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.invite_code_pic, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Input_Invite target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginHeadBack = null;
    target.loginHeadError = null;
    target.inviteEdit = null;
    target.inviteSao = null;
    target.nickName = null;
    target.inviteDescribeTwo = null;
    target.inviteNext = null;
    target.logo_message = null;
    target.simpleDraweeView = null;

    // The click listeners are removed so these views no longer reach the activity through the
    // anonymous classes.
    loginHeadBackView.setOnClickListener(null);
    loginHeadBackView = null;
    inviteSaoView.setOnClickListener(null);
    inviteSaoView = null;
  }
}
