/*
 * Connects ShopMore's annotated fields to views in a source hierarchy and routes clicks on eight
 * of them to ShopMore.onViewClicked. Each clickable view is also kept in a field here, so unbind
 * can remove its listener. After that, unbind nulls every view field in the activity. unbind can
 * run only once, and a second call throws IllegalStateException.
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
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.zhy.autolayout.AutoLinearLayout;

public class ShopMore_ViewBinding implements Unbinder {
  private ShopMore target;

  /**
   * These eight fields store the clickable views only so unbind can detach their listeners later.
   */
  private View searchmoreBackView;

  private View searchBackView;

  private View sortPicView;

  private View zongheTextView;

  private View paixuLayoutView;

  private View salesView;

  private View distanceView;

  private View recommendView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's window can be
   * found.
   */
  @UiThread
  public ShopMore_ViewBinding(ShopMore target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup names the field and method it serves, so a missing or wrongly typed view fails
   * with a message that says which binding broke.
   */
  @UiThread
  public ShopMore_ViewBinding(final ShopMore target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shopmore_recycleview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchmore_back, "field 'searchmoreBack' and method 'onViewClicked'");
    target.searchmoreBack = Utils.castView(view, R.id.searchmore_back, "field 'searchmoreBack'", ImageView.class);
    searchmoreBackView = view;
    // A debouncing listener filters rapid repeat clicks before they reach onViewClicked, which
    // matters for the toggles that send sort requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", AutoLinearLayout.class);
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchmoreEdittext = Utils.findRequiredViewAsType(source, R.id.searchmore_edittext, "field 'searchmoreEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shouye_zonghe_imageview, "field 'sort_pic' and method 'onViewClicked'");
    target.sort_pic = Utils.castView(view, R.id.shouye_zonghe_imageview, "field 'sort_pic'", ImageView.class);
    sortPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.shopmore_headview, "field 'headerView'", JDHeaderView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shouye_zonghe_paixu, "field 'zhonghe_textview' and method 'onViewClicked'");
    target.zhonghe_textview = Utils.castView(view, R.id.shouye_zonghe_paixu, "field 'zhonghe_textview'", TextView.class);
    zongheTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout gets a click listener, but onViewClicked has no case for its id, so clicks on it
    // do nothing.
    view = Utils.findRequiredView(source, R.id.shouye_paixu_layout, "field 'shouyePaixuLayout' and method 'onViewClicked'");
    target.shouyePaixuLayout = Utils.castView(view, R.id.shouye_paixu_layout, "field 'shouyePaixuLayout'", AutoLinearLayout.class);
    paixuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales, "field 'shouyeSales' and method 'onViewClicked'");
    target.shouyeSales = Utils.castView(view, R.id.shouye_sales, "field 'shouyeSales'", TextView.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sales layout and sales image are looked up without a click listener; clicks on the sales
    // image reach onViewClicked only through the sales text.
    target.shouyeSalesLayout = Utils.findRequiredViewAsType(source, R.id.shouye_sales_layout, "field 'shouyeSalesLayout'", AutoLinearLayout.class);
    target.sales_imageview = Utils.findRequiredViewAsType(source, R.id.shouye_sales_imageview, "field 'sales_imageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shouye_distance, "field 'shouyeDistance' and method 'onViewClicked'");
    target.shouyeDistance = Utils.castView(view, R.id.shouye_distance, "field 'shouyeDistance'", TextView.class);
    distanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_recommend, "field 'shouyeRecommend' and method 'onViewClicked'");
    target.shouyeRecommend = Utils.castView(view, R.id.shouye_recommend, "field 'shouyeRecommend'", TextView.class);
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target reference before nulling any field, so a second call finds it null and
   * throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchmoreBack = null;
    target.searchBack = null;
    target.searchmoreEdittext = null;
    target.sort_pic = null;
    target.headerView = null;
    target.nodataLayout = null;
    target.zhonghe_textview = null;
    target.shouyePaixuLayout = null;
    target.shouyeSales = null;
    target.shouyeSalesLayout = null;
    target.sales_imageview = null;
    target.shouyeDistance = null;
    target.shouyeRecommend = null;

    // Removing the listeners stops the detached views from keeping the activity reachable through
    // their click handlers.
    searchmoreBackView.setOnClickListener(null);
    searchmoreBackView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    sortPicView.setOnClickListener(null);
    sortPicView = null;
    zongheTextView.setOnClickListener(null);
    zongheTextView = null;
    paixuLayoutView.setOnClickListener(null);
    paixuLayoutView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    distanceView.setOnClickListener(null);
    distanceView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
  }
}
