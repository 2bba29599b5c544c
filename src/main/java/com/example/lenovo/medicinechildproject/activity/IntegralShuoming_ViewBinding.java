/*
 * Connects IntegralShuoming's annotated fields to views under a root view, and routes clicks on
 * the back layout to onViewClicked. The constructor fills every field at once; a missing id or a
 * wrong view type makes the ButterKnife lookup throw. unbind clears the fields and the listener,
 * and can run only once per binding.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class IntegralShuoming_ViewBinding implements Unbinder {
  private IntegralShuoming target;

  /**
   * Holds the clickable view so that unbind can detach its listener later.
   */
  private View view2131296870;

  @UiThread
  public IntegralShuoming_ViewBinding(IntegralShuoming target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralShuoming_ViewBinding(final IntegralShuoming target, View source) {
    this.target = target;

    View view;
    target.searchPageBack = Utils.findRequiredViewAsType(source, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    // The raw view is fetched first and then cast, because the same view is also needed to attach
    // the click listener.
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    view2131296870 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'headName'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.shuoming = Utils.findRequiredViewAsType(source, R.id.jifen_shuoming, "field 'shuoming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShuoming target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.headName = null;
    target.helpYouFindRight = null;
    target.shuoming = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
  }
}
