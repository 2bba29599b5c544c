/*
 * Binds the views of a BridControl screen to that object's fields and sends clicks on ten of them
 * to its single onViewClicked method, following ButterKnife's Unbinder contract. The constructor
 * finds each view by resource id inside the given root view, casts it to the field's declared type
 * and stores it on the target. For each clickable view it also keeps its own reference, so the
 * listener can be removed later. unbind can succeed only once after construction: it clears the
 * target's fields and the listeners, and any later call throws.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

public class BridControl_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the target's fields. unbind sets it to null, which is how a
   * repeated call is detected.
   */
  private BridControl target;

  /**
   * These ten fields keep the exact View instances that were given listeners. unbind nulls the
   * target's typed fields first, so it still needs these references to detach the listeners.
   */
  private View fillterClickView;
  private View layoutTotopClickView;
  private View dropDownlayoutClickView;
  private View dropToplayoutClickView;
  private View paixuTextviewClickView;
  private View paixLayoutClickView;
  private View chineseWestrnSalesClickView;
  private View zongheimageviewClickView;
  private View salesLayoutClickView;
  private View salesIamgeviewClickView;

  @UiThread
  public BridControl_ViewBinding(final BridControl target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_banner, "field 'banner'", Banner.class);
    target.recyclerView_one = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_recycleview_one, "field 'recyclerView_one'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_scrollview, "field 'scrollView'", ListenNestScrollView.class);
    // Clickable views are looked up in two steps. The untyped View is needed for the listener and
    // the click-view field, and the cast result goes into the target field.
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'fillter' and method 'onViewClicked'");
    target.fillter = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'fillter'", ImageView.class);
    fillterClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten listeners pass the clicked view to this same method, so onViewClicked must tell
        // the sources apart by the view it receives, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView_two = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_select_recycleview, "field 'recyclerView_two'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.guess_like_totio, "field 'layoutTotop' and method 'onViewClicked'");
    target.layoutTotop = Utils.castView(view, R.id.guess_like_totio, "field 'layoutTotop'", ImageView.class);
    layoutTotopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The target field is an AutoLinearLayout, so the listener sits on the whole layout area
    // rather than on one child inside it.
    view = Utils.findRequiredView(source, R.id.enter_droplayout, "field 'dropDownlayout' and method 'onViewClicked'");
    target.dropDownlayout = Utils.castView(view, R.id.enter_droplayout, "field 'dropDownlayout'", AutoLinearLayout.class);
    dropDownlayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dropdownRecycleview = Utils.findRequiredViewAsType(source, R.id.dropdown_recycleview, "field 'dropdownRecycleview'", RecyclerView.class);
    // This is bound the same way as dropDownlayout, with its own id and listener.
    view = Utils.findRequiredView(source, R.id.enter_toplayout, "field 'dropToplayout' and method 'onViewClicked'");
    target.dropToplayout = Utils.castView(view, R.id.enter_toplayout, "field 'dropToplayout'", AutoLinearLayout.class);
    dropToplayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview' and method 'onViewClicked'");
    target.paixu_textview = Utils.castView(view, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview'", TextView.class);
    paixuTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'paixLayout' and method 'onViewClicked'");
    target.paixLayout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'paixLayout'", AutoLinearLayout.class);
    paixLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The sales TextView and the sales layout and image further down each get their own listener.
    // A tap reaches onViewClicked with whichever of these views was actually touched.
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    chineseWestrnSalesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview' and method 'onViewClicked'");
    target.zongheimageview = Utils.castView(view, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview'", ImageView.class);
    zongheimageviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'sales_layout' and method 'onViewClicked'");
    target.sales_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sales_layout'", AutoLinearLayout.class);
    salesLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_imageview, "field 'sales_iamgeview' and method 'onViewClicked'");
    target.sales_iamgeview = Utils.castView(view, R.id.shouye_sales_imageview, "field 'sales_iamgeview'", ImageView.class);
    salesIamgeviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is bound last and gets no listener. The view with this id must implement the
    // RefreshLayout interface, or the cast fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BridControl target = this.target;
    // This guard makes unbind single-use. The first call nulls target, so a second call throws
    // instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the target no longer holds the view hierarchy once unbind
    // returns.
    target.banner = null;
    target.recyclerView_one = null;
    target.scrollView = null;
    target.fillter = null;
    target.recyclerView_two = null;
    target.layoutTotop = null;
    target.dropDownlayout = null;
    target.dropdownRecycleview = null;
    target.dropToplayout = null;
    target.paixu_textview = null;
    target.paixLayout = null;
    target.chineseWestrnSales = null;
    target.zongheimageview = null;
    target.sales_layout = null;
    target.sales_iamgeview = null;
    target.refreshLayout = null;

    // Each listener is an anonymous object that captures target, so removing it stops the views
    // from holding the target. Nulling the field then stops this object from holding the view.
    fillterClickView.setOnClickListener(null);
    fillterClickView = null;
    layoutTotopClickView.setOnClickListener(null);
    layoutTotopClickView = null;
    dropDownlayoutClickView.setOnClickListener(null);
    dropDownlayoutClickView = null;
    dropToplayoutClickView.setOnClickListener(null);
    dropToplayoutClickView = null;
    paixuTextviewClickView.setOnClickListener(null);
    paixuTextviewClickView = null;
    paixLayoutClickView.setOnClickListener(null);
    paixLayoutClickView = null;
    chineseWestrnSalesClickView.setOnClickListener(null);
    chineseWestrnSalesClickView = null;
    zongheimageviewClickView.setOnClickListener(null);
    zongheimageviewClickView = null;
    salesLayoutClickView.setOnClickListener(null);
    salesLayoutClickView = null;
    salesIamgeviewClickView.setOnClickListener(null);
    salesIamgeviewClickView = null;
  }
}
