/*
 * Binds the Instructions activity's back icon, back row, title text and web view by id under a
 * source view. Taps on the two back controls pass through a debouncing listener to
 * onViewClicked(View). unbind reverses this: it nulls the four fields and detaches both listeners.
 * The two clickable views are kept in their own fields so those listeners can be removed later.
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
import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.AutoLinearLayout;

public class Instructions_ViewBinding implements Unbinder {
  private Instructions target;

  private View boundSearchPageBack;

  private View boundHelpYouFindBack;

  @UiThread
  public Instructions_ViewBinding(Instructions target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Instructions_ViewBinding(final Instructions target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming this field and method, if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    boundSearchPageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    boundHelpYouFindBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the web view need no listener, so they are bound directly and are not kept
    // here.
    target.name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'name'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Instructions target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.name = null;
    target.webview = null;

    // Detaching releases the listeners, and the target they capture, from the views.
    boundSearchPageBack.setOnClickListener(null);
    boundSearchPageBack = null;
    boundHelpYouFindBack.setOnClickListener(null);
    boundHelpYouFindBack = null;
  }
}
