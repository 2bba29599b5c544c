/*
 * Binds product search results into one of two row layouts chosen by the type passed at
 * construction. Type 1 fills a list row whose image is set through Fresco, type 2 fills a card
 * whose image is loaded through GlideUtils, and any other type leaves rows unbound. Both branches
 * show the name, the sale price, the struck-through market price, monthly sales and a play icon
 * when the item has a video. Both open Goods_Detailes with the item id and the shop id given to
 * the constructor.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.ConcreteSearchBean;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ShopSearchConcertAdapter extends BaseQuickAdapter<ConcreteSearchBean.DataBean,BaseViewHolder> {


    /**
     * Layout selector fixed for the adapter's life. It must match the layoutResId passed to super,
     * because each branch looks up only the view ids of its own layout.
     */
    private int viewType;
    private Context mContext;
    /**
     * Passed unchanged as the "shopid" extra on every detail launch from either branch.
     */
    private int shopId;

    public ShopSearchConcertAdapter(Context context, int type, int layoutResId, @Nullable List<ConcreteSearchBean.DataBean> data,int shopId) {
        super(layoutResId, data);
        mContext=context;
        viewType=type;
        this.shopId=shopId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConcreteSearchBean.DataBean item) {
        if (viewType==1){
            ((TextView)helper.getView(R.id.chinest_westrn_whiteLines)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.chinest_bottom_whiteLines)).setVisibility(View.GONE);
            // A null or empty picture path clears the image with a null Uri, so a recycled row
            // doesn't keep the previous product's picture.
            if (ObjectUtils.isNotEmpty(item.getPro_pic())){
                ((SimpleDraweeView)helper.getView(R.id.chinese_westrn_pic)).setImageURI(Uri.parse(item.getPro_pic()));
            } else {
                ((SimpleDraweeView)helper.getView(R.id.chinese_westrn_pic)).setImageURI((Uri) null);
            }
            /**
             * 商品名称
             */
            helper.setText(R.id.chinese_westrn_describe,item.getPro_name());
            /**
             * 销售价格
             */
            helper.setText(R.id.chinese_westrn_salePrice,"¥"+String.valueOf(item.getPro_price_sale()));
            /**
             * 原价
             */
            helper.setText(R.id.chinese_westrn_formerPrice,"¥"+String.valueOf(item.getPro_price_market()));
            /**
             * 删除线
             */
            ((TextView) helper.getView(R.id.chinese_westrn_formerPrice)).getPaint().setFlags(((TextView) helper.getView(R.id.chinese_westrn_formerPrice)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            /**
             * 月成交量
             */
            helper.setText(R.id.chinese_westrn_textone,"月成交:  ");
            // Monthly sales sit between two fixed labels, so an item with 12 sales reads "月成交:  "
            // then "12" then "笔".
            helper.setText(R.id.chinese_westrn_salesNum, String.valueOf(item.getInt_sale_month()));
            helper.setText(R.id.chinese_westrn_texttwo,"笔");

            /**
             * 视频
             */
            if (ObjectUtils.isNotEmpty(item.getPro_vod())){
                // Visibility follows whether pro_vod is non-empty, and both branches set it, so a
                // recycled row never carries the icon over.
                helper.getView(R.id.chinese_westrn_bofang_imageview).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.chinese_westrn_bofang_imageview).setVisibility(View.GONE);
            }

            // The listener captures this row's item, so a tap launches the item most recently
            // bound to the row.
            helper.getView(R.id.goods_serch_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext,Goods_Detailes.class);
                    intent.putExtra("goodsId",item.get_id());
                    intent.putExtra("shopid",shopId);
                    mContext.startActivity(intent);
                }
            });

        }else if (viewType==2){
            // The card layout loads its image through GlideUtils with the context, instead of
            // calling setImageURI as type 1 does.
            GlideUtils.getInstance().shop(item.getPro_pic(), (ImageView) helper.getView(R.id.shouye_guesslike_imageview),mContext);
            helper.setText(R.id.shouye_guesslike_name,item.getPro_name());
            helper.setText(R.id.shouye_guesslike_sales_price,"¥"+String.valueOf(item.getPro_price_sale()));
            // Prices are joined after "¥" through String.valueOf, so a sale price of 9.9 shows
            // "¥9.9"; the market price is then struck through by OR-ing the flag into the existing
            // paint flags.
            helper.setText(R.id.shouye_guesslike_former_price,"¥"+String.valueOf(item.getPro_price_market()));
            ((TextView)helper.getView(R.id.shouye_guesslike_former_price)).getPaint().setFlags(((TextView)helper.getView(R.id.shouye_guesslike_former_price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.shouye_guesslike_textone,"月成交:  ");
            helper.setText(R.id.shouye_guesslike_num, String.valueOf(item.getInt_sale_month()));
            helper.setText(R.id.shouye_guesslike_texttwo,"笔");

            if (ObjectUtils.isNotEmpty(item.getPro_vod())){
                ((ImageView)helper.getView(R.id.chinese_westrn_bofang_imageview)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView)helper.getView(R.id.chinese_westrn_bofang_imageview)).setVisibility(View.GONE);
            }

            // Same launch as the type 1 branch, attached to the card's outer layout.
            helper.getView(R.id.concert_total_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext,Goods_Detailes.class);
                    intent.putExtra("goodsId",item.get_id());
                    intent.putExtra("shopid",shopId);
                    mContext.startActivity(intent);
                }
            });

        }

    }
}
