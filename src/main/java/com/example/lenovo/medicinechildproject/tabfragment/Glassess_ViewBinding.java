/*
 * Connects a Glassess instance to its inflated layout: the constructor looks up sixteen views in
 * source by resource id, stores each one in a field of the target, and sends clicks on ten of them
 * to the target's single onViewClicked method. The ten clickable views are also kept here, so
 * unbind can detach their listeners later. The constructor runs on the UI thread after the layout
 * exists. unbind clears the target's view fields and the listeners, and works only once: a second
 * call throws.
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

public class Glassess_ViewBinding implements Unbinder {
  /**
   * The object whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private Glassess target;

  /**
   * Each ClickableView field keeps the exact view that received a listener, so unbind can remove
   * that listener after the target's own field has been cleared.
   */
  private View fillterClickableView;
  private View layoutTotopClickableView;
  private View dropDownlayoutClickableView;
  private View dropToplayoutClickableView;
  private View paixuTextviewClickableView;
  private View paixLayoutClickableView;
  private View chineseWestrnSalesClickableView;
  private View zongheimageviewClickableView;
  private View salesLayoutClickableView;
  private View salesIamgeviewClickableView;

  @UiThread
  public Glassess_ViewBinding(final Glassess target, View source) {
    this.target = target;

    // view is reused for every clickable lookup. Each view is found as a plain View first and then
    // cast, so one reference both fills the target field and receives the listener.
    View view;
    // findRequiredViewAsType throws if source has no view with this id, or if the view is not of
    // the given class. The quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_banner, "field 'banner'", Banner.class);
    target.recyclerView_one = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_recycleview_one, "field 'recyclerView_one'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_scrollview, "field 'scrollView'", ListenNestScrollView.class);
    // The description also names the method, because a missing view here means both the field and
    // the click binding fail.
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'fillter' and method 'onViewClicked'");
    target.fillter = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'fillter'", ImageView.class);
    fillterClickableView = view;
    // DebouncingOnClickListener ignores further clicks until the current click's reset runs on the
    // main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten listeners pass the clicked view to this same method, so onViewClicked has to
        // tell the sources apart, for example by view id.
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView_two = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_select_recycleview, "field 'recyclerView_two'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.guess_like_totio, "field 'layoutTotop' and method 'onViewClicked'");
    target.layoutTotop = Utils.castView(view, R.id.guess_like_totio, "field 'layoutTotop'", ImageView.class);
    layoutTotopClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is a plain lookup with no listener, so it has no ClickableView field and unbind only
    // nulls it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_droplayout, "field 'dropDownlayout' and method 'onViewClicked'");
    target.dropDownlayout = Utils.castView(view, R.id.enter_droplayout, "field 'dropDownlayout'", AutoLinearLayout.class);
    dropDownlayoutClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dropdownRecycleview = Utils.findRequiredViewAsType(source, R.id.dropdown_recycleview, "field 'dropdownRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enter_toplayout, "field 'dropToplayout' and method 'onViewClicked'");
    target.dropToplayout = Utils.castView(view, R.id.enter_toplayout, "field 'dropToplayout'", AutoLinearLayout.class);
    dropToplayoutClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The paixu text view and the paixu layout below are separate ids that both reach
    // onViewClicked, so the handler must match each id it wants to react to.
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview' and method 'onViewClicked'");
    target.paixu_textview = Utils.castView(view, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview'", TextView.class);
    paixuTextviewClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'paixLayout' and method 'onViewClicked'");
    target.paixLayout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'paixLayout'", AutoLinearLayout.class);
    paixLayoutClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    chineseWestrnSalesClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview' and method 'onViewClicked'");
    target.zongheimageview = Utils.castView(view, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview'", ImageView.class);
    zongheimageviewClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two sales views bound last follow the same find, cast, keep and listen steps as the
    // earlier clickable views.
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'sales_layout' and method 'onViewClicked'");
    target.sales_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sales_layout'", AutoLinearLayout.class);
    salesLayoutClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_imageview, "field 'sales_iamgeview' and method 'onViewClicked'");
    target.sales_iamgeview = Utils.castView(view, R.id.shouye_sales_imageview, "field 'sales_iamgeview'", ImageView.class);
    salesIamgeviewClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second unbind sees
    // null and throws instead of touching released views.
    Glassess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the target's references to this layout's views, so a discarded
    // layout is not kept alive through the target.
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

    // Each listener is an anonymous class that captures target. Removing it before dropping the
    // view reference stops a view that is still alive from keeping the target reachable or calling
    // onViewClicked after unbinding.
    fillterClickableView.setOnClickListener(null);
    fillterClickableView = null;
    layoutTotopClickableView.setOnClickListener(null);
    layoutTotopClickableView = null;
    dropDownlayoutClickableView.setOnClickListener(null);
    dropDownlayoutClickableView = null;
    dropToplayoutClickableView.setOnClickListener(null);
    dropToplayoutClickableView = null;
    paixuTextviewClickableView.setOnClickListener(null);
    paixuTextviewClickableView = null;
    paixLayoutClickableView.setOnClickListener(null);
    paixLayoutClickableView = null;
    chineseWestrnSalesClickableView.setOnClickListener(null);
    chineseWestrnSalesClickableView = null;
    zongheimageviewClickableView.setOnClickListener(null);
    zongheimageviewClickableView = null;
    salesLayoutClickableView.setOnClickListener(null);
    salesLayoutClickableView = null;
    salesIamgeviewClickableView.setOnClickListener(null);
    salesIamgeviewClickableView = null;
  }
}
