/*
 * Connects ShopCar's annotated view fields to views looked up by resource id, and routes clicks on
 * the clear-cart button and the back icon to onViewClicked. The constructor looks up every
 * required view in the source, which by default is the window's decor view, and fails if a view is
 * missing or has the wrong type. It keeps the two clickable views so that their listeners can be
 * removed later. unbind nulls every bound field and both listeners, and it may run only once.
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

public class ShopCar_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is how a second unbind call is detected.
   */
  private ShopCar target;

  /**
   * Kept only so that unbind can detach the click listener this class installed.
   */
  private View shopcarEmptyView;
  private View shopcarFanhuiView;

  @UiThread
  public ShopCar_ViewBinding(ShopCar target) {
    // With no explicit source, the whole window is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCar_ViewBinding(final ShopCar target, View source) {
    this.target = target;

    View view;
    target.shopcarHead = Utils.findRequiredViewAsType(source, R.id.shopcar_head, "field 'shopcarHead'", TextView.class);
    target.shopcarNum = Utils.findRequiredViewAsType(source, R.id.shopcar_num, "field 'shopcarNum'", TextView.class);
    // The view is fetched as a plain View first so it can carry both the field assignment and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.shopcar_empty, "field 'shopcarEmpty' and method 'onViewClicked'");
    target.shopcarEmpty = Utils.castView(view, R.id.shopcar_empty, "field 'shopcarEmpty'", TextView.class);
    shopcarEmptyView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread enables it again, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.empty_shopcar = Utils.findRequiredViewAsType(source, R.id.shopcar_empty_layout, "field 'empty_shopcar'", LinearLayout.class);
    target.RV = Utils.findRequiredViewAsType(source, R.id.shopcar_RV, "field 'RV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shopcar_fanhui, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.shopcar_fanhui, "field 'back'", ImageView.class);
    shopcarFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shoppingCarLauyout = Utils.findRequiredViewAsType(source, R.id.shoppingCar_lauyout, "field 'shoppingCarLauyout'", LinearLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.shopping_loaction, "field 'location'", TextView.class);
    target.guessLike_TV = Utils.findRequiredViewAsType(source, R.id.shopcar_guesslike_tv, "field 'guessLike_TV'", TextView.class);
    target.lines_TV = Utils.findRequiredViewAsType(source, R.id.shopcar_lines, "field 'lines_TV'", TextView.class);
    target.guesslike_RV = Utils.findRequiredViewAsType(source, R.id.shopcar_guesslike, "field 'guesslike_RV'", RecyclerView.class);
    target.jdheadview = Utils.findRequiredViewAsType(source, R.id.jdheadview, "field 'jdheadview'", JDHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCar target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopcarHead = null;
    target.shopcarNum = null;
    target.shopcarEmpty = null;
    target.empty_shopcar = null;
    target.RV = null;
    target.back = null;
    target.shoppingCarLauyout = null;
    target.location = null;
    target.guessLike_TV = null;
    target.lines_TV = null;
    target.guesslike_RV = null;
    target.jdheadview = null;

    // Removes the listeners so the views no longer hold references to the activity through them.
    shopcarEmptyView.setOnClickListener(null);
    shopcarEmptyView = null;
    shopcarFanhuiView.setOnClickListener(null);
    shopcarFanhuiView = null;
  }
}
