/*
 * Binds a Nutritious instance to the views inside a given root view using Butterknife. The
 * constructor looks up each required view by resource id, casts it to the type of the target's
 * field and assigns it. For ten of these views it also installs a debounced click listener that
 * forwards to the target's single onViewClicked method. It keeps its own references to those ten
 * views so that unbind can later detach their listeners, and after unbind every one of the
 * target's sixteen bound fields is null.
 */
package com.example.lenovo.medicinechildproject.tabfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

public class Nutritious_ViewBinding implements Unbinder {
  /**
   * Holds the bound instance until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private Nutritious target;

  /**
   * Each of the ten View fields keeps one clickable view whose listener must be removed in unbind;
   * they are assigned only in the constructor.
   */
  private View fillterView;

  private View layoutTotopView;

  private View dropDownlayoutView;

  private View dropToplayoutView;

  private View paixuTextviewView;

  private View paixLayoutView;

  private View chineseWestrnSalesView;

  private View zongheimageviewView;

  private View salesLayoutView;

  private View salesIamgeviewView;

  /**
   * Must run on the main thread because it touches views; source is the root searched for every
   * id, so all sixteen ids have to be present under it.
   */
  @UiThread
  public Nutritious_ViewBinding(final Nutritious target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped first so the same object can be cast
    // into the target field, saved here and given a listener.
    View view;
    // A required lookup throws, naming the field from the description string, when the id is
    // absent from source, so a layout missing any of these ids breaks construction instead of
    // leaving a null field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_banner, "field 'banner'", Banner.class);
    target.recyclerView_one = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_recycleview_one, "field 'recyclerView_one'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_scrollview, "field 'scrollView'", ListenNestScrollView.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'fillter' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, and the same description text appears
    // in the message.
    target.fillter = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'fillter'", ImageView.class);
    fillterView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // re-enable posted after the first one, so a rapid double tap reaches the target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten clickable views forward to this same method with the clicked view, so telling
        // the cases apart is left to the target, for example by the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView_two = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_select_recycleview, "field 'recyclerView_two'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.guess_like_totio, "field 'layoutTotop' and method 'onViewClicked'");
    target.layoutTotop = Utils.castView(view, R.id.guess_like_totio, "field 'layoutTotop'", ImageView.class);
    layoutTotopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling need no saved reference, because unbind only has to null the
    // target's field for them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_droplayout, "field 'dropDownlayout' and method 'onViewClicked'");
    target.dropDownlayout = Utils.castView(view, R.id.enter_droplayout, "field 'dropDownlayout'", AutoLinearLayout.class);
    dropDownlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dropdownRecycleview = Utils.findRequiredViewAsType(source, R.id.dropdown_recycleview, "field 'dropdownRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enter_toplayout, "field 'dropToplayout' and method 'onViewClicked'");
    target.dropToplayout = Utils.castView(view, R.id.enter_toplayout, "field 'dropToplayout'", AutoLinearLayout.class);
    dropToplayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview' and method 'onViewClicked'");
    target.paixu_textview = Utils.castView(view, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview'", TextView.class);
    paixuTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'paixLayout' and method 'onViewClicked'");
    target.paixLayout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'paixLayout'", AutoLinearLayout.class);
    paixLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    chineseWestrnSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview' and method 'onViewClicked'");
    target.zongheimageview = Utils.castView(view, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview'", ImageView.class);
    zongheimageviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'sales_layout' and method 'onViewClicked'");
    target.sales_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sales_layout'", AutoLinearLayout.class);
    salesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_imageview, "field 'sales_iamgeview' and method 'onViewClicked'");
    target.sales_iamgeview = Utils.castView(view, R.id.shouye_sales_imageview, "field 'sales_iamgeview'", ImageView.class);
    salesIamgeviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * CallSuper obliges any override of unbind to call this version, so fields and listeners are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    Nutritious target = this.target;
    // A second call throws instead of silently succeeding, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared first, so any later call sees null and hits the guard above.
    this.target = null;

    // Nulling the target's fields lets the view hierarchy be released even while the target object
    // itself stays reachable.
    target.banner = null;
    target.recyclerView_one = null;
    target.scrollView = null;
    target.fillter = null;
    target.recyclerView_two = null;
    target.layoutTotop = null;
    target.refreshLayout = null;
    target.dropDownlayout = null;
    target.dropdownRecycleview = null;
    target.dropToplayout = null;
    target.paixu_textview = null;
    target.paixLayout = null;
    target.chineseWestrnSales = null;
    target.zongheimageview = null;
    target.sales_layout = null;
    target.sales_iamgeview = null;

    // The anonymous listeners capture the constructor's target parameter, not this.target, so each
    // view would keep referencing the target until its listener is removed here. The saved View
    // fields are then nulled so this object no longer holds the views either.
    fillterView.setOnClickListener(null);
    fillterView = null;
    layoutTotopView.setOnClickListener(null);
    layoutTotopView = null;
    dropDownlayoutView.setOnClickListener(null);
    dropDownlayoutView = null;
    dropToplayoutView.setOnClickListener(null);
    dropToplayoutView = null;
    paixuTextviewView.setOnClickListener(null);
    paixuTextviewView = null;
    paixLayoutView.setOnClickListener(null);
    paixLayoutView = null;
    chineseWestrnSalesView.setOnClickListener(null);
    chineseWestrnSalesView = null;
    zongheimageviewView.setOnClickListener(null);
    zongheimageviewView = null;
    salesLayoutView.setOnClickListener(null);
    salesLayoutView = null;
    salesIamgeviewView.setOnClickListener(null);
    salesIamgeviewView = null;
  }
}
