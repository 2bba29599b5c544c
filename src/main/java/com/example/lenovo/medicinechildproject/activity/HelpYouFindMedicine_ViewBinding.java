/*
 * Connects HelpYouFindMedicine to its layout by finding nine required views under a root view and
 * storing them in the activity's fields. Three of them get debouncing click listeners that all
 * call target.onViewClicked: the back icon, the back layout and the submit button. Those three
 * views are kept in fields so that unbind can remove their listeners. The six remaining views, the
 * title and the five EditTexts, are only assigned. unbind clears the target first, so a second
 * call throws.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class HelpYouFindMedicine_ViewBinding implements Unbinder {
  private HelpYouFindMedicine target;

  private View searchPageBackView;
  private View helpYouFindBackView;
  private View submitView;

  @UiThread
  public HelpYouFindMedicine_ViewBinding(HelpYouFindMedicine target) {
    // The activity window's decor view serves as the lookup root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpYouFindMedicine_ViewBinding(final HelpYouFindMedicine target, View source) {
    this.target = target;

    View view;
    // A missing id causes an error that includes this description of the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'back_iamgeview' and method 'onViewClicked'");
    target.back_iamgeview = Utils.castView(view, R.id.search_page_back, "field 'back_iamgeview'", ImageView.class);
    searchPageBackView = view;
    // Debouncing drops rapid repeat clicks, which keeps a double tap from calling onViewClicked
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'back_layout' and method 'onViewClicked'");
    target.back_layout = Utils.castView(view, R.id.help_you_find_back, "field 'back_layout'", AutoLinearLayout.class);
    helpYouFindBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need lookup use findRequiredViewAsType, which finds the view and casts it in
    // one step.
    target.headName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'headName'", TextView.class);
    target.medicine_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_editone, "field 'medicine_name'", EditText.class);
    target.medicine_pinpai = Utils.findRequiredViewAsType(source, R.id.help_you_find_edittwo, "field 'medicine_pinpai'", EditText.class);
    target.medicine_changjia = Utils.findRequiredViewAsType(source, R.id.help_you_find_editthree, "field 'medicine_changjia'", EditText.class);
    target.medicine_phone = Utils.findRequiredViewAsType(source, R.id.help_you_find_editfour, "field 'medicine_phone'", EditText.class);
    target.medicine_personName = Utils.findRequiredViewAsType(source, R.id.help_you_find_editfive, "field 'medicine_personName'", EditText.class);
    // The submit button is both stored in the activity and wired to a click listener. Its enabled
    // state is changed later by the activity's TextWatcher.
    view = Utils.findRequiredView(source, R.id.help_you_need_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.help_you_need_submit, "field 'submit'", Button.class);
    submitView = view;
    // All three listeners call the same method, and the activity's switch on the view id picks the
    // action.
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
    HelpYouFindMedicine target = this.target;
    // Clearing target before the other steps makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are set back to null, so code that runs after unbind must not use
    // them.
    target.back_iamgeview = null;
    target.back_layout = null;
    target.headName = null;
    target.medicine_name = null;
    target.medicine_pinpai = null;
    target.medicine_changjia = null;
    target.medicine_phone = null;
    target.medicine_personName = null;
    target.submit = null;

    // Removing the three listeners frees the anonymous listeners that hold the activity.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    helpYouFindBackView.setOnClickListener(null);
    helpYouFindBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
