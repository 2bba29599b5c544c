/*
 * BaseQuickAdapter subclass: the library inflates the constructor's layout for each cell and calls
 * convert with its ShouYeGuessEntity.DataBean. convert fills the views by id through the helper
 * and sets the click that opens the product. mContext is the context field supplied by the
 * library.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Intent;
import android.graphics.Paint;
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
import com.example.lenovo.medicinechildproject.bean.ShouYeGuessEntity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

/**
 * 猜你喜欢 grid on the shouye_guesslike layout, with load-more paging. Same cells as
 * ShouYe_Guess_Like_Adapter: picture, name, "¥" sale price, struck-through "¥" market price,
 * "月成交:  N笔"; a tap opens Goods_Detailes with "goodsId".
 */
public class GuessAdapter extends BaseQuickAdapter<ShouYeGuessEntity.DataBean, BaseViewHolder> {

    public GuessAdapter(@LayoutRes int layoutResId, @Nullable List<ShouYeGuessEntity.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Every view is written on every bind because cells are recycled. The strike-through flag is
     * OR-ed into the existing paint flags, so setting it again changes nothing.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ShouYeGuessEntity.DataBean item) {
        //图片
        GlideUtils.getInstance().shop(item.getPro_pic(), (ImageView) helper.getView(R.id.shouye_guesslike_imageview), mContext);
        //商品名称
        helper.setText(R.id.shouye_guesslike_name, item.getPro_name());
        //商品当前价格
        helper.setText(R.id.shouye_guesslike_sales_price, "¥" + String.valueOf(item.getPro_price_sale()));
        //商品之前价格, 加中线
        helper.setText(R.id.shouye_guesslike_former_price, "¥" + String.valueOf(item.getPro_price_market()));
        ((TextView) helper.getView(R.id.shouye_guesslike_former_price)).getPaint().setFlags(((TextView) helper.getView(R.id.shouye_guesslike_former_price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //月成交
        helper.setText(R.id.shouye_guesslike_textone, "月成交:  ");
        // The monthly count is plain String.valueOf, shown between the two label views. The labels
        // are set on every bind as well.
        helper.setText(R.id.shouye_guesslike_num, String.valueOf(item.getInt_sale_month()));
        helper.setText(R.id.shouye_guesslike_texttwo, "笔");
        //判断是否有视频 (cells are reused, so both states are set)
        helper.getView(R.id.chinese_westrn_bofang_imageview)
                .setVisibility(ObjectUtils.isNotEmpty(item.getPro_vod()) ? View.VISIBLE : View.GONE);
        //跳转Item
        helper.getView(R.id.guess_like_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Goods_Detailes.class);
                // Sends the item's _id as goodsId, whereas Foot_Adapter sends pro_id.
                intent.putExtra("goodsId", item.get_id());
                mContext.startActivity(intent);
            }
        });
    }
}
