/*
 * Binds ShoppingFragment's view fields to views found by id in the inflated layout, and clears
 * them again. The constructor looks up each required view, casts it to the field's type, and hooks
 * the clear-cart text to onViewClicked through a debouncing listener. unbind nulls every field and
 * detaches that listener, and it can run only once.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;

public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ShoppingFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View shopcarEmptyView;

  @UiThread
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    target.shopcarHead = Utils.findRequiredViewAsType(source, R.id.shopcar_head, "field 'shopcarHead'", TextView.class);
    target.shopcarNum = Utils.findRequiredViewAsType(source, R.id.shopcar_num, "field 'shopcarNum'", TextView.class);
    // Looked up once and used both for the field and as the click source; the description names
    // both for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.shopcar_empty, "field 'shopcarEmpty' and method 'onViewClicked'");
    target.shopcarEmpty = Utils.castView(view, R.id.shopcar_empty, "field 'shopcarEmpty'", TextView.class);
    shopcarEmptyView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty_shopcar = Utils.findRequiredViewAsType(source, R.id.shopcar_empty_layout, "field 'empty_shopcar'", LinearLayout.class);
    target.RV = Utils.findRequiredViewAsType(source, R.id.shopcar_RV, "field 'RV'", RecyclerView.class);
    target.guessLike_TV = Utils.findRequiredViewAsType(source, R.id.shopcar_guesslike_tv, "field 'guessLike_TV'", TextView.class);
    target.lines_TV = Utils.findRequiredViewAsType(source, R.id.shopcar_lines, "field 'lines_TV'", TextView.class);
    target.guesslike_RV = Utils.findRequiredViewAsType(source, R.id.shopcar_guesslike, "field 'guesslike_RV'", RecyclerView.class);
    target.jdheadview = Utils.findRequiredViewAsType(source, R.id.jdheadview, "field 'jdheadview'", JDHeaderView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.shopping_loaction, "field 'location'", TextView.class);
    target.shoppingCarLauyout = Utils.findRequiredViewAsType(source, R.id.shoppingCar_lauyout, "field 'shoppingCarLauyout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopcarHead = null;
    target.shopcarNum = null;
    target.shopcarEmpty = null;
    target.empty_shopcar = null;
    target.RV = null;
    target.guessLike_TV = null;
    target.lines_TV = null;
    target.guesslike_RV = null;
    target.jdheadview = null;
    target.location = null;
    target.shoppingCarLauyout = null;

    // Detaching the listener drops its reference to the fragment, which the view would otherwise
    // keep.
    shopcarEmptyView.setOnClickListener(null);
    shopcarEmptyView = null;
  }
}
