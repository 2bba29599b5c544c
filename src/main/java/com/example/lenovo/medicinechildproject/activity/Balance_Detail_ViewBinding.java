/*
 * Wires the views of a Balance_Detail activity's layout into its fields and sends clicks on the
 * back icon, the back row and the right-hand title button to the activity's onViewClicked. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each required view under source, casts it and, for the three clickable ones, installs a
 * debouncing listener. unbind may run only once: it clears every bound field and listener, and a
 * second call throws.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class Balance_Detail_ViewBinding implements Unbinder {
  private Balance_Detail target;

  /**
   * Holds the clickable back icon so unbind can detach its listener later; the next two View
   * fields do the same for the back row and the right button.
   */
  private View view2131297362;

  private View view2131296870;

  private View view2131296877;

  @UiThread
  public Balance_Detail_ViewBinding(Balance_Detail target) {
    // Lookups start from the decor view, so the activity must have set its content view before
    // this runs, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Balance_Detail_ViewBinding(final Balance_Detail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string only goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297362 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is only bound; it gets no click listener.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_you_find_right, "field 'right_btn' and method 'onViewClicked'");
    target.right_btn = Utils.castView(view, R.id.help_you_find_right, "field 'right_btn'", TextView.class);
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.foot_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Balance_Detail target = this.target;
    // The null check makes unbind one-shot, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.right_btn = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.nodata = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it alive.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
  }
}
