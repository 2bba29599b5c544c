/*
 * Finds sixteen views under the source view and stores them in fields of the given Nurse, and
 * gives ten of them a click listener that calls Nurse.onViewClicked. The constructor keeps the
 * Nurse and those ten clickable views in its own fields, so that a later unbind() can null the
 * Nurse's view fields and remove the listeners. The Nurse must declare every field written here
 * and an onViewClicked(View) method.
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

/**
 * Binds the views of a Nurse layout to its fields and routes their clicks to one handler;
 * unbind() undoes both, and can run only once per instance.
 */
public class Nurse_ViewBinding implements Unbinder {
  /**
   * The Nurse being bound. It is set to null by the first unbind(), and that null is what makes
   * any later unbind() throw.
   */
  private Nurse target;

  /**
   * The view found at chinese_westrn_select_fillter. This and the nine fields below it hold only
   * the clickable views, and each is kept just so unbind() can detach its listener.
   */
  private View view2131296605;

  private View view2131296856;

  private View view2131296737;

  private View view2131296738;

  private View view2131296598;

  private View view2131296597;

  private View view2131296602;

  private View view2131296609;

  private View view2131297554;

  private View view2131297553;

  /**
   * Must run on the UI thread. A required id that source does not contain, or a view of the wrong
   * type, throws IllegalStateException at once; the quoted description string is used only in that
   * message.
   */
  @UiThread
  public Nurse_ViewBinding(final Nurse target, View source) {
    this.target = target;

    // This one local is reused for each clickable view: it is looked up, cast into the Nurse's
    // field, kept in a binding field, and then given its listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_banner, "field 'banner'", Banner.class);
    target.recyclerView_one = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_recycleview_one, "field 'recyclerView_one'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_scrollview, "field 'scrollView'", ListenNestScrollView.class);
    view = Utils.findRequiredView(source, R.id.chinese_westrn_select_fillter, "field 'fillter' and method 'onViewClicked'");
    target.fillter = Utils.castView(view, R.id.chinese_westrn_select_fillter, "field 'fillter'", ImageView.class);
    view2131296605 = view;
    // Every listener calls the same onViewClicked, so that method has to tell the views apart by
    // v.getId(). The listener captures the final target parameter, not this.target, so it keeps
    // referring to the Nurse even after unbind() clears the field. That is why the listeners have
    // to be removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks only have their field set, and no binding field keeps them.
    target.recyclerView_two = Utils.findRequiredViewAsType(source, R.id.chinese_westrn_select_recycleview, "field 'recyclerView_two'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.guess_like_totio, "field 'layoutTotop' and method 'onViewClicked'");
    target.layoutTotop = Utils.castView(view, R.id.guess_like_totio, "field 'layoutTotop'", ImageView.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_droplayout, "field 'dropDownlayout' and method 'onViewClicked'");
    target.dropDownlayout = Utils.castView(view, R.id.enter_droplayout, "field 'dropDownlayout'", AutoLinearLayout.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dropdownRecycleview = Utils.findRequiredViewAsType(source, R.id.dropdown_recycleview, "field 'dropdownRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enter_toplayout, "field 'dropToplayout' and method 'onViewClicked'");
    target.dropToplayout = Utils.castView(view, R.id.enter_toplayout, "field 'dropToplayout'", AutoLinearLayout.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sort text and the sort layout below each get their own listener, so both reach
    // onViewClicked with different ids.
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview' and method 'onViewClicked'");
    target.paixu_textview = Utils.castView(view, R.id.chinese_westrn_paixu_textview, "field 'paixu_textview'", TextView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_paixu_layout, "field 'paixLayout' and method 'onViewClicked'");
    target.paixLayout = Utils.castView(view, R.id.chinese_westrn_paixu_layout, "field 'paixLayout'", AutoLinearLayout.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_sales, "field 'chineseWestrnSales' and method 'onViewClicked'");
    target.chineseWestrnSales = Utils.castView(view, R.id.chinese_westrn_sales, "field 'chineseWestrnSales'", TextView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview' and method 'onViewClicked'");
    target.zongheimageview = Utils.castView(view, R.id.chinese_westrn_zonghe_Imageview, "field 'zongheimageview'", ImageView.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'sales_layout' and method 'onViewClicked'");
    target.sales_layout = Utils.castView(view, R.id.shouye_sales_layout, "field 'sales_layout'", AutoLinearLayout.class);
    view2131297554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_imageview, "field 'sales_iamgeview' and method 'onViewClicked'");
    target.sales_iamgeview = Utils.castView(view, R.id.shouye_sales_imageview, "field 'sales_iamgeview'", ImageView.class);
    view2131297553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Nurse target = this.target;
    // If target is already null, unbind() has run before. Without this check the listener removal
    // below would hit fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest is undone, so the check above also catches a second call made while
    // this one is still in progress.
    this.target = null;

    // Nulling the fields lets the views be collected while the Nurse object stays alive.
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

    // Each listener holds the Nurse, so removing it keeps a view that outlives the binding from
    // keeping the Nurse reachable.
    view2131296605.setOnClickListener(null);
    // Each binding field is also nulled after its listener is removed, so the binding holds no
    // view once unbind() returns.
    view2131296605 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131297554.setOnClickListener(null);
    view2131297554 = null;
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
  }
}
