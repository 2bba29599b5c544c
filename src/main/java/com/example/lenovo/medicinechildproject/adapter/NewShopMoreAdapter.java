/*
 * Binds ShopList_Bean.DataBean shops into rows, and each row also holds a nested list of promotion
 * chips. Each bind sets a tap listener that opens ShopDetailes_New with the shop id under shopId.
 * It then fills the logo, name, rating, monthly sales, minimum order, delivery fee, time and
 * distance. The optional shop-type, selling-point and purchase-record views are shown or hidden
 * per item. The nested list gets one spacing decoration and a new ShopMore_FullAdapter on each
 * bind that has promotions. For a shop with no promotions the nested list's adapter is cleared.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.bean.ShopList_Bean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NewShopMoreAdapter extends BaseQuickAdapter<ShopList_Bean.DataBean,BaseViewHolder> {
    public NewShopMoreAdapter(@LayoutRes int layoutResId, @Nullable List<ShopList_Bean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final  ShopList_Bean.DataBean item) {

        LinearLayout linearLayout= (LinearLayout) helper.getView(R.id.shop_more_total_layout);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ShopDetailes_New.class);
                intent.putExtra("shopId",item.get_id());
                mContext.startActivity(intent);
            }
        });
        // Only the first row has no top padding, and every later row gets 50 pixels above it.
        // setPadding takes raw pixels, so the gap is not scaled by screen density.
        if (helper.getLayoutPosition() == 0) {
            linearLayout.setPadding(0, 0, 0, 0);
        } else {
            linearLayout.setPadding(0, 50, 0, 0);
        }
        SimpleDraweeView shop_pic = (SimpleDraweeView) helper.getView(R.id.area_shop_group_imageview);
        // Uri.parse is called only for a non-empty logo. Otherwise a null URI clears the image.
        if (ObjectUtils.isNotEmpty(item.getShop_logo())) {
            shop_pic.setImageURI(Uri.parse(item.getShop_logo()));
        } else {
            shop_pic.setImageURI((Uri) null);
        }
        helper.setText(R.id.area_shop_group_name, item.getShop_name());
        //区域评分
        helper.setText(R.id.area_shop_group_score, String.valueOf(item.getShop_grade() + "分"));
        //月成交量
        helper.setText(R.id.area_shop_group_num, "月" + "售" +  String.valueOf("" + item.getInt_MonthlySalesVolume()));
        // Minimum order and delivery fee each get a label and ¥. For example, 20 and 5 show as 起送
        // ¥20 and 配送 ¥5.
        helper.setText(R.id.area_shop_group_startPrice, "起送" + " ¥" + String.valueOf(item.getSet_lowPrice()));
        helper.setText(R.id.area_shop_group_weigthMoney, "配送" + " ¥" + String.valueOf(item.getSet_express()));
        //是否自配
        TextView shop_dispathType = (TextView) helper.getView(R.id.shouye_shop_dispathType);
        // The shop-type tag is visible only when the type is non-empty. Otherwise it is gone, so a
        // reused row does not show the previous shop's tag.
        if (ObjectUtils.isNotEmpty(item.getShop_type())) {
            shop_dispathType.setVisibility(View.VISIBLE);
            helper.setText(R.id.shouye_shop_dispathType, item.getShop_type());
        }else{
            shop_dispathType.setVisibility(View.GONE);
        }
        helper.setText(R.id.area_shop_group_minute, item.getTime());
        helper.setText(R.id.area_shop_group_distance, item.getDistance());
        TextView shop_Taone = (TextView) helper.getView(R.id.area_shop_group_tagone);
        // The selling-point tag follows the same rule: it is visible with its text only when
        // non-empty.
        if (ObjectUtils.isNotEmpty(item.getShop_sellingPoint())) {
            shop_Taone.setVisibility(View.VISIBLE);
            helper.setText(R.id.area_shop_group_tagone, item.getShop_sellingPoint());
        }else{
            shop_Taone.setVisibility(View.GONE);
        }
        TextView shop_line = (TextView) helper.getView(R.id.shop_group_line);
        RecyclerView shoplist_rv = (RecyclerView) helper.getView(R.id.shoplist_rv);
        // A reused row's nested RecyclerView keeps decorations from earlier binds. Without this
        // check, each bind would add another 5-by-5 spacing and the gaps would grow.
        if (shoplist_rv.getItemDecorationCount() < 1) {
            shoplist_rv.addItemDecoration(new SpacingItemDecoration(5, 5));
        }
        if (ObjectUtils.isNotEmpty(item.getActive())) {
            // The chips flow horizontally and wrap to new lines. A new layout manager and adapter
            // are built for the row's current promotions on every bind.
            ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext).setOrientation(ChipsLayoutManager.HORIZONTAL).build();
            shoplist_rv.setLayoutManager(chipsLayoutManager);
            //创建适配器，装载数据
            ShopMore_FullAdapter fullAdapter = new ShopMore_FullAdapter(R.layout.full_item, item.getActive());
            //绑定适配器
            shoplist_rv.setAdapter(fullAdapter);
        } else {
            // Clearing the adapter removes chips left from whichever shop the reused row showed
            // before.
            shoplist_rv.setAdapter(null);
        }
        //购买记录
        TextView buyshop = (TextView) helper.getView(R.id.shouye_shop_buyshop);
        // Only an exact empty string hides the record. Any other value, null included, leaves the
        // view visible and writes that value into it.
        if (ObjectUtils.equals(item.getRecord(), "")) {
            buyshop.setVisibility(View.GONE);
        } else {
            buyshop.setVisibility(View.VISIBLE);
            helper.setText(R.id.shouye_shop_buyshop, item.getRecord());
        }




    }
}
