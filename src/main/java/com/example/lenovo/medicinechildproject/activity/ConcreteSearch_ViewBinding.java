/*
 * Binds the search activity's views by id from a root view and sends taps on six of them to its
 * onViewClicked. The constructor fills the activity's fields and keeps each clickable view. unbind
 * clears those fields and detaches the listeners. unbind may run only once per binding, and a
 * second call throws.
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
import com.zhy.autolayout.AutoLinearLayout;

public class ConcreteSearch_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private ConcreteSearch target;

  /**
   * One field per clickable view, kept only so that unbind can remove its listener.
   */
  private View view2131297362;

  private View view2131296870;

  private View view2131296598;

  private View view2131296609;

  private View view2131296602;

  private View view2131296605;

  @UiThread
  public ConcreteSearch_ViewBinding(ConcreteSearch target) {
    // Uses the window's decor view as the root, so it must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConcreteSearch_ViewBinding(final ConcreteSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and the method when the id is missing
    // from the layout. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.search_page_back, "field 'searchPageBack' and method 'onViewClicked'");
    target.searchPageBack = Utils.castView(view, R.id.search_page_back, "field 'searchPageBack'", ImageView.class);
    view2131297362 = view;
    // DebouncingOnClickListener suppresses repeated taps in quick succession, then passes the
    // tapped view to onViewClicked, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'helpYouFindBack' and method 'onViewClicked'");
    target.helpYouFindBack = Utils.castView(view, R.id.help_you_find_back, "field 'helpYouFindBack'", AutoLinearLayout.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are looked up and type-checked in one call and are not kept in
    // this class.
    target.helpYouFindName = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'helpYouFindName'", TextView.class);
    target.helpYouFindRight = Utils.findRequiredViewAsType(source, R.id.help_you_find_right, "field 'helpYouFindRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_textview, "field 'sort_TV' and method 'onViewClicked'");
    target.sort_TV = Utils.castView(view, R.id.chinese_westrn_paixu_textview, "field 'sort_TV'", TextView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_zonghe_Imageview, "field 'sortpic' and method 'onViewClicked'");
    target.sortpic = Utils.castView(view, R.id.chinese_westrn_zonghe_Imageview, "field 'sortpic'", ImageView.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sort_lauout = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_paixu_layout, "field 'sort_lauout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.salespic = Utils.findRequiredViewAsType(source, R.id.shouye_sales_imageview, "field 'salespic'", ImageView.class);
    target.shouyeSalesLayout = Utils.findRequiredViewAsType(source, R.id.shouye_sales_layout, "field 'shouyeSalesLayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'filterImage' and method 'onViewClicked'");
    target.filterImage = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'filterImage'", ImageView.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RV and nodata must both be present in the layout, or binding fails in onCreate before any
    // search request is sent.
    target.RV = Utils.findRequiredViewAsType(source, R.id.shop_concrete_RV, "field 'RV'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.shopsearch_nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcreteSearch target = this.target;
    // This guard turns a second unbind into an error instead of a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.searchPageBack = null;
    target.helpYouFindBack = null;
    target.helpYouFindName = null;
    target.helpYouFindRight = null;
    target.sort_TV = null;
    target.sortpic = null;
    target.sort_lauout = null;
    target.chineseWestrnSales = null;
    target.salespic = null;
    target.shouyeSalesLayout = null;
    target.filterImage = null;
    target.RV = null;
    target.nodata = null;

    // Each kept view has its listener detached so it no longer refers to the activity, then the
    // reference is dropped.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
  }
}
