/*
 * Connects the Brand_Detailes screen's layout to its fields and sends clicks on nine of its views
 * to one handler. The constructor looks up each view by id under the source view, checks its type
 * and assigns it to the matching target field. The nine clickable views also get a debounced
 * listener that calls target.onViewClicked with the clicked view, and each is remembered in one of
 * this object's bound fields. unbind reverses both steps: it nulls every target view field, then
 * detaches the nine listeners. It refuses a second call. Views without listeners, such as the
 * logo, scroll view, list and refresh layout, are only assigned.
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
import com.zhy.autolayout.AutoLinearLayout;

public class Brand_Detailes_ViewBinding implements Unbinder {
  /**
   * Holds the screen until unbind. It is null afterwards, which marks the bindings as cleared.
   */
  private Brand_Detailes target;

  /**
   * Each of these nine fields keeps one clickable view so unbind can remove its listener without
   * looking it up again.
   */
  private View boundBrandDetailesReturn;
  private View boundBrandDetailesReturnLayout;
  private View boundBrandDetailesCollect;
  private View boundBrandDetailesShare;
  private View boundToTop;
  private View boundBrandCar;
  private View boundSortTextView;
  private View boundShouyeSalesLayout;
  private View boundSwitchImage;

  @UiThread
  public Brand_Detailes_ViewBinding(Brand_Detailes target) {
    // Looks views up under the window's decor view, so setContentView must already have run on the
    // target.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Brand_Detailes_ViewBinding(final Brand_Detailes target, View source) {
    this.target = target;

    View view;
    // Lookups go by view id. The quoted text only names the field in the exception thrown when the
    // id is missing or the view has another type.
    target.brand_bg_pic = Utils.findRequiredViewAsType(source, R.id.brand_detailes_shop_pic, "field 'brand_bg_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.brand_detailes_retrun, "field 'brandDetailesRetrun' and method 'onViewClicked'");
    target.brandDetailesRetrun = Utils.castView(view, R.id.brand_detailes_retrun, "field 'brandDetailesRetrun'", ImageView.class);
    boundBrandDetailesReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_detailes_retrun_layout, "field 'brandDetailesRetrunLayout' and method 'onViewClicked'");
    target.brandDetailesRetrunLayout = Utils.castView(view, R.id.brand_detailes_retrun_layout, "field 'brandDetailesRetrunLayout'", LinearLayout.class);
    boundBrandDetailesReturnLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The view with id brand_detailes_collect goes into field brand_centre. Field names here do
    // not always follow the ids, so match by id when changing the layout.
    view = Utils.findRequiredView(source, R.id.brand_detailes_collect, "field 'brand_centre' and method 'onViewClicked'");
    target.brand_centre = Utils.castView(view, R.id.brand_detailes_collect, "field 'brand_centre'", ImageView.class);
    boundBrandDetailesCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_detailes_share, "field 'brandDetailesShare' and method 'onViewClicked'");
    target.brandDetailesShare = Utils.castView(view, R.id.brand_detailes_share, "field 'brandDetailesShare'", ImageView.class);
    boundBrandDetailesShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.brand_logo = Utils.findRequiredViewAsType(source, R.id.brand_simpleDrawwView_logo, "field 'brand_logo'", SimpleDraweeView.class);
    // Declared as ListenNestScrollView, so the layout's view with this id must be of that type or
    // the typed lookup throws.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ListenNestScrollView.class);
    view = Utils.findRequiredView(source, R.id.toTop, "field 'toTop' and method 'onViewClicked'");
    target.toTop = Utils.castView(view, R.id.toTop, "field 'toTop'", ImageView.class);
    boundToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_car, "field 'brandCar' and method 'onViewClicked'");
    target.brandCar = Utils.castView(view, R.id.brand_car, "field 'brandCar'", ImageView.class);
    boundBrandCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.brand_tip = Utils.findRequiredViewAsType(source, R.id.brand_detailes_tips, "field 'brand_tip'", TextView.class);
    // The sort text and its arrow image are separate views, and only the text receives clicks. In
    // the same way, only the sales layout is clickable, not its image.
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_textview, "field 'sort_textview' and method 'onViewClicked'");
    target.sort_textview = Utils.castView(view, R.id.chinese_westrn_paixu_textview, "field 'sort_textview'", TextView.class);
    boundSortTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sort_imageview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_zonghe_Imageview, "field 'sort_imageview'", ImageView.class);
    target.sort_layout = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_paixu_layout, "field 'sort_layout'", AutoLinearLayout.class);
    target.chineseWestrnSales = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    target.sales_imageview = Utils.findRequiredViewAsType(source, R.id.shouye_sales_imageview, "field 'sales_imageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'shouyeSalesLayout' and method 'onViewClicked'");
    target.shouyeSalesLayout = Utils.castView(view, R.id.shouye_sales_layout, "field 'shouyeSalesLayout'", AutoLinearLayout.class);
    boundShouyeSalesLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'switch_imageview' and method 'onViewClicked'");
    target.switch_imageview = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'switch_imageview'", ImageView.class);
    boundSwitchImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views have no listeners; they are only assigned here and nulled in unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.brand_detailes_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.brandRelative = Utils.findRequiredViewAsType(source, R.id.brand_relative, "field 'brandRelative'", LinearLayout.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
    target.total_view = Utils.findRequiredViewAsType(source, R.id.brand_detailes_total_view, "field 'total_view'", RelativeLayout.class);
    target.addshop_view = Utils.findRequiredViewAsType(source, R.id.brand_shopcar_add_view, "field 'addshop_view'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toorbar, "field 'toolbar'", Toolbar.class);
    // RefreshLayout is an interface, so any view in the layout that implements it satisfies this
    // typed lookup.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Brand_Detailes target = this.target;
    // Throws on a second call instead of failing later on the already-nulled bound fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are cleared first, so the screen can no longer reach views after unbinding.
    target.brand_bg_pic = null;
    target.brandDetailesRetrun = null;
    target.brandDetailesRetrunLayout = null;
    target.brand_centre = null;
    target.brandDetailesShare = null;
    target.brand_logo = null;
    target.scrollview = null;
    target.toTop = null;
    target.brandCar = null;
    target.brand_tip = null;
    target.sort_textview = null;
    target.sort_imageview = null;
    target.sort_layout = null;
    target.chineseWestrnSales = null;
    target.sales_imageview = null;
    target.shouyeSalesLayout = null;
    target.switch_imageview = null;
    target.recyclerView = null;
    target.brandRelative = null;
    target.nodataLayout = null;
    target.total_view = null;
    target.addshop_view = null;
    target.toolbar = null;
    target.refreshLayout = null;

    // Detaching the listeners drops the anonymous listeners' references to the target.
    boundBrandDetailesReturn.setOnClickListener(null);
    boundBrandDetailesReturn = null;
    boundBrandDetailesReturnLayout.setOnClickListener(null);
    boundBrandDetailesReturnLayout = null;
    boundBrandDetailesCollect.setOnClickListener(null);
    boundBrandDetailesCollect = null;
    boundBrandDetailesShare.setOnClickListener(null);
    boundBrandDetailesShare = null;
    boundToTop.setOnClickListener(null);
    boundToTop = null;
    boundBrandCar.setOnClickListener(null);
    boundBrandCar = null;
    boundSortTextView.setOnClickListener(null);
    boundSortTextView = null;
    boundShouyeSalesLayout.setOnClickListener(null);
    boundShouyeSalesLayout = null;
    boundSwitchImage.setOnClickListener(null);
    boundSwitchImage = null;
  }
}
