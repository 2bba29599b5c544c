/*
 * Connects a YouHuiQuan activity to its layout. The constructor finds five required views and
 * stores them in the activity's fields. Only the back container gets a click listener, and that
 * listener calls the activity's onViewClicked() with no arguments. unbind() may run only once: it
 * clears the fields and removes that single listener.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class YouHuiQuan_ViewBinding implements Unbinder {
  private YouHuiQuan target;

  private View view2131296870;

  @UiThread
  public YouHuiQuan_ViewBinding(YouHuiQuan target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouHuiQuan_ViewBinding(final YouHuiQuan target, View source) {
    this.target = target;

    View view;
    // This image is bound only as a field and has no click handler.
    target.searchPageBack = Utils.findRequiredViewAsType(source, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'name'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouHuiQuan target = this.target;
    // A second unbind() fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.name = null;
    target.helpYouFindRight = null;
    target.recycleview = null;

    // Removing the listener drops the reference from the container back to the activity.
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
  }
}
