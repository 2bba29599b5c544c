/*
 * Binds ToDayRecommendEntity.DataBean products into one of two row layouts, chosen by the viewType
 * fixed at construction. Type 1 fills the list layout and loads the picture through a Fresco
 * SimpleDraweeView. Type 2 fills the guess-you-like layout and loads the picture through
 * GlideUtils. Any other viewType binds nothing. Both branches show the name, a sale price, a
 * struck-through market price, the monthly sales and a play icon for items with video. A tap in
 * either branch opens Goods_Detailes with the product id under the key goodsId.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.ToDayRecommendEntity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NagivationAdapetr extends BaseQuickAdapter<ToDayRecommendEntity.DataBean,BaseViewHolder> {

    /**
     * The Context passed to the constructor. It starts the detail activity and, in type 2, is
     * handed to the image loader.
     */
    private Context mContext;
    /**
     * Chooses the branch in convert: 1 for the list layout, 2 for the guess-you-like layout.
     */
    private int viewType;
    public NagivationAdapetr(Context mContext,int viewType,@LayoutRes int layoutResId, @Nullable List<ToDayRecommendEntity.DataBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ToDayRecommendEntity.DataBean item) {
        // Type 1 rows hide both white divider lines before they are filled.
        if (viewType == 1) {
            ((TextView) helper.getView(R.id.chinest_westrn_whiteLines)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.chinest_bottom_whiteLines)).setVisibility(View.GONE);
            // Uri.parse is called only for a non-empty picture. An empty or null one sets a null
            // URI, so a reused row does not keep the previous product's image.
            if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
                ((SimpleDraweeView) helper.getView(R.id.chinese_westrn_pic)).setImageURI(Uri.parse(item.getPro_pic()));
            } else {
                ((SimpleDraweeView) helper.getView(R.id.chinese_westrn_pic)).setImageURI((Uri) null);
            }

            // Prices are prefixed with ¥ and not otherwise formatted, so they read as
            // String.valueOf renders the value, e.g. a sale price of 12.5 shows as ¥12.5.
            helper.setText(R.id.chinese_westrn_describe, item.getPro_name());
            helper.setText(R.id.chinese_westrn_salePrice, "¥" + String.valueOf(item.getPro_price_sale()));
            // The market price is shown as the struck-through former price. The strike-through
            // flag is added to the paint's existing flags.
            helper.setText(R.id.chinese_westrn_formerPrice, "¥" + String.valueOf(item.getPro_price_market()));
            ((TextView) helper.getView(R.id.chinese_westrn_formerPrice)).getPaint().setFlags(((TextView) helper.getView(R.id.chinese_westrn_formerPrice)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Monthly sales are split over three views: the label, the count and the unit. For
            // example, 30 sales reads 月成交:  30 笔.
            helper.setText(R.id.chinese_westrn_textone, "月成交:  ");
            helper.setText(R.id.chinese_westrn_salesNum, String.valueOf(item.getInt_sale_month()));
            helper.setText(R.id.chinese_westrn_texttwo, "笔");
            // The play icon is visible only when the item has a video.
            if (ObjectUtils.isNotEmpty(item.getPro_vod())) {
                helper.getView(R.id.chinese_westrn_bofang_imageview).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.chinese_westrn_bofang_imageview).setVisibility(View.GONE);
            }
            // Each bind sets a new listener that captures this row's item, so a reused row opens
            // the product it currently shows.
            helper.getView(R.id.goods_serch_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext,Goods_Detailes.class);
                    intent.putExtra("goodsId",item.get_id());
                    mContext.startActivity(intent);
                }
            });

        } else if (viewType == 2) {
            // Type 2 loads the picture through GlideUtils with the adapter's context instead of
            // setting a URI on a drawee view.
            GlideUtils.getInstance().shop(item.getPro_pic(), (ImageView) helper.getView(R.id.shouye_guesslike_imageview), mContext);
            helper.setText(R.id.shouye_guesslike_name, item.getPro_name());
            helper.setText(R.id.shouye_guesslike_sales_price, "¥" + String.valueOf(item.getPro_price_sale()));
            helper.setText(R.id.shouye_guesslike_former_price, "¥" + String.valueOf(item.getPro_price_market()));
            ((TextView) helper.getView(R.id.shouye_guesslike_former_price)).getPaint().setFlags(((TextView) helper.getView(R.id.shouye_guesslike_former_price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.shouye_guesslike_textone, "月成交:  ");
            helper.setText(R.id.shouye_guesslike_num, String.valueOf(item.getInt_sale_month()));
            helper.setText(R.id.shouye_guesslike_texttwo, "笔");
            // Shows the play icon only when the item has a video, as type 1 does.
            if (ObjectUtils.isNotEmpty(item.getPro_vod())) {
                ((ImageView) helper.getView(R.id.chinese_westrn_bofang_imageview)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) helper.getView(R.id.chinese_westrn_bofang_imageview)).setVisibility(View.GONE);
            }
            // In this layout the click target is the whole item layout, and it opens the same
            // detail screen with the same goodsId extra.
            helper.getView(R.id.concert_total_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext,Goods_Detailes.class);
                    intent.putExtra("goodsId",item.get_id());
                    mContext.startActivity(intent);
                }
            });

        }
    }
}
