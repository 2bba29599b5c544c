/*
 * Connects the ShopDetails screen's layout to its fields and routes clicks on sixteen views to one
 * handler, target.onViewClicked. The constructor finds each required view by id, casts it to its
 * declared type and stores it on the target. For each clickable view it also keeps a private
 * reference and attaches a debouncing click listener. unbind reverses all of this: it clears the
 * target's view fields and detaches every listener. It can run only once per binding.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShopDetails_ViewBinding implements Unbinder {
  /**
   * The bound screen; set in the constructor and nulled by unbind, so a null value means the
   * bindings are already cleared.
   */
  private ShopDetails target;

  /**
   * This field and the fifteen like it below each hold one clickable view, so that unbind can
   * detach its listener after the target's own fields are cleared.
   */
  private View view2131297371;

  private View view2131297345;

  private View view2131297387;

  private View view2131296598;

  private View view2131296609;

  private View view2131296597;

  private View view2131296602;

  private View view2131297553;

  private View view2131297554;

  private View view2131296605;

  private View view2131297409;

  private View view2131297675;

  private View view2131297403;

  private View view2131297392;

  private View view2131297384;

  private View view2131297410;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * each required lookup fails.
   */
  @UiThread
  public ShopDetails_ViewBinding(ShopDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs top to bottom, and any missing view or wrong type throws at once, leaving later fields
   * unassigned.
   */
  @UiThread
  public ShopDetails_ViewBinding(final ShopDetails target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found here, then cast into its field, saved
    // for unbind and given a listener.
    View view;
    // The description string is used only in the error message if no view with this id exists
    // under source.
    view = Utils.findRequiredView(source, R.id.searchmore_back, "field 'imageview_backj' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before assigning, so a layout
    // type change fails here rather than at first use.
    target.imageview_backj = Utils.castView(view, R.id.searchmore_back, "field 'imageview_backj'", ImageView.class);
    view2131297371 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to this same method with the clicked view as its argument, which
        // is all the handler has to tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "field 'layout_back' and method 'onViewClicked'");
    target.layout_back = Utils.castView(view, R.id.search_back, "field 'layout_back'", AutoLinearLayout.class);
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handling are looked up and cast in one call, with no saved
    // reference, because there is no listener to remove later.
    target.editText = Utils.findRequiredViewAsType(source, R.id.searchmore_edittext, "field 'editText'", EditText.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.shop_detailes_simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_detailes_shopname, "field 'shopName'", TextView.class);
    target.total_goods = Utils.findRequiredViewAsType(source, R.id.shop_detailes_total_goods, "field 'total_goods'", TextView.class);
    target.total_fans = Utils.findRequiredViewAsType(source, R.id.shop_detailes_total_fans, "field 'total_fans'", TextView.class);
    // The follow button is both a field, so its text can change, and a click source.
    view = Utils.findRequiredView(source, R.id.shop_detailes_addfollow, "field 'shop_follow' and method 'onViewClicked'");
    target.shop_follow = Utils.castView(view, R.id.shop_detailes_addfollow, "field 'shop_follow'", TextView.class);
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sort text, its icon and the layout around them are bound separately and each gets its
    // own listener, so a tap on any of the three reaches the handler.
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_textview, "field 'sort_textview' and method 'onViewClicked'");
    target.sort_textview = Utils.castView(view, R.id.chinese_westrn_paixu_textview, "field 'sort_textview'", TextView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_zonghe_Imageview, "field 'sort_imageview' and method 'onViewClicked'");
    target.sort_imageview = Utils.castView(view, R.id.chinese_westrn_zonghe_Imageview, "field 'sort_imageview'", ImageView.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'sort_layout' and method 'onViewClicked'");
    target.sort_layout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'sort_layout'", AutoLinearLayout.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sales label, icon and layout follow the same pattern as the sort group, with three
    // independent click sources.
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.sales_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sales_layout'", AutoLinearLayout.class);
    view2131297554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an ImageView even though the id names a filter control; the cast enforces the type
    // the layout must use.
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'swich_imageview' and method 'onViewClicked'");
    target.swich_imageview = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'swich_imageview'", ImageView.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This list and the one below are only looked up here; their adapters and layout managers are
    // not set in this class.
    target.horizontalRecycleview = Utils.findRequiredViewAsType(source, R.id.horizontal_recycleview, "field 'horizontalRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shop_detailes_small_layout, "field 'shopDetailesSmallLayout' and method 'onViewClicked'");
    target.shopDetailesSmallLayout = Utils.castView(view, R.id.shop_detailes_small_layout, "field 'shopDetailesSmallLayout'", AutoLinearLayout.class);
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.horizontalFinally = Utils.findRequiredViewAsType(source, R.id.horizontal_finally, "field 'horizontalFinally'", RecyclerView.class);
    target.select_textvoew = Utils.findRequiredViewAsType(source, R.id.shop_detailes_text_select, "field 'select_textvoew'", TextView.class);
    target.delete_layout = Utils.findRequiredViewAsType(source, R.id.shop_detailes_deletelayout, "field 'delete_layout'", AutoRelativeLayout.class);
    // The scroll view is bound as the custom ListenNestScrollView type, so the layout must declare
    // that class or the cast throws.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ListenNestScrollView.class);
    // The back-to-top button is both stored and clickable.
    view = Utils.findRequiredView(source, R.id.toTop, "field 'toTop' and method 'onViewClicked'");
    target.toTop = Utils.castView(view, R.id.toTop, "field 'toTop'", ImageView.class);
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a TextView despite the layout-style field name; the type check enforces that.
    target.seat_layout = Utils.findRequiredViewAsType(source, R.id.shop_detailes_seay_layout, "field 'seat_layout'", TextView.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", LinearLayout.class);
    target.addShopCar = Utils.findRequiredViewAsType(source, R.id.shop_detailes_shopcard_pic, "field 'addShopCar'", ImageView.class);
    target.carNum_tv = Utils.findRequiredViewAsType(source, R.id.shop_detailes_messageNum, "field 'carNum_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_detailes_shopCar_bottom, "field 'bottom_shopcar' and method 'onViewClicked'");
    target.bottom_shopcar = Utils.castView(view, R.id.shop_detailes_shopCar_bottom, "field 'bottom_shopcar'", AutoLinearLayout.class);
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detailes_guidance, "field 'medicist_person' and method 'onViewClicked'");
    target.medicist_person = Utils.castView(view, R.id.shop_detailes_guidance, "field 'medicist_person'", AutoLinearLayout.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.total_view = Utils.findRequiredViewAsType(source, R.id.shop_detailes_total_view, "field 'total_view'", AutoRelativeLayout.class);
    // Bound through the RefreshLayout interface type, so any view that implements it passes the
    // cast.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The code image is stored and clickable.
    view = Utils.findRequiredView(source, R.id.shopDetailes_code, "field 'two_code' and method 'onViewClicked'");
    target.two_code = Utils.castView(view, R.id.shopDetailes_code, "field 'two_code'", ImageView.class);
    view2131297384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a click handler and no target field, so its saved reference is the only
    // hold this class keeps on it.
    view = Utils.findRequiredView(source, R.id.shop_detailes_text_delete, "method 'onViewClicked'");
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any overriding subclass to call this method, so the clearing below always
   * runs.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields below can still be cleared
    // through it.
    ShopDetails target = this.target;
    // A second unbind call fails here instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the target so the screen drops its view references after
    // unbinding; the target's fields are nulled in the same order they were bound.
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
    target.refreshLayout = null;
    target.two_code = null;

    // Each anonymous listener holds the final target, so removing the listeners stops the views
    // from keeping the screen reachable. Each saved reference is then nulled.
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131297387.setOnClickListener(null);
    view2131297387 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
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
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
    // The delete view is released last, matching its place as the last view bound.
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
  }
}
