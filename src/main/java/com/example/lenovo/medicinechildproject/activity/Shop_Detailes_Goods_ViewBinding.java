/*
 * Connects Shop_Detailes_Goods's annotated fields to the views in its layout. Two back views get
 * click listeners that call onViewClicked, and fifteen other views are only looked up, cast and
 * stored. Each view is found under the source root, and a missing id or a wrong type throws at
 * bind time. unbind clears all seventeen fields and both listeners, and a second call throws
 * IllegalStateException. ButterKnife.bind creates this object in onCreate, and onDestroy calls
 * unbind.
 */
package com.example.lenovo.medicinechildproject.activity;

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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class Shop_Detailes_Goods_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private Shop_Detailes_Goods target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View backClick;
    private View layoutBackClick;

    @UiThread
    public Shop_Detailes_Goods_ViewBinding(Shop_Detailes_Goods target) {
        // Searches from the window's decor view, so ids anywhere in the activity's window are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Shop_Detailes_Goods_ViewBinding(final Shop_Detailes_Goods target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the click method, and it appears in the
        // exception if the id is missing.
        view = Utils.findRequiredView(source, R.id.search_page_back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.search_page_back, "field 'back'", ImageView.class);
        backClick = view;
        // The debouncing listener drops clicks that arrive before the previous click has been
        // handled, so finish is not triggered twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_you_find_back, "field 'layout_back' and method 'onViewClicked'");
        // castView throws if the view with this id is not an AutoLinearLayout, which keeps the
        // field's declared type true.
        target.layout_back = Utils.castView(view, R.id.help_you_find_back, "field 'layout_back'", AutoLinearLayout.class);
        layoutBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views have no click handler, so a single lookup-and-cast call is enough
        // for each.
        target.name = Utils.findRequiredViewAsType(source, R.id.help_you_find_name, "field 'name'", TextView.class);
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.shop_goods_imageview, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.shopGoodsName = Utils.findRequiredViewAsType(source, R.id.shop_goods_name, "field 'shopGoodsName'", TextView.class);
        target.describe = Utils.findRequiredViewAsType(source, R.id.shop_goods_describe, "field 'describe'", TextView.class);
        target.shopGoodsCheckStory = Utils.findRequiredViewAsType(source, R.id.shop_goods_check_story, "field 'shopGoodsCheckStory'", TextView.class);
        target.shopGoodsStartTime = Utils.findRequiredViewAsType(source, R.id.shop_goods_startTime, "field 'shopGoodsStartTime'", TextView.class);
        target.shopGoodsLocation = Utils.findRequiredViewAsType(source, R.id.shop_goods_location, "field 'shopGoodsLocation'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.shop_goods_phone, "field 'phone'", TextView.class);
        target.shopGoodsExpress = Utils.findRequiredViewAsType(source, R.id.shop_goods_express, "field 'shopGoodsExpress'", TextView.class);
        target.shopGoodsReport = Utils.findRequiredViewAsType(source, R.id.shop_goods_report, "field 'shopGoodsReport'", TextView.class);
        target.aptitude = Utils.findRequiredViewAsType(source, R.id.shop_goods_aptitude_recycleview, "field 'aptitude'", RecyclerView.class);
        target.shopGoodsSalf = Utils.findRequiredViewAsType(source, R.id.shop_goods_salf, "field 'shopGoodsSalf'", TextView.class);
        target.shopGoodsFavourablePic = Utils.findRequiredViewAsType(source, R.id.shop_goods_favourable_pic, "field 'shopGoodsFavourablePic'", ImageView.class);
        target.shopGoodsOnlinePay = Utils.findRequiredViewAsType(source, R.id.shop_goods_online_pay, "field 'shopGoodsOnlinePay'", ImageView.class);
        target.full_RV = Utils.findRequiredViewAsType(source, R.id.shop_full_rv, "field 'full_RV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Shop_Detailes_Goods target = this.target;
        // target is read into a local before this.target is cleared, so the activity's fields can
        // still be reset below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views once it is destroyed.
        target.back = null;
        target.layout_back = null;
        target.name = null;
        target.simpleDraweeView = null;
        target.shopGoodsName = null;
        target.describe = null;
        target.shopGoodsCheckStory = null;
        target.shopGoodsStartTime = null;
        target.shopGoodsLocation = null;
        target.phone = null;
        target.shopGoodsExpress = null;
        target.shopGoodsReport = null;
        target.aptitude = null;
        target.shopGoodsSalf = null;
        target.shopGoodsFavourablePic = null;
        target.shopGoodsOnlinePay = null;
        target.full_RV = null;

        // The listeners capture the activity, so removing them breaks the link from the views back
        // to it.
        backClick.setOnClickListener(null);
        backClick = null;
        layoutBackClick.setOnClickListener(null);
        layoutBackClick = null;
    }
}
