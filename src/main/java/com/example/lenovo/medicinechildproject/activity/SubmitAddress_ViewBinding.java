/*
 * Connects SubmitAddress's six annotated fields to views in its window. Clicks on three of them
 * (the back image, the back container and the right title button) go to the single onViewClicked
 * method, which tells them apart by view id. Every lookup is required and typed, so a missing id
 * or a view of another type makes binding, and with it onCreate, fail with a message naming the
 * field. unbind clears the fields and detaches all three listeners; it may be called only once.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SubmitAddress_ViewBinding implements Unbinder {
  private SubmitAddress target;

  /**
   * viewSource, viewSource2 and viewSource3 keep the three clickable views so unbind can remove
   * their listeners.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  @UiThread
  public SubmitAddress_ViewBinding(SubmitAddress target) {
    // Uses the decor view as the search root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitAddress_ViewBinding(final SubmitAddress target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    viewSource = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'title_name'", TextView.class);
    // The right title button is both a bound field, which onCreate relabels, and a click source
    // that opens AddAddress.
    view = Utils.findRequiredView(source, R.id.help_you_find_right, "field 'right_btn' and method 'onViewClicked'");
    target.right_btn = Utils.castView(view, R.id.help_you_find_right, "field 'right_btn'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.address_nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitAddress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw IllegalStateException.
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.title_name = null;
    target.right_btn = null;
    target.recycleview = null;
    target.nodata = null;

    // Listeners are removed one by one because each of the three views got its own listener
    // instance.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
