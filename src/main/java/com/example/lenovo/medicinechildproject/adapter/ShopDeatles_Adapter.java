/*
 * Lists a shop's products in shop_detales_one_layout rows. Each row shows a picture through
 * Fresco's SimpleDraweeView, a play icon when the video field is not "", and the name with a
 * rounded "拼团" badge for group-buy items. The shop price and monthly sales follow. Tapping a row
 * opens Goods_Detailes with that product's id and the shop id given to the constructor, so every
 * row reports the same shop.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.Shop_Detailes_Finally_Entity;
import com.example.lenovo.medicinechildproject.utils.RoundBackGroundColorSpan;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ShopDeatles_Adapter extends RecyclerView.Adapter<ShopDeatles_Adapter.ShopDetailesViewHolder> {

    private View view;
    private Context context;
    private List<Shop_Detailes_Finally_Entity.DataBean> data;
    /**
     * Shop id passed unchanged to Goods_Detailes for every product row.
     */
    private int shopId;

    public ShopDeatles_Adapter(Context context, List<Shop_Detailes_Finally_Entity.DataBean> data, int shopId) {
        this.context = context;
        this.data = data;
        this.shopId = shopId;
    }

    @Override
    public ShopDetailesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_detales_one_layout, parent, false);
        ShopDetailesViewHolder shopDetailesViewHolder = new ShopDetailesViewHolder(view);
        return shopDetailesViewHolder;
    }

    @Override
    public void onBindViewHolder(final ShopDetailesViewHolder holder, final int position) {
        // An empty picture URL clears the image view.
        if (ObjectUtils.isNotEmpty(data.get(position).getPro_pic())) {
            holder.simpleDraweeView.setImageURI(Uri.parse(data.get(position).getPro_pic()));
        } else {
            holder.simpleDraweeView.setImageURI((Uri) null);
        }
        // The play icon shows for any pro_vod not equal to "", including null, since
        // ObjectUtils.equals(null, "") is false.
        if (!ObjectUtils.equals(data.get(position).getPro_vod(), "")) {
            holder.bofang_pic.setVisibility(View.VISIBLE);
        } else {
            holder.bofang_pic.setVisibility(View.GONE);
        }
        // Only a value equal to the Integer 1 marks a group-buy product; any other value shows the
        // plain name.
        if (ObjectUtils.equals(data.get(position).getBit_pin(), 1)) {

            holder.pintuan.setVisibility(View.VISIBLE);
            SpannableString span = new SpannableString("拼团" + data.get(position).getPro_name());
            // The span covers characters 0 to 2, exactly the two-character "拼团" prefix, and draws
            // it as a rounded badge in the two given colors.
            span.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#FF6F61"), Color.parseColor("#FFFFFF")), 0, 2, Spanned.SPAN_COMPOSING);
            holder.pintuan.setText(span);
        } else {
            holder.pintuan.setText(data.get(position).getPro_name());
        }


        holder.price.setText("¥" + data.get(position).getPrice_shop());
        // Three text views together read "月成交: N笔", with N the month's sales count.
        holder.one.setText("月成交: ");
        holder.num.setText(String.valueOf(data.get(position).getInt_sale_month()));
        holder.three.setText("笔");
        // The listener captures the position the row was bound at and looks the product up in data
        // when tapped.
        holder.total_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, Goods_Detailes.class);
                intent.putExtra("goodsId", data.get(position).getPro_ID());
                intent.putExtra("shopid", shopId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row's child views once per inflation; shopcar is looked up here but given no
     * behaviour in this adapter.
     */
    class ShopDetailesViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView simpleDraweeView;
        private final ImageView bofang_pic;
        private final TextView pintuan;
        private final TextView price;
        private final TextView one;
        private final TextView num;
        private final TextView three;
        private final ImageView shopcar;
        private final RelativeLayout total_layout;

        public ShopDetailesViewHolder(View view) {
            super(view);
            simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.shop_detailes_simple);
            bofang_pic = (ImageView) view.findViewById(R.id.shop_detailes_bofang_imageview);
            pintuan = (TextView) view.findViewById(R.id.shop_detailes_pintuan);
            price = (TextView) view.findViewById(R.id.shop_detailes_salePrice);
            one = (TextView) view.findViewById(R.id.shop_detailes_textone);
            num = (TextView) view.findViewById(R.id.shop_detailes_salesNum);
            three = (TextView) view.findViewById(R.id.shop_detailes_texttwo);
            shopcar = (ImageView) view.findViewById(R.id.shop_detailes_shopcar);
            total_layout = (RelativeLayout) view.findViewById(R.id.shop_detailes_total_layout);

        }
    }
}
