/*
 * Binds home-screen product cards in one of two layouts, chosen by the viewType given at
 * construction. Type 1 is a list card with a Fresco picture. Type 2 is a "guess you like" card
 * whose picture loads through GlideUtils. Both show the name, sale price, struck-through market
 * price, monthly sales and a play badge when the product has a video, and both open Goods_Detailes
 * with the product id under "goodsId" when tapped. Any other viewType leaves the row unbound.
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
import com.example.lenovo.medicinechildproject.bean.ShouYe_Chinese_Werst_Entity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class OtherTab_Adapter extends BaseQuickAdapter<ShouYe_Chinese_Werst_Entity.DataBean,BaseViewHolder> {
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime, so every row of one instance takes the same branch. It
     * must match the layout resource given to the constructor, because each branch looks up its
     * own view ids.
     */
    private int viewType;
    public OtherTab_Adapter(Context context,int viewType, int layoutResId, @Nullable List<ShouYe_Chinese_Werst_Entity.DataBean> data) {
        super(layoutResId, data);
        this.mContext=context;
        this.viewType=viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShouYe_Chinese_Werst_Entity.DataBean item) {
        // Both white divider lines are hidden on every row of this layout.
        if(viewType==1){
            ((TextView)helper.getView(R.id.chinest_westrn_whiteLines)).setVisibility(View.GONE);
            ((TextView)helper.getView(R.id.chinest_bottom_whiteLines)).setVisibility(View.GONE);
            // With no picture URL the image is set to null, so a recycled card does not keep the
            // previous product's picture.
            if(ObjectUtils.isNotEmpty(item.getPro_pic())){
                SimpleDraweeView chinese_westrn_pic = helper.getView(R.id.chinese_westrn_pic);
                chinese_westrn_pic.setImageURI(Uri.parse(item.getPro_pic()));
            }else{
                ((SimpleDraweeView)helper.getView(R.id.chinese_westrn_pic)).setImageURI((Uri) null);
            }
            helper.setText(R.id.chinese_westrn_describe, item.getPro_name());
            helper.setText(R.id.chinese_westrn_salePrice,  "¥"+String.valueOf(item.getPro_price_sale()));
            helper.setText(R.id.chinese_westrn_formerPrice, "¥"+String.valueOf(item.getPro_price_market()));
            TextView chinese_westrn_formerPrice =helper.getView(R.id.chinese_westrn_formerPrice);
            // The strike-through flag is added to the paint's existing flags, so the market price
            // is drawn struck through and earlier flags are kept.
            chinese_westrn_formerPrice.getPaint().setFlags(chinese_westrn_formerPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG   );
            // The sales line is built from three views: the label "月成交" (monthly deals), the
            // count, and the unit "笔". For example, 37 sales shows as "月成交:  37笔".
            helper.setText(R.id.chinese_westrn_textone, "月成交:  ");
            helper.setText(R.id.chinese_westrn_salesNum,  String.valueOf(item.getInt_sale_month()));
            helper.setText(R.id.chinese_westrn_texttwo, "笔");
            if(ObjectUtils.isNotEmpty(item.getPro_vod())){
                helper.getView( R.id.chinese_westrn_bofang_imageview).setVisibility(View.VISIBLE);
            }else{
                helper.getView( R.id.chinese_westrn_bofang_imageview).setVisibility(View.GONE);
            }

            // The whole goods_serch_layout is the tap target. The intent carries the product id to
            // the detail screen.
            helper.getView(R.id.goods_serch_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, Goods_Detailes.class);
                    intent.putExtra("goodsId",item.get_id());
                    mContext.startActivity(intent);
                }
            });
        }else if(viewType==2){
            //猜你喜欢
            GlideUtils.getInstance().shop(item.getPro_pic(),(ImageView) helper.getView(R.id.shouye_guesslike_imageview),mContext);
            helper.setText(R.id.shouye_guesslike_name,item.getPro_name());
            helper.setText(R.id.shouye_guesslike_sales_price,"¥"+String.valueOf(item.getPro_price_sale()));
            helper.setText(R.id.shouye_guesslike_former_price,"¥"+String.valueOf(item.getPro_price_market()));
            TextView chinese_westrn_formerPrice =helper.getView(R.id.shouye_guesslike_former_price);
            chinese_westrn_formerPrice.getPaint().setFlags(chinese_westrn_formerPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.shouye_guesslike_textone,"月成交:  ");
            helper.setText(R.id.shouye_guesslike_num,String.valueOf(item.getInt_sale_month()));
            helper.setText(R.id.shouye_guesslike_texttwo,"笔");
            // This card looks up the same play-badge id as the list card, so the type 2 layout
            // must contain chinese_westrn_bofang_imageview.
            if(ObjectUtils.isNotEmpty(item.getPro_vod())){
                ImageView chinese_westrn_bofang_imageview =helper.getView(R.id.chinese_westrn_bofang_imageview);
                chinese_westrn_bofang_imageview.setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.chinese_westrn_bofang_imageview).setVisibility(View.GONE);
            }
            // Here the tap target is concert_total_layout, and the same "goodsId" extra is sent.
            helper.getView(R.id. concert_total_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, Goods_Detailes.class);
                    intent.putExtra("goodsId",item.get_id());
                    mContext.startActivity(intent);
                }
            });
        }

    }
}
