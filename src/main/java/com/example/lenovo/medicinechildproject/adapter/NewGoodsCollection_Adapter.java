/*
 * Binds a user's collected goods into rows with a picture, a play icon for items with video, the
 * name, a sale price and the monthly sales. The row's cart icon is hidden here. A tap opens
 * Goods_Detailes with the product id under goodsId. A long press reports the row's adapter
 * position to the OnItemLongClick listener. That listener is held in a public field and set
 * through setOnItemLongClick, which also rebinds every row. Because the long-press handler returns
 * true, a long press does not also trigger the tap.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.MyCollection_Goods_Entity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NewGoodsCollection_Adapter extends BaseQuickAdapter<MyCollection_Goods_Entity.DataBean,BaseViewHolder> {


    /**
     * Read each time a long press happens. The handler calls it directly, so it has to be set
     * before a row is long-pressed.
     */
    public OnItemLongClick onItemLongClick;
    public NewGoodsCollection_Adapter(@LayoutRes int layoutResId, @Nullable List<MyCollection_Goods_Entity.DataBean> data) {
        super(layoutResId, data);
    }


    /**
     * 设置长点击
     *
     * @param onItemLongClick
     */
    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
        // Rebinds every visible row after the listener changes.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper,final MyCollection_Goods_Entity.DataBean item) {
                // Uri.parse is called only for a non-empty picture. Otherwise a null URI clears
                // the image so a reused row shows no stale picture.
                if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
                    ((SimpleDraweeView) helper.getView(R.id.shop_detailes_simple)).setImageURI(Uri.parse(item.getPro_pic()));
                } else {
                    ((SimpleDraweeView) helper.getView(R.id.shop_detailes_simple)).setImageURI((Uri) null);
                }
                ((ImageView) helper.getView(R.id.shop_detailes_shopcar)).setVisibility(View.GONE);
                // The cart icon is always hidden in this list. The play icon is visible only
                // when the item has a video.
                ImageView bofang = (ImageView) helper.getView(R.id.shop_detailes_bofang_imageview);
                if (ObjectUtils.isNotEmpty(item.getPro_vod())) {
                    bofang.setVisibility(View.VISIBLE);
                } else {
                    bofang.setVisibility(View.GONE);
                }
                helper.setText(R.id.shop_detailes_pintuan, item.getPro_name());
                // The sale price is shown as ¥ followed by String.valueOf of the value, e.g. 9.9
                // shows as ¥9.9. No market price is shown in this layout.
                helper.setText(R.id.shop_detailes_salePrice, "¥" + String.valueOf(item.getPro_price_sale()));
                // Monthly sales are split over a label, a count and a unit. For example, 8 sales
                // reads 月成交: 8 笔.
                helper.setText(R.id.shop_detailes_textone, "月成交: ");
                helper.setText(R.id.shop_detailes_salesNum, String.valueOf(item.getInt_sale_month()));
                helper.setText(R.id.shop_detailes_texttwo, "笔");
                RelativeLayout layout= (RelativeLayout) helper.getView(R.id.shop_detailes_total_layout);
                // The tap and the long press share this layout. Each bind sets both listeners so
                // that they capture the row's current item and holder.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mContext,Goods_Detailes.class);
                        intent.putExtra("goodsId",item.get_id());
                        mContext.startActivity(intent);
                    }
                });

               layout.setOnLongClickListener(new View.OnLongClickListener() {
                   @Override
                   public boolean onLongClick(View view) {
                       // Returning true consumes the long press, so the tap listener above is not
                       // fired for it. getAdapterPosition gives the item's position in the data at
                       // that moment.
                       onItemLongClick.itemlongclick(helper.getAdapterPosition());
                       return true;
                   }
               });

    }


    /**
     * 定义item长点击监听
     */
    public interface OnItemLongClick{
        public void itemlongclick(int position);
    }
}
