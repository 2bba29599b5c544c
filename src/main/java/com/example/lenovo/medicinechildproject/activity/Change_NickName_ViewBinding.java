/*
 * Binds the nickname-change screen's views to its fields and sends taps on the back icon, the back
 * area and the submit button to one handler. The two-argument constructor looks up each view under
 * a root view and casts it to the field's type. For the three clickable views it also keeps the
 * view in a private field and attaches a debounced listener that passes the tapped view to
 * onViewClicked. unbind reverses this: it nulls all six bound fields and detaches the three
 * listeners, and it can run only once per instance.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.ClearEditText;
import com.zhy.autolayout.AutoLinearLayout;

public class Change_NickName_ViewBinding implements Unbinder {
  private Change_NickName target;

  private View view2131297362;

  private View view2131296870;

  private View view2131296554;

  @UiThread
  public Change_NickName_ViewBinding(Change_NickName target) {
    // Uses the window's decor view as the root, so it must run after the activity has set its
    // content view, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Change_NickName_ViewBinding(final Change_NickName target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297362 = view;
    // Each tap passes the view itself, so the single onViewClicked receives whichever of the three
    // clickable views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    target.nickName_edit = Utils.findRequiredViewAsType(source, R.id.change_nickName, "field 'nickName_edit'", ClearEditText.class);
    target.surplus = Utils.findRequiredViewAsType(source, R.id.change_nick_layout_surplus, "field 'surplus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_nickname_submit, "field 'changeNicknameSubmit' and method 'onViewClicked'");
    target.changeNicknameSubmit = Utils.castView(view, R.id.change_nickname_submit, "field 'changeNicknameSubmit'", Button.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Change_NickName target = this.target;
    // A second call finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.nickName_edit = null;
    target.surplus = null;
    target.changeNicknameSubmit = null;

    // Detaching releases the anonymous listeners, each of which holds a reference to the target
    // activity.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
