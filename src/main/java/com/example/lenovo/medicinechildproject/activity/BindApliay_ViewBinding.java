/*
 * Wires the BindApliay screen's views into its fields and routes clicks to it. The constructor
 * looks up each view by id under the source view, casts it to the field's type and stores it on
 * the target. Four of them (the back icon, the back layout, the send-code text and the submit
 * button) also get a debounced click listener that calls target.onViewClicked with the clicked
 * view. Those four views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind may be called at most once; afterwards the target's view fields are null.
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
import com.example.lenovo.medicinechildproject.utils.SeparatorPhoneEditView;
import com.zhy.autolayout.AutoLinearLayout;

public class BindApliay_ViewBinding implements Unbinder {
  /**
   * The bound screen. unbind sets it to null, which is how a second unbind is detected.
   */
  private BindApliay target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the three fields below.
   */
  private View boundSearchPageBack;
  private View boundHelpYouFindBack;
  private View boundSendCode;
  private View boundSubmit;

  @UiThread
  public BindApliay_ViewBinding(BindApliay target) {
    // Uses the window's decor view as the lookup root, so the target must already have called
    // setContentView or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindApliay_ViewBinding(final BindApliay target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, if the layout has no view with this id;
    // castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    boundSearchPageBack = view;
    // All four listeners forward to the same onViewClicked, which has to tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    boundHelpYouFindBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These six views get no listener, so unbind only nulls them.
    target.title = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.alipay_name, "field 'name'", ClearEditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.alipay_number, "field 'number'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.alipay_phone, "field 'phone'", SeparatorPhoneEditView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.alipay_code, "field 'code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.apliay_sendCode, "field 'sendcode' and method 'onViewClicked'");
    target.sendcode = Utils.castView(view, R.id.apliay_sendCode, "field 'sendcode'", TextView.class);
    boundSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_apliay_btn, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.bind_apliay_btn, "field 'submit'", Button.class);
    boundSubmit = view;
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
    BindApliay target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title = null;
    target.helpYouFindRight = null;
    target.name = null;
    target.number = null;
    target.phone = null;
    target.code = null;
    target.sendcode = null;
    target.submit = null;

    // Removing the listeners drops the anonymous listeners' references back to the target.
    boundSearchPageBack.setOnClickListener(null);
    boundSearchPageBack = null;
    boundHelpYouFindBack.setOnClickListener(null);
    boundHelpYouFindBack = null;
    boundSendCode.setOnClickListener(null);
    boundSendCode = null;
    boundSubmit.setOnClickListener(null);
    boundSubmit = null;
  }
}
