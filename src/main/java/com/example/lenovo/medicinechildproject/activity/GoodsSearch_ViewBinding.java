/*
 * Binds GoodsSearch's view fields and click handling to a root view, and later undoes that
 * binding. The constructor looks up each required id under the root, casts the view to the field's
 * type and stores it on the target. Nine of these views also get a debouncing click listener that
 * forwards to onViewClicked. Those nine views are kept in fields so unbind can detach their
 * listeners after clearing the target's fields. unbind may run only once; a second call throws.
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
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Returned by ButterKnife.bind in GoodsSearch.onCreate and kept there as the activity's Unbinder.
 */
public class GoodsSearch_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null is what marks the bindings as
   * already cleared.
   */
  private GoodsSearch target;

  /**
   * Each clickable view is kept here so its listener can still be removed in unbind after the
   * matching target field has been nulled.
   */
  private View searchPageBackView;
  private View searchBackView;
  private View searchTextView;
  private View sortTextView;
  private View sortLayoutView;
  private View salesView;
  private View salesImageView;
  private View salesLayoutView;
  private View switchView;

  @UiThread
  public GoodsSearch_ViewBinding(GoodsSearch target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearch_ViewBinding(final GoodsSearch target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    searchPageBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", LinearLayout.class);
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no kept reference.
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_page_edittext, "field 'editText'", EditText.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.shouye_search_layout, "field 'search_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_page_textview, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search_page_textview, "field 'search'", TextView.class);
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_textview, "field 'sort_text' and method 'onViewClicked'");
    target.sort_text = Utils.castView(view, R.id.chinese_westrn_paixu_textview, "field 'sort_text'", TextView.class);
    sortTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sort_imageview = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_zonghe_Imageview, "field 'sort_imageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'sort_layout' and method 'onViewClicked'");
    target.sort_layout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'sort_layout'", AutoLinearLayout.class);
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'sales' and method 'onViewClicked'");
    target.sales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'sales'", TextView.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_imageview, "field 'sales_image' and method 'onViewClicked'");
    target.sales_image = Utils.castView(view, R.id.shouye_sales_imageview, "field 'sales_image'", ImageView.class);
    salesImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'sasles_layout' and method 'onViewClicked'");
    target.sasles_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sasles_layout'", AutoLinearLayout.class);
    salesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'switch_imageview' and method 'onViewClicked'");
    target.switch_imageview = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'switch_imageview'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text_recycleview = Utils.findRequiredViewAsType(source, R.id.search_goods_recycleview, "field 'text_recycleview'", RecyclerView.class);
    target.shop_rv = Utils.findRequiredViewAsType(source, R.id.search_shop_rv, "field 'shop_rv'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally before the field is nulled, so a repeated call hits the null
    // check and throws.
    GoodsSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its view references once unbind has run.
    target.searchPageBack = null;
    target.searchBack = null;
    target.editText = null;
    target.search_layout = null;
    target.search = null;
    target.sort_text = null;
    target.sort_imageview = null;
    target.sort_layout = null;
    target.sales = null;
    target.sales_image = null;
    target.sasles_layout = null;
    target.switch_imageview = null;
    target.text_recycleview = null;
    target.shop_rv = null;
    target.nodata = null;

    // Listeners are removed through the kept views, because the target's fields are already null
    // at this point.
    searchPageBackView.setOnClickListener(null);
    searchPageBackView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
    sortTextView.setOnClickListener(null);
    sortTextView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    salesImageView.setOnClickListener(null);
    salesImageView = null;
    salesLayoutView.setOnClickListener(null);
    salesLayoutView = null;
    switchView.setOnClickListener(null);
    switchView = null;
  }
}
