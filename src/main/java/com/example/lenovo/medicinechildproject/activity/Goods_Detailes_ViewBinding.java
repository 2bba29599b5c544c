/*
 * Looks up the views of a Goods_Detailes screen by resource id, stores them in that object's
 * fields, and wires click handling; a later call to unbind releases them. The constructor walks a
 * fixed list of ids under a source view, which defaults to the window's decor view. Twelve of the
 * views also get a debouncing click listener that forwards to target.onViewClicked, and the
 * binding keeps its own reference to each of those views so it can detach the listener later. The
 * binding must be built on the UI thread after the layout is set, and unbind may run only once,
 * because a second call throws IllegalStateException.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.flowlayout.AutoFlowLayout;
import com.example.lenovo.medicinechildproject.view.CircleTextView;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

/**
 * Holds the bound target only between construction and unbind, so the null check in unbind tells
 * whether the bindings were already cleared.
 */
public class Goods_Detailes_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; while it is non-null the target's
   * view fields are populated.
   */
  private Goods_Detailes target;

  /**
   * This field and the eleven like it below hold the clickable views, so unbind can remove their
   * listeners without looking the views up again; each is assigned once in the constructor and
   * nulled in unbind.
   */
  private View view2131624359;

  private View view2131624375;

  private View view2131624383;

  private View view2131624361;

  private View view2131624367;

  private View view2131624370;

  private View view2131624373;

  private View view2131624371;

  private View view2131624393;

  private View view2131624390;

  private View view2131624386;

  private View view2131624388;

  /**
   * Convenience form for an activity whose content view is already set: it searches the whole
   * window by passing the decor view as the source.
   */
  @UiThread
  public Goods_Detailes_ViewBinding(Goods_Detailes target) {
    // Calling getWindow().getDecorView() before setContentView would give a tree without these
    // ids, so every required lookup below would fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so that the anonymous click listeners can capture it; each listener
   * therefore keeps the target reachable until unbind detaches it.
   */
  @UiThread
  public Goods_Detailes_ViewBinding(final Goods_Detailes target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view: it is found untyped first, then cast into the
    // target field, then saved into its own binding field.
    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted field description if the
    // id is missing from the source tree, and throws if the view is not of the given class, so a
    // layout change fails at bind time rather than with a later null field.
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsDescribe = Utils.findRequiredViewAsType(source, R.id.goods_describe, "field 'goodsDescribe'", TextView.class);
    target.shop_logo = Utils.findRequiredViewAsType(source, R.id.goods_format_simpleDraweeView, "field 'shop_logo'", SimpleDraweeView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.goods_format_name, "field 'shop_name'", TextView.class);
    target.shop_goods_num = Utils.findRequiredViewAsType(source, R.id.goods_foamat_totalNum, "field 'shop_goods_num'", TextView.class);
    target.shop_fans = Utils.findRequiredViewAsType(source, R.id.goods_foamat_fansNum, "field 'shop_fans'", TextView.class);
    target.goodsFormatEnter = Utils.findRequiredViewAsType(source, R.id.goods_format_enter, "field 'goodsFormatEnter'", ImageView.class);
    target.goodsFoamatTotal = Utils.findRequiredViewAsType(source, R.id.goods_foamat_total, "field 'goodsFoamatTotal'", RelativeLayout.class);
    target.enter_shop = Utils.findRequiredViewAsType(source, R.id.goods_enter_shop, "field 'enter_shop'", TextView.class);
    target.serve_recycle = Utils.findRequiredViewAsType(source, R.id.goods_foamat_service_recycleview, "field 'serve_recycle'", RecyclerView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.goods_foamat_comment_num, "field 'comment_num'", TextView.class);
    target.goods_perfect = Utils.findRequiredViewAsType(source, R.id.goods_foamat_prefect, "field 'goods_perfect'", TextView.class);
    target.comment_recyc = Utils.findRequiredViewAsType(source, R.id.goods_foamat_comment_listview, "field 'comment_recyc'", RecyclerView.class);
    // Views that also take a click are found and cast in two steps so that the untyped View can be
    // kept in a binding field for unbind. The description names both the field and onViewClicked,
    // so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.goods_foamat_all_comment, "field 'evaluate_All' and method 'onViewClicked'");
    target.evaluate_All = Utils.castView(view, R.id.goods_foamat_all_comment, "field 'evaluate_All'", TextView.class);
    view2131624359 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous click has
    // been released on the main thread's next message, so a fast double tap reaches onViewClicked
    // only once. All twelve listeners forward the tapped view, so onViewClicked must tell them
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.productWeb = Utils.findRequiredViewAsType(source, R.id.product_web, "field 'productWeb'", WebView.class);
    // The type is written out in full because android.webkit.WebView is imported for productWeb.
    // The two web views bound here come from different classes, and the cast fails unless the
    // layout declares the matching class for product_detailes_web.
    target.productDetailesWeb = Utils.findRequiredViewAsType(source, R.id.product_detailes_web, "field 'productDetailesWeb'", com.tencent.smtt.sdk.WebView.class);
    view = Utils.findRequiredView(source, R.id.goods_foamat_guidance, "field 'guide_teacher' and method 'onViewClicked'");
    target.guide_teacher = Utils.castView(view, R.id.goods_foamat_guidance, "field 'guide_teacher'", LinearLayout.class);
    view2131624375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shopcar_imageview = Utils.findRequiredViewAsType(source, R.id.goods_foamat_shopcard_pic, "field 'shopcar_imageview'", ImageView.class);
    target.shopCar_num = Utils.findRequiredViewAsType(source, R.id.goods_foamat_messageNum, "field 'shopCar_num'", CircleTextView.class);
    // The cart container becomes clickable, while its image and count badge (bound just above) are
    // bound only as fields; a tap on those children reaches this listener only if they do not
    // consume it themselves.
    view = Utils.findRequiredView(source, R.id.goods_foamat_shopcar, "field 'goodsFoamatShopcar' and method 'onViewClicked'");
    target.goodsFoamatShopcar = Utils.castView(view, R.id.goods_foamat_shopcar, "field 'goodsFoamatShopcar'", LinearLayout.class);
    view2131624383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The click target for adding to the cart is kept in add_shopcarAnimaoor. The target class
    // presumably also uses that field as an animation anchor, but only the binding of the field
    // and the click forwarding are shown here.
    view = Utils.findRequiredView(source, R.id.goods_foamat_add_shopcar, "field 'add_shopcarAnimaoor' and method 'onViewClicked'");
    target.add_shopcarAnimaoor = Utils.castView(view, R.id.goods_foamat_add_shopcar, "field 'add_shopcarAnimaoor'", LinearLayout.class);
    view2131624361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodes_back, "field 'goodesBack' and method 'onViewClicked'");
    target.goodesBack = Utils.castView(view, R.id.goodes_back, "field 'goodesBack'", ImageView.class);
    view2131624373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodes_collect, "field 'goodesCollect' and method 'onViewClicked'");
    target.goodesCollect = Utils.castView(view, R.id.goodes_collect, "field 'goodesCollect'", ImageView.class);
    view2131624370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodes_zhuanfa, "field 'goods_share' and method 'onViewClicked'");
    target.goods_share = Utils.castView(view, R.id.goodes_zhuanfa, "field 'goods_share'", ImageView.class);
    view2131624371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodes_more, "field 'goodesMore' and method 'onViewClicked'");
    target.goodesMore = Utils.castView(view, R.id.goodes_more, "field 'goodesMore'", ImageView.class);
    // goodes_more is stored in view2131624367. The binding field names do not follow the order of
    // the bindings, so pair them by the assignment line and not by position.
    view2131624367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are bound as fields only, with no listener, so they need no
    // binding-side reference and unbind just nulls them in the target.
    target.video = Utils.findRequiredViewAsType(source, R.id.goods_foamat_vodeo, "field 'video'", ImageView.class);
    target.shop_total = Utils.findRequiredViewAsType(source, R.id.goods_foamat_total_shop, "field 'shop_total'", LinearLayout.class);
    target.head_total_layout = Utils.findRequiredViewAsType(source, R.id.goods_foamat_headLayout, "field 'head_total_layout'", RelativeLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.goods_foamat_price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yaopin_image, "field 'yaopinImage' and method 'onViewClicked'");
    target.yaopinImage = Utils.castView(view, R.id.yaopin_image, "field 'yaopinImage'", ImageView.class);
    view2131624390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_pic_image, "field 'productPicImage' and method 'onViewClicked'");
    target.productPicImage = Utils.castView(view, R.id.product_pic_image, "field 'productPicImage'", ImageView.class);
    view2131624393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chanpin_relative, "field 'chanpinRelative' and method 'onViewClicked'");
    target.chanpinRelative = Utils.castView(view, R.id.chanpin_relative, "field 'chanpinRelative'", RelativeLayout.class);
    view2131624386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chanpin_detalies_relative, "field 'chanpinDetaliesRelative' and method 'onViewClicked'");
    target.chanpinDetaliesRelative = Utils.castView(view, R.id.chanpin_detalies_relative, "field 'chanpinDetaliesRelative'", RelativeLayout.class);
    view2131624388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stance = Utils.findRequiredViewAsType(source, R.id.goods_detailes_stance, "field 'stance'", LinearLayout.class);
    target.line_commend = Utils.findRequiredViewAsType(source, R.id.line_commend, "field 'line_commend'", TextView.class);
    target.shop_line = Utils.findRequiredViewAsType(source, R.id.shopline, "field 'shop_line'", TextView.class);
    target.goodesNum_layout = Utils.findRequiredViewAsType(source, R.id.goodesNum_layout, "field 'goodesNum_layout'", RelativeLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.goods_detailes_flowlayout, "field 'flowLayout'", AutoFlowLayout.class);
    // ListenNestScrollView and AutoFlowLayout are custom classes from this project; the cast
    // checks that the layout really declares those classes and not a plain framework view.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ListenNestScrollView.class);
    target.toorbar = Utils.findRequiredViewAsType(source, R.id.toorbar, "field 'toorbar'", Toolbar.class);
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.goods_detailes_bottom, "field 'bottomlayout'", LinearLayout.class);
    target.size_total_layout = Utils.findRequiredViewAsType(source, R.id.shop_size_total, "field 'size_total_layout'", LinearLayout.class);
    target.paramers = Utils.findRequiredViewAsType(source, R.id.goods_detailes_paramers, "field 'paramers'", TextView.class);
    target.total_layout = Utils.findRequiredViewAsType(source, R.id.goods_detailes_total_layout, "field 'total_layout'", RelativeLayout.class);
    target.goodsTitleLayout = Utils.findRequiredViewAsType(source, R.id.goods_title_layout, "field 'goodsTitleLayout'", FrameLayout.class);
    target.seat_layout = Utils.findRequiredViewAsType(source, R.id.goods_detailes_seat, "field 'seat_layout'", ImageView.class);
    // gradientview is taken as a plain View without a cast, so any view class in the layout under
    // this id satisfies the binding.
    target.gradientview = Utils.findRequiredView(source, R.id.goods_detailes_title_view, "field 'gradientview'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'banner'", Banner.class);
    // The video player view is bound like any other required view; a layout variant lacking jzStd
    // makes construction throw here, and the fields assigned before this point stay set on the
    // target.
    target.mJzvdStd = Utils.findRequiredViewAsType(source, R.id.jzStd, "field 'mJzvdStd'", JzvdStd.class);
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.final_comment_layout, "field 'comment_layout'", LinearLayout.class);
    target.jifen_tv = Utils.findRequiredViewAsType(source, R.id.jifen_tv, "field 'jifen_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is cleared before any work, so a second
    // unbind, or one that runs after a failure partway through, finds null and throws instead of
    // clearing twice.
    Goods_Detailes target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the view tree be collected even if the target outlives its views,
    // and any later access to these fields in the target fails fast with a NullPointerException.
    target.goodsName = null;
    target.goodsDescribe = null;
    target.shop_logo = null;
    target.shop_name = null;
    target.shop_goods_num = null;
    target.shop_fans = null;
    target.goodsFormatEnter = null;
    target.goodsFoamatTotal = null;
    target.enter_shop = null;
    target.serve_recycle = null;
    target.comment_num = null;
    target.goods_perfect = null;
    target.comment_recyc = null;
    target.evaluate_All = null;
    target.productWeb = null;
    target.productDetailesWeb = null;
    target.guide_teacher = null;
    target.shopcar_imageview = null;
    target.shopCar_num = null;
    target.goodsFoamatShopcar = null;
    target.add_shopcarAnimaoor = null;
    target.goodesBack = null;
    target.goodesCollect = null;
    target.goods_share = null;
    target.goodesMore = null;
    target.video = null;
    target.shop_total = null;
    target.head_total_layout = null;
    target.price = null;
    target.yaopinImage = null;
    target.productPicImage = null;
    target.chanpinRelative = null;
    target.chanpinDetaliesRelative = null;
    target.stance = null;
    target.line_commend = null;
    target.shop_line = null;
    target.goodesNum_layout = null;
    target.flowLayout = null;
    target.scrollView = null;
    target.toorbar = null;
    target.bottomlayout = null;
    target.size_total_layout = null;
    target.paramers = null;
    target.total_layout = null;
    target.goodsTitleLayout = null;
    target.seat_layout = null;
    target.gradientview = null;
    target.banner = null;
    target.mJzvdStd = null;
    target.comment_layout = null;
    target.jifen_tv = null;

    // Clearing each listener drops the anonymous instance that captures the target, so the views
    // no longer keep the target reachable. Each reference is then nulled so the binding itself
    // holds no views; the twelve pairs match, one for one, the twelve listeners set in the
    // constructor.
    view2131624359.setOnClickListener(null);
    view2131624359 = null;
    view2131624375.setOnClickListener(null);
    view2131624375 = null;
    view2131624383.setOnClickListener(null);
    view2131624383 = null;
    view2131624361.setOnClickListener(null);
    view2131624361 = null;
    view2131624373.setOnClickListener(null);
    view2131624373 = null;
    view2131624370.setOnClickListener(null);
    view2131624370 = null;
    view2131624371.setOnClickListener(null);
    view2131624371 = null;
    view2131624367.setOnClickListener(null);
    view2131624367 = null;
    view2131624390.setOnClickListener(null);
    view2131624390 = null;
    view2131624393.setOnClickListener(null);
    view2131624393 = null;
    view2131624386.setOnClickListener(null);
    view2131624386 = null;
    view2131624388.setOnClickListener(null);
    view2131624388 = null;
  }
}
