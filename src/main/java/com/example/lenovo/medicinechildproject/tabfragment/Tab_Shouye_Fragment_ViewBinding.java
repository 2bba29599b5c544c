/*
 * Binds the home-tab fragment's views for ButterKnife. The constructor looks up each required view
 * in the inflated layout, casts it and stores it in a field of the target fragment. For eleven of
 * those views it also installs a debounced click listener that forwards to the fragment's single
 * onViewClicked handler. Each clickable view is also kept in a field here so unbind can detach its
 * listener later. unbind may run only once: it clears all twenty-five fragment fields and the
 * eleven listeners, and after that the fragment's view fields are null.
 */
package com.example.lenovo.medicinechildproject.tabfragment;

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
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.view.NoticeView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class Tab_Shouye_Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private Tab_Shouye_Fragment target;

  /**
   * This and the ten fields below keep each view that got a click listener, so unbind can remove
   * that listener. Only the constructor and unbind use them.
   */
  private View view2131297080;

  private View view2131297754;

  private View view2131297067;

  private View view2131297065;

  private View view2131296629;

  private View view2131297403;

  private View view2131297217;

  private View view2131297071;

  private View view2131297069;

  private View view2131296631;

  private View view2131297073;

  /**
   * Must run on the main thread with source already inflated. Every lookup is required, so if the
   * layout lacks any of these ids, or holds a view of another type, the lookup throws and binding
   * stops part way.
   */
  @UiThread
  public Tab_Shouye_Fragment_ViewBinding(final Tab_Shouye_Fragment target, View source) {
    this.target = target;

    // Scratch variable that is reused: each clickable view is first found as a plain View, then
    // cast for the fragment field, then registered.
    View view;
    // Plain bindings like this one only set the field. The description string ends up in the
    // exception message if the id is not found.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycleviewOne = Utils.findRequiredViewAsType(source, R.id.recycleview_one, "field 'recycleviewOne'", RecyclerView.class);
    target.recyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.shouye_hotAssemble_recycleview, "field 'recyclerViewTwo'", RecyclerView.class);
    target.recyclerView_hotraking = Utils.findRequiredViewAsType(source, R.id.shouye_hotRaking, "field 'recyclerView_hotraking'", RecyclerView.class);
    target.recyclerView_choice = Utils.findRequiredViewAsType(source, R.id.shouye_choice_recycleview, "field 'recyclerView_choice'", RecyclerView.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.shouye_noticeView, "field 'noticeView'", NoticeView.class);
    target.shop_recycleview = Utils.findRequiredViewAsType(source, R.id.shouye_explandListview, "field 'shop_recycleview'", RecyclerView.class);
    // The description names both the field and onViewClicked because this view serves both. The
    // same pattern repeats for the ten other clickable views below.
    view = Utils.findRequiredView(source, R.id.shouye_shopNum, "field 'shouyeShopNum' and method 'onViewClicked'");
    target.shouyeShopNum = Utils.castView(view, R.id.shouye_shopNum, "field 'shouyeShopNum'", TextView.class);
    // Kept here because unbind nulls the fragment's field before it detaches listeners, so the
    // fragment field cannot be used to reach this view at that point.
    view2131297080 = view;
    // The debouncing listener ignores a click that comes right after an accepted one, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view itself, which is the only thing that tells the
        // eleven sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_zonghe_paixu, "field 'zhonghe_textview' and method 'onViewClicked'");
    target.zhonghe_textview = Utils.castView(view, R.id.shouye_zonghe_paixu, "field 'zhonghe_textview'", TextView.class);
    view2131297754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_zonghe_imageview, "field 'zonghe_imageview' and method 'onViewClicked'");
    target.zonghe_imageview = Utils.castView(view, R.id.shouye_zonghe_imageview, "field 'zonghe_imageview'", ImageView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_paixu_layout, "field 'shouyePaixuLayout' and method 'onViewClicked'");
    target.shouyePaixuLayout = Utils.castView(view, R.id.shouye_paixu_layout, "field 'shouyePaixuLayout'", AutoLinearLayout.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales, "field 'shouyeSales' and method 'onViewClicked'");
    target.shouyeSales = Utils.castView(view, R.id.shouye_sales, "field 'shouyeSales'", TextView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_distance, "field 'shouyeDistance' and method 'onViewClicked'");
    target.shouyeDistance = Utils.castView(view, R.id.shouye_distance, "field 'shouyeDistance'", TextView.class);
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_recommend, "field 'shouyeRecommend' and method 'onViewClicked'");
    target.shouyeRecommend = Utils.castView(view, R.id.shouye_recommend, "field 'shouyeRecommend'", TextView.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This image is bound without a listener, unlike the sort and sales views around it.
    target.shouyeChoiceImage = Utils.findRequiredViewAsType(source, R.id.shouye_choice_image, "field 'shouyeChoiceImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shouye_sales_layout, "field 'shouyeSalesLayout' and method 'onViewClicked'");
    target.shouyeSalesLayout = Utils.castView(view, R.id.shouye_sales_layout, "field 'shouyeSalesLayout'", AutoLinearLayout.class);
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_sales_imageview, "field 'sales_imageview' and method 'onViewClicked'");
    target.sales_imageview = Utils.castView(view, R.id.shouye_sales_imageview, "field 'sales_imageview'", ImageView.class);
    view2131297069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_choice, "field 'jingxuan_layout' and method 'onViewClicked'");
    target.jingxuan_layout = Utils.castView(view, R.id.shouye_choice, "field 'jingxuan_layout'", AutoRelativeLayout.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.juhuasuan_pic = Utils.findRequiredViewAsType(source, R.id.shouye_juhuasuan_imageview, "field 'juhuasuan_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shouye_assemble, "field 'assemble_tv' and method 'onViewClicked'");
    target.assemble_tv = Utils.castView(view, R.id.shouye_assemble, "field 'assemble_tv'", TextView.class);
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last five views are bound without listeners, so unbind has no stored view to clear for
    // them.
    target.area_shop_layout = Utils.findRequiredViewAsType(source, R.id.shouye_layout_area_layout, "field 'area_shop_layout'", AutoRelativeLayout.class);
    target.sort_layout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sort_layout'", AutoLinearLayout.class);
    target.noshop_rv = Utils.findRequiredViewAsType(source, R.id.shouye_noshop_rv, "field 'noshop_rv'", RecyclerView.class);
    target.guessLike_layout = Utils.findRequiredViewAsType(source, R.id.shouye_guesslike_layout, "field 'guessLike_layout'", LinearLayout.class);
    target.indexHeadview = Utils.findRequiredViewAsType(source, R.id.index_headview, "field 'indexHeadview'", JDHeaderView.class);
  }

  /**
   * CallSuper: a subclass that overrides unbind must call this version so the fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    Tab_Shouye_Fragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so from here on every further unbind call fails at the check
    // above.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree. Any fragment
    // code that runs after this must expect these fields to be null.
    target.banner = null;
    target.recycleviewOne = null;
    target.recyclerViewTwo = null;
    target.recyclerView_hotraking = null;
    target.recyclerView_choice = null;
    target.noticeView = null;
    target.shop_recycleview = null;
    target.shouyeShopNum = null;
    target.zhonghe_textview = null;
    target.zonghe_imageview = null;
    target.shouyePaixuLayout = null;
    target.shouyeSales = null;
    target.shouyeDistance = null;
    target.shouyeRecommend = null;
    target.shouyeChoiceImage = null;
    target.shouyeSalesLayout = null;
    target.sales_imageview = null;
    target.jingxuan_layout = null;
    target.juhuasuan_pic = null;
    target.assemble_tv = null;
    target.area_shop_layout = null;
    target.sort_layout = null;
    target.noshop_rv = null;
    target.guessLike_layout = null;
    target.indexHeadview = null;

    // Detaching each listener removes the anonymous class that holds the fragment. The stored view
    // is then dropped.
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297754.setOnClickListener(null);
    view2131297754 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
  }
}
