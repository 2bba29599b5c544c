/*
 * Binds nineteen views of the Change activity to its fields and sends taps on thirteen of them to
 * one onViewClicked handler. Those thirteen are the back icon and back area, the head picture and
 * its text, the nickname, pay, phone, password and message rows, the clear-cache button and row,
 * and the quit view. Each clickable view is looked up, cast to its field's declared type, kept in
 * a private field and given a debounced listener that passes the tapped view on. The other six
 * views are only looked up and cast. unbind nulls all nineteen fields, then detaches and forgets
 * the thirteen listeners, and it throws if called a second time.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class Change_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, where a null value marks the binding as already
   * cleared.
   */
  private Change target;

  /**
   * Each private View field from here down keeps one clickable view so that unbind can remove its
   * listener; the constructor fills all thirteen.
   */
  private View view2131297362;

  private View view2131296870;

  private View view2131296547;

  private View view2131296555;

  private View view2131296552;

  private View view2131296559;

  private View view2131296558;

  private View view2131296542;

  private View view2131296541;

  private View view2131296549;

  private View view2131296545;

  private View view2131296543;

  private View view2131296556;

  @UiThread
  public Change_ViewBinding(Change target) {
    // The root is the window's decor view, so this constructor only works once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Change_ViewBinding(final Change target, View source) {
    this.target = target;

    View view;
    // castView throws if the view found under the id is not of the requested class, for example if
    // search_page_back were not an ImageView in this layout.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297362 = view;
    // The debounced listener filters rapid repeated taps before doClick forwards the tapped view
    // to the activity.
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
    // title_name gets no listener, so it is looked up and cast in one step and needs no saved view
    // for unbind.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    // The head picture and the text below it are separate click targets, and each reaches
    // onViewClicked with its own view as the argument.
    view = Utils.findRequiredView(source, R.id.change_head_pic, "field 'head_pic' and method 'onViewClicked'");
    target.head_pic = Utils.castView(view, R.id.change_head_pic, "field 'head_pic'", CircleImageView.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pic_text, "field 'changePicText' and method 'onViewClicked'");
    target.changePicText = Utils.castView(view, R.id.change_pic_text, "field 'changePicText'", TextView.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_nick_layout, "field 'changeNickLayout' and method 'onViewClicked'");
    target.changeNickLayout = Utils.castView(view, R.id.change_nick_layout, "field 'changeNickLayout'", RelativeLayout.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pay, phone, password and message rows are bound as whole RelativeLayouts, so a tap
    // anywhere in a row arrives as that row's view.
    view = Utils.findRequiredView(source, R.id.change_zhifuPay_layout, "field 'changeZhifuPayLayout' and method 'onViewClicked'");
    target.changeZhifuPayLayout = Utils.castView(view, R.id.change_zhifuPay_layout, "field 'changeZhifuPayLayout'", RelativeLayout.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_wxpay_layout, "field 'changeWxpayLayout' and method 'onViewClicked'");
    target.changeWxpayLayout = Utils.castView(view, R.id.change_wxpay_layout, "field 'changeWxpayLayout'", RelativeLayout.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_changePhone_layout, "field 'changeChangePhoneLayout' and method 'onViewClicked'");
    target.changeChangePhoneLayout = Utils.castView(view, R.id.change_changePhone_layout, "field 'changeChangePhoneLayout'", RelativeLayout.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_changePass_layout, "field 'changeChangePassLayout' and method 'onViewClicked'");
    target.changeChangePassLayout = Utils.castView(view, R.id.change_changePass_layout, "field 'changeChangePassLayout'", RelativeLayout.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_message_layout, "field 'changeMessageLayout' and method 'onViewClicked'");
    target.changeMessageLayout = Utils.castView(view, R.id.change_message_layout, "field 'changeMessageLayout'", RelativeLayout.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // changeClearCacheOne and changeClearNum are display-only, while the clear button and the
    // whole clear-cache row below are two separate click targets.
    target.changeClearCacheOne = Utils.findRequiredViewAsType(source, R.id.change_clearCache_one, "field 'changeClearCacheOne'", TextView.class);
    target.changeClearNum = Utils.findRequiredViewAsType(source, R.id.change_clear_num, "field 'changeClearNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_clear_btn, "field 'changeClearBtn' and method 'onViewClicked'");
    target.changeClearBtn = Utils.castView(view, R.id.change_clear_btn, "field 'changeClearBtn'", TextView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_clearCache_layout, "field 'changeClearCacheLayout' and method 'onViewClicked'");
    target.changeClearCacheLayout = Utils.castView(view, R.id.change_clearCache_layout, "field 'changeClearCacheLayout'", RelativeLayout.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_quit_login, "field 'changeQuitLogin' and method 'onViewClicked'");
    target.changeQuitLogin = Utils.castView(view, R.id.change_quit_login, "field 'changeQuitLogin'", TextView.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wx_bind = Utils.findRequiredViewAsType(source, R.id.change_wxbind, "field 'wx_bind'", TextView.class);
    // Here change_nickName is cast to TextView, while the nickname-change binding casts the same
    // id to ClearEditText; each cast is checked against the view found in its own activity's
    // layout.
    target.nick_Name = Utils.findRequiredViewAsType(source, R.id.change_nickName, "field 'nick_Name'", TextView.class);
    target.bind_apliay = Utils.findRequiredViewAsType(source, R.id.bind_apliay_tv, "field 'bind_apliay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Change target = this.target;
    // The null check runs before anything is cleared, so a repeated call throws without touching
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping the views through its bound fields after
    // unbinding.
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.head_pic = null;
    target.changePicText = null;
    target.changeNickLayout = null;
    target.changeZhifuPayLayout = null;
    target.changeWxpayLayout = null;
    target.changeChangePhoneLayout = null;
    target.changeChangePassLayout = null;
    target.changeMessageLayout = null;
    target.changeClearCacheOne = null;
    target.changeClearNum = null;
    target.changeClearBtn = null;
    target.changeClearCacheLayout = null;
    target.changeQuitLogin = null;
    target.wx_bind = null;
    target.nick_Name = null;
    target.bind_apliay = null;

    // Each saved view loses its listener and is then forgotten, so no anonymous listener still
    // points at the target.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
