/*
 * Binds recommended goods to product cards through BaseQuickAdapter.convert. Each card shows a
 * picture, name, sale price, struck-through market price and monthly sale count, plus a play icon
 * when the item has a non-empty pro_vod value. The two divider views of the card layout are hidden
 * on every bind. Tapping the card starts Goods_Detailes with the item's id as the "goodsId" extra,
 * using the Context given to the constructor.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.ShouYeGuessEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class EmptyShopCar_Adapter extends BaseQuickAdapter<ShouYeGuessEntity.DataBean, BaseViewHolder> {
    /**
     * Used to start the details screen from the card's click listener.
     */
    private Context context;

    public EmptyShopCar_Adapter(Context context,int layoutResId, List<ShouYeGuessEntity.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShouYeGuessEntity.DataBean item) {
        // Both divider lines of the shared card layout are hidden on every bind.
        helper.getView(R.id.chinest_westrn_whiteLines).setVisibility(View.GONE);
        helper.getView(R.id.chinest_bottom_whiteLines).setVisibility(View.GONE);

        // A null URI clears the picture of a recycled card when the item has none.
        if (ObjectUtils.isNotEmpty(item.getPro_pic()))
            ((SimpleDraweeView)helper.getView(R.id.chinese_westrn_pic)).setImageURI(Uri.parse(item.getPro_pic()));
        else
            ((SimpleDraweeView)helper.getView(R.id.chinese_westrn_pic)).setImageURI((Uri) null);
        helper.setText(R.id.chinese_westrn_describe,item.getPro_name());
        // Both prices get a ¥ prefix; for example, a sale price of 12.5 shows as ¥12.5.
        helper.setText(R.id.chinese_westrn_salePrice,"¥"+String.valueOf(item.getPro_price_sale()));
        helper.setText(R.id.chinese_westrn_formerPrice,"¥"+String.valueOf(item.getPro_price_market()));
        ((TextView) helper.getView(R.id.chinese_westrn_formerPrice)).getPaint().setFlags(((TextView) helper.getView(R.id.chinese_westrn_formerPrice)).getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG );//中划线
        // The sale count sits between two fixed labels that are set here in code.
        helper.setText(R.id.chinese_westrn_textone,"月成交:  ");
        helper.setText(R.id.chinese_westrn_salesNum, String.valueOf(item.getInt_sale_month()));
        helper.setText(R.id.chinese_westrn_texttwo,"笔");

        // The icon is set to visible or gone on every bind, so a recycled card never keeps it from
        // an earlier item.
        if (ObjectUtils.isNotEmpty(item.getPro_vod())){
            helper.getView(R.id.chinese_westrn_bofang_imageview).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.chinese_westrn_bofang_imageview).setVisibility(View.GONE);
        }

        // item is final, so the listener opens the goods that were bound to this card.
        helper.getView(R.id.goods_serch_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, Goods_Detailes.class);
                intent.putExtra("goodsId",item.get_id());
                context.startActivity(intent);
            }
        });

    }
}
