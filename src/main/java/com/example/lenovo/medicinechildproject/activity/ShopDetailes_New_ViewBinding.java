/*
 * Binds the views of a ShopDetailes_New screen to the screen's fields and routes taps on sixteen
 * of those views to its single onViewClicked method. The constructor looks up every view by id
 * under a root view, casts it to the declared type and stores it on the target. For each clickable
 * view it keeps its own reference and attaches a debouncing listener. Binding must happen once the
 * target's layout is in place, and unbind then runs once to null the same forty target fields and
 * detach all sixteen listeners.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class ShopDetailes_New_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a second unbind call finds it null and
   * fails fast.
   */
  private ShopDetailes_New target;

  /**
   * Each of these sixteen View fields keeps one clickable view so unbind can remove its listener.
   * The anonymous listener captures the target, so a listener left attached would keep the screen
   * reachable through the view.
   */
  private View view2131297371;

  private View view2131297345;

  private View view2131297387;

  private View view2131296597;

  private View view2131296602;

  private View view2131297553;

  private View view2131297554;

  private View view2131296605;

  private View view2131297409;

  private View view2131297675;

  private View view2131297403;

  private View view2131297410;

  private View view2131297402;

  private View view2131297385;

  private View view2131297137;

  private View view2131297384;

  /**
   * Uses the window's decor view as the search root, so it only finds views once the target's
   * content view has been set. Calling it earlier makes the first required lookup throw.
   */
  @UiThread
  public ShopDetailes_New_ViewBinding(ShopDetailes_New target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread, like any view access. Lookups run in a fixed order, so the first
   * missing or mistyped view stops binding there and leaves later fields unset.
   */
  @UiThread
  public ShopDetailes_New_ViewBinding(final ShopDetailes_New target, View source) {
    this.target = target;

    // Reused scratch variable: it holds the untyped view for each clickable binding, which is cast
    // for the field and also saved in its own View field.
    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when no view with
    // the id exists under source; the message names both the field and the click method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.searchmore_back, "field 'imageview_backj' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, reporting the field named in the
    // description instead of a bare ClassCastException.
    target.imageview_backj = Utils.castView(view, R.id.searchmore_back, "field 'imageview_backj'", ImageView.class);
    view2131297371 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced tap is still
    // being handled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this one method, so the target must tell views apart by
        // the id of p0. A new clickable view needs its own case there as well as a binding here.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "field 'layout_back' and method 'onViewClicked'");
    target.layout_back = Utils.castView(view, R.id.search_back, "field 'layout_back'", LinearLayout.class);
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that only need a field and
    // no listener; it fails the same way when the id is missing or the type differs.
    target.editText = Utils.findRequiredViewAsType(source, R.id.searchmore_edittext, "field 'editText'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.shop_detailes_simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_detailes_shopname, "field 'shopName'", TextView.class);
    target.total_goods = Utils.findRequiredViewAsType(source, R.id.shop_detailes_total_goods, "field 'total_goods'", TextView.class);
    target.total_fans = Utils.findRequiredViewAsType(source, R.id.shop_detailes_total_fans, "field 'total_fans'", TextView.class);
    // The follow control is a TextView, so the cast uses TextView; if the layout changes this
    // view's type, the class here must change too.
    view = Utils.findRequiredView(source, R.id.shop_detailes_addfollow, "field 'shop_follow' and method 'onViewClicked'");
    target.shop_follow = Utils.castView(view, R.id.shop_detailes_addfollow, "field 'shop_follow'", TextView.class);
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Label and icon of the sort control are bound without listeners; only their enclosing layout,
    // bound next, receives taps.
    target.sort_textview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_paixu_textview, "field 'sort_textview'", TextView.class);
    target.sort_imageview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_zonghe_Imageview, "field 'sort_imageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'sort_layout' and method 'onViewClicked'");
    target.sort_layout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'sort_layout'", LinearLayout.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the sales icon and its enclosing layout get listeners. A tap on the icon therefore
    // reaches onViewClicked with the icon as p0, not the layout.
    view = Utils.findRequiredView(source, R.id.shouye_sales_imageview, "field 'sales_imageview' and method 'onViewClicked'");
    target.sales_imageview = Utils.castView(view, R.id.shouye_sales_imageview, "field 'sales_imageview'", ImageView.class);
    view2131297553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'sales_layout' and method 'onViewClicked'");
    target.sales_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sales_layout'", LinearLayout.class);
    view2131297554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'swich_imageview' and method 'onViewClicked'");
    target.swich_imageview = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'swich_imageview'", ImageView.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both horizontal lists are bound as RecyclerView; their adapters and layout managers are left
    // to the target.
    target.horizontalRecycleview = Utils.findRequiredViewAsType(source, R.id.horizontal_recycleview, "field 'horizontalRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shop_detailes_small_layout, "field 'shopDetailesSmallLayout' and method 'onViewClicked'");
    target.shopDetailesSmallLayout = Utils.castView(view, R.id.shop_detailes_small_layout, "field 'shopDetailesSmallLayout'", LinearLayout.class);
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.horizontalFinally = Utils.findRequiredViewAsType(source, R.id.horizontal_finally, "field 'horizontalFinally'", RecyclerView.class);
    target.select_textvoew = Utils.findRequiredViewAsType(source, R.id.shop_detailes_text_select, "field 'select_textvoew'", TextView.class);
    target.delete_layout = Utils.findRequiredViewAsType(source, R.id.shop_detailes_deletelayout, "field 'delete_layout'", RelativeLayout.class);
    // The scroll container is bound as the project's ListenNestScrollView, so the layout must
    // declare that exact class or a subclass, or the cast fails.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ListenNestScrollView.class);
    view = Utils.findRequiredView(source, R.id.toTop, "field 'toTop' and method 'onViewClicked'");
    target.toTop = Utils.castView(view, R.id.toTop, "field 'toTop'", ImageView.class);
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite its name, this field is typed TextView, and the cast checks against that type rather
    // than a layout class.
    target.seat_layout = Utils.findRequiredViewAsType(source, R.id.shop_detailes_seay_layout, "field 'seat_layout'", TextView.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", LinearLayout.class);
    target.addShopCar = Utils.findRequiredViewAsType(source, R.id.shop_detailes_shopcard_pic, "field 'addShopCar'", ImageView.class);
    target.carNum_tv = Utils.findRequiredViewAsType(source, R.id.shop_detailes_messageNum, "field 'carNum_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_detailes_shopCar_bottom, "field 'bottom_shopcar' and method 'onViewClicked'");
    target.bottom_shopcar = Utils.castView(view, R.id.shop_detailes_shopCar_bottom, "field 'bottom_shopcar'", LinearLayout.class);
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.medicist_person = Utils.findRequiredViewAsType(source, R.id.shop_detailes_guidance, "field 'medicist_person'", LinearLayout.class);
    target.total_view = Utils.findRequiredViewAsType(source, R.id.shop_detailes_total_view, "field 'total_view'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.shop_detailes_header, "field 'header'", LinearLayout.class);
    target.total_bg = Utils.findRequiredViewAsType(source, R.id.shop_detailes_total_bg, "field 'total_bg'", ImageView.class);
    // The toolbar is the support library Toolbar; a framework Toolbar in the layout would not pass
    // this cast.
    target.toorbar = Utils.findRequiredViewAsType(source, R.id.toorbar, "field 'toorbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.shop_detailes_text_delete, "field 'shopDetailesTextDelete' and method 'onViewClicked'");
    target.shopDetailesTextDelete = Utils.castView(view, R.id.shop_detailes_text_delete, "field 'shopDetailesTextDelete'", ImageView.class);
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detailes_share, "field 'shopDetailesShare' and method 'onViewClicked'");
    target.shopDetailesShare = Utils.castView(view, R.id.shop_detailes_share, "field 'shopDetailesShare'", LinearLayout.class);
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopDetailesBottomLayout = Utils.findRequiredViewAsType(source, R.id.shop_detailes_bottom_layout, "field 'shopDetailesBottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shopDetailes_search, "field 'shopDetailes_search' and method 'onViewClicked'");
    target.shopDetailes_search = Utils.castView(view, R.id.shopDetailes_search, "field 'shopDetailes_search'", LinearLayout.class);
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.shopdetailes_linLayout, "field 'backgroundLayout'", LinearLayout.class);
    // Bound through the RefreshLayout interface type, so any view implementing it in the layout
    // satisfies the cast.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.open_chufang, "field 'openChufang' and method 'onViewClicked'");
    target.openChufang = Utils.castView(view, R.id.open_chufang, "field 'openChufang'", LinearLayout.class);
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable binding; its view field is the last one unbind detaches, and the two lists
    // must stay in step when a binding is added or removed.
    view = Utils.findRequiredView(source, R.id.shopDetailes_code, "field 'two_code' and method 'onViewClicked'");
    target.two_code = Utils.castView(view, R.id.shopDetailes_code, "field 'two_code'", ImageView.class);
    view2131297384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailes_New target = this.target;
    // A second call throws instead of silently passing, because the view fields are already null
    // and the listener removal below would fail on them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field work means any later call is rejected by the check
    // above, even if one of the steps below throws.
    this.target = null;

    // Nulls every view field set in the constructor, forty in all, so the target holds no views
    // once unbound; code in the target must not touch these fields afterwards.
    target.imageview_backj = null;
    target.layout_back = null;
    target.editText = null;
    target.simpleDraweeView = null;
    target.shopName = null;
    target.total_goods = null;
    target.total_fans = null;
    target.shop_follow = null;
    target.sort_textview = null;
    target.sort_imageview = null;
    target.sort_layout = null;
    target.chineseWestrnSales = null;
    target.sales_imageview = null;
    target.sales_layout = null;
    target.swich_imageview = null;
    target.horizontalRecycleview = null;
    target.shopDetailesSmallLayout = null;
    target.horizontalFinally = null;
    target.select_textvoew = null;
    target.delete_layout = null;
    target.scrollview = null;
    target.toTop = null;
    target.seat_layout = null;
    target.nodata_layout = null;
    target.addShopCar = null;
    target.carNum_tv = null;
    target.bottom_shopcar = null;
    target.medicist_person = null;
    target.total_view = null;
    target.header = null;
    target.total_bg = null;
    target.toorbar = null;
    target.shopDetailesTextDelete = null;
    target.shopDetailesShare = null;
    target.shopDetailesBottomLayout = null;
    target.shopDetailes_search = null;
    target.backgroundLayout = null;
    target.refreshLayout = null;
    target.openChufang = null;
    target.two_code = null;

    // Each kept view has its listener removed before the reference is dropped, which breaks the
    // link from the view back to the target through the listener.
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131297387.setOnClickListener(null);
    view2131297387 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131297554.setOnClickListener(null);
    view2131297554 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131297675.setOnClickListener(null);
    view2131297675 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131297384.setOnClickListener(null);
    // After this line every reference this binding held is null, so the binding object can't be
    // reused and must be created anew to bind again.
    view2131297384 = null;
  }
}
