/*
 * Binds the fragment's views by id and routes clicks on the search layout to onViewClicked. The
 * search view is kept in its own field so unbind can remove its click listener after clearing the
 * fragment's references.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;

public class FenLeiFragment_ViewBinding implements Unbinder {
  private FenLeiFragment target;

  private View searchLayoutView;

  @UiThread
  public FenLeiFragment_ViewBinding(final FenLeiFragment target, View source) {
    this.target = target;

    View view;
    // The same view fills the search field and receives the click handler, so the message names
    // both.
    view = Utils.findRequiredView(source, R.id.fenlei_search_layout, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.fenlei_search_layout, "field 'search'", LinearLayout.class);
    // Kept so unbind can take the listener off this view.
    searchLayoutView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession, so one tap opens one search page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.left_Recycleview = Utils.findRequiredViewAsType(source, R.id.fenlei_left_recycleview, "field 'left_Recycleview'", RecyclerView.class);
    target.right_Recycleview = Utils.findRequiredViewAsType(source, R.id.fenlei_right_recycleview, "field 'right_Recycleview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fenlei_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenLeiFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.left_Recycleview = null;
    target.right_Recycleview = null;
    target.toolbar = null;

    // Removing the listener stops the view from calling back into a fragment whose fields are
    // cleared.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
