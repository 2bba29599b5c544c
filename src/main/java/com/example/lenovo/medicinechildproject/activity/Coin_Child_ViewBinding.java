/*
 * Connects Coin_Child's @BindView fields and its @OnClick handler to the views of its layout, and
 * later releases them. The constructor looks up each required view by id under the given root and
 * stores it in the activity's field. It keeps the two clickable views, so unbind can remove their
 * listeners. unbind clears every field and listener and may be called only once.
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
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.zhy.autolayout.AutoLinearLayout;

public class Coin_Child_ViewBinding implements Unbinder {
  private Coin_Child target;

  /**
   * Both view fields keep a clickable back view, so unbind can detach the listener set in the
   * constructor.
   */
  private View view2131297362;

  private View view2131296870;

  @UiThread
  public Coin_Child_ViewBinding(Coin_Child target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Coin_Child_ViewBinding(final Coin_Child target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297362 = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so
    // onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views have no click handler, so each is found and cast in a single call.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'titlename'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.coin_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.coinbean_headview, "field 'headerView'", JDHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Coin_Child target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.titlename = null;
    target.helpYouFindRight = null;
    target.layoutNodata = null;
    target.recyclerView = null;
    target.headerView = null;

    // Removing the listeners drops the views' reference to the activity held by the click
    // callbacks.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
  }
}
