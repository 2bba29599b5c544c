/*
 * Connects Shop_Select's annotated fields to views in its window and routes clicks on the
 * search_back container to onViewClicked; unbind reverses this. Each lookup fails at bind time if
 * the layout lacks the id or the view has another type. A layout change that drops or retypes one
 * of these views therefore breaks onCreate.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

public class Shop_Select_ViewBinding implements Unbinder {
  private Shop_Select target;

  /**
   * Kept so unbind can detach the click listener installed on the search_back container.
   */
  private View viewSource;

  @UiThread
  public Shop_Select_ViewBinding(Shop_Select target) {
    // Searches the whole decor view, so views anywhere in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Shop_Select_ViewBinding(final Shop_Select target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.searchmore_back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_back, "field 'back_layout' and method 'onViewClicked'");
    target.back_layout = Utils.castView(view, R.id.search_back, "field 'back_layout'", AutoLinearLayout.class);
    viewSource = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.searchmore_edittext, "field 'editText'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.chufang_shopRV, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Shop_Select target = this.target;
    // Clearing target below makes a second unbind call throw rather than silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.back_layout = null;
    target.editText = null;
    target.rv = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
