/*
 * Binds the hot group-buy goods list by joining three lists: goods rows in data, shops in shopBean
 * and buyer avatars in shop_PicBean. For each goods row, onBindViewHolder fills the names, group
 * price, struck-through shop price, group count, picture and video icon. It then scans the shop
 * list for the row's Shop_ID to get the shop name, and scans the avatar list for its Pro_ID to
 * show up to two buyer circles. A tap opens Goods_Detailes with the goods id, shop id and type.
 * All three lists are read on each bind, so none may be null.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.AssemmBleEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class Shouye_HotAssemble_Adapter extends RecyclerView.Adapter<Shouye_HotAssemble_Adapter.ShouyeHotAssembleViewHolder>{
    private Context context;
    /**
     * Goods rows; their size is the row count.
     */
    private List<AssemmBleEntity.DataBean> data;
    /**
     * Shops searched by id on every bind to find a row's shop name.
     */
    private List<AssemmBleEntity.ShopBean> shopBean;
    private View view;
    /**
     * Avatar entries, matched to goods by product id.
     */
    private List<AssemmBleEntity.HeadPicBean> shop_PicBean;

    public Shouye_HotAssemble_Adapter(Context context, List<AssemmBleEntity.DataBean> data,List<AssemmBleEntity.ShopBean> shopBean,List<AssemmBleEntity.HeadPicBean> shop_PicBean) {
        this.context = context;
        this.data = data;
        this.shopBean=shopBean;
        this.shop_PicBean=shop_PicBean;
    }


    //创建
    @NonNull
    @Override
    public ShouyeHotAssembleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's; attachToRoot is false
        // because the RecyclerView attaches the view itself.
        view = LayoutInflater.
                from(context).
                inflate(R.layout.shouyehotassemble, parent, false);
        ShouyeHotAssembleViewHolder holder = new ShouyeHotAssembleViewHolder(view);
        return holder;
    }


    //加载
    @Override
    public void onBindViewHolder(ShouyeHotAssembleViewHolder holder, final int position) {


        //商品名字
        if (ObjectUtils.isEmpty(data.get(position).getPro_name_com())){
            // INVISIBLE rather than GONE keeps the space of an empty name, so the views below do
            // not shift between rows with and without a name.
            holder.name.setVisibility(View.INVISIBLE);
        }else {
            holder.name.setVisibility(View.VISIBLE);
            holder.
                    name.
                    setText(data.get(position).getPro_name_com());
        }

        //商品描述
        if (ObjectUtils.isEmpty(data.get(position).getPro_name())){
            // As with the name, an empty description keeps its space instead of collapsing.
            holder.describe.setVisibility(View.INVISIBLE);
        }else {
            holder.describe.setVisibility(View.VISIBLE);
            holder.
                    describe.
                    setText(data.get(position).getPro_name());
        }

        //热销售价
        holder.
        hotsales.setText("¥"+String.valueOf(data.get(position).getPrice_shop_pin()));

        //之前的价格
        holder.formerPrice.setText("¥"+String.valueOf(data.get(position).getPrice_shop()));

        //中线
        holder.formerPrice.getPaint().setFlags(holder.formerPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //已售
        holder.salesNum.setText("已拼");

        //销售数
        holder.num.setText(String.valueOf(data.get(position).getPin_count()));
        holder.jian.setText("件");


        //动态设置图片
        String pro_pic = data.get(position).getPro_pic();
        // The picture is only set for a non-empty URL. Otherwise the image is cleared.
        if (ObjectUtils.isNotEmpty(pro_pic)){
            Uri uri = Uri.parse(pro_pic);
            holder.simpleDraweeView.setImageURI(uri);
        }else {
            holder.simpleDraweeView.setImageURI((Uri) null);
        }

        // The play icon shows only when the goods has a video value; both branches set it because
        // holders are recycled.
        if (ObjectUtils.isNotEmpty(data.
                get(position).
                getPro_vod())){
            holder.bofang_imageview.setVisibility(View.VISIBLE);
        }else {
            holder.bofang_imageview.setVisibility(View.GONE);
        }


        // Fetched once, so both join loops compare against the same row.
        AssemmBleEntity.DataBean dataBean = data.get(position);

        //shopid
        holder.shopName.setText("");
        // The shop name was cleared just above, so a recycled holder never keeps the previous
        // row's shop when nothing matches; each bind scans every shop.
        for (AssemmBleEntity.ShopBean bean:shopBean) {

            // When several shops share the id, the last match wins. With no match the shop name
            // is left empty.
            if (ObjectUtils.equals(dataBean.
                            getShop_ID(),bean.
                            get_id()))
            {
                //商铺名
                holder.
                        shopName.setText(bean.
                        getShop_name());;
            }
        }

        //根据Product_id=head_pid

        holder.round_one.setVisibility(View.GONE);
        // Both circles start hidden on each bind, so a row with no matching avatar entry shows
        // none.
        holder.round_two.setVisibility(View.GONE);
        // Every matching avatar entry is applied in turn. A later match with one or two avatars
        // overrides an earlier one, while a later match with three or more leaves the earlier
        // state.
        for (AssemmBleEntity.HeadPicBean headPicBean:shop_PicBean){

            if (ObjectUtils.equals(dataBean.
                    getPro_ID(),headPicBean.
                    getPro_id())){

                if (ObjectUtils.isNotEmpty(headPicBean.
                        getHead_pic())) {

                    //判断一个还是两个   头像
                    List<String> head_pic = headPicBean.getHead_pic();
                    // One avatar hides the second circle, two show both, and zero hides both.
                    // Three or more, no match or an empty list leave both circles hidden.
                    if (ObjectUtils.equals(head_pic.size(),1)){

                        holder.round_one.setImageURI(Uri.parse(head_pic.get(0)));
                        holder.round_one.setVisibility(View.VISIBLE);
                        holder.round_two.setVisibility(View.GONE);

                    }else if (ObjectUtils.equals(head_pic.size(),2)){

                        // With ["a","b"] the first circle loads "a" and the second loads "b"; each
                        // string is parsed as an image URI.
                        holder.round_one.setImageURI(Uri.parse(head_pic.get(0)));
                        holder.round_two.setImageURI(Uri.parse(head_pic.get(1)));
                        holder.round_one.setVisibility(View.VISIBLE);
                        holder.round_two.setVisibility(View.VISIBLE);

                    }else if (ObjectUtils.equals(head_pic.size(),0)){

                        holder.round_one.setVisibility(View.GONE);
                        holder.round_two.setVisibility(View.GONE);
                    }
                }
            }
        }


        //Item点击跳转

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the bind-time position; goodsId carries the product id, sent
                // together with the shop id and the int type.
                Intent intent = new Intent(context, Goods_Detailes.class);
                intent.putExtra("goodsId",data.get(position).getPro_ID());
                //商铺id
                intent.putExtra("shopid",data.get(position).getShop_ID());
                //方便判断商品id类型
                intent.putExtra("shop_int_type",data.get(position).getInt_type());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from the goods list only; the shop and avatar lists can be any
        // length.
        return data.size();
    }



    /**
     * Caches the row's child views, found once when the holder is created.
     */
    public class ShouyeHotAssembleViewHolder extends RecyclerView.ViewHolder
    {
        //商品大名字
        private final TextView name;

        //商品描述
        private final TextView describe;

        //热销售价
        private final TextView hotsales;

        //之前的价格
        private final TextView formerPrice;

        //已售
        private final TextView salesNum;


        //销售数
        private final TextView num;

        //件
        private final TextView jian;

        //图片
        private final SimpleDraweeView simpleDraweeView;

        //视频播放
        private final ImageView bofang_imageview;

        //商铺名字
        private final TextView shopName;
        //第一个圆圈
        private final SimpleDraweeView round_one;
        //第二个圆圈
        private final SimpleDraweeView round_two;
        //Item跳转事件
        private final AutoRelativeLayout layout;

        public ShouyeHotAssembleViewHolder(View itemView) {
            super(itemView);

            //商品大名字
            name = (TextView) itemView.findViewById(R.id.shouye_hotassemble_bigName);

            //商品描述
            describe = (TextView) itemView.findViewById(R.id.shouye_hotassemble_smallName);

            //热销售价
             hotsales = (TextView) itemView.findViewById(R.id.shouye_hotassemble_salePrice);

            //之前的价格
             formerPrice = (TextView) itemView.findViewById(R.id.shouye_hotassemble_formerPrice);

            //已售
             salesNum = (TextView) itemView.findViewById(R.id.shouye_hotassemble_salesNum);

            //图片
            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.shouye_hotassemble_pic);

            //视频播放
            bofang_imageview = (ImageView) itemView.findViewById(R.id.shouye_hotassemble_bofang_imageview);

            //商铺名字
            shopName = (TextView) itemView.findViewById(R.id.shouye_hotassemble_shopName);

            //第一个圆圈
            round_one = (SimpleDraweeView) itemView.findViewById(R.id.assemble_roundPic_one);

            //第二个圆圈
            round_two = (SimpleDraweeView) itemView.findViewById(R.id.assemble_roundPic_two);

            //Item跳转事件
            layout = (AutoRelativeLayout) itemView.findViewById(R.id.shouye_hotassemble_layout);

            //销售数
            num = (TextView) itemView.findViewById(R.id.shouye_hotassemble_salesNumber);

            //件
            jian = (TextView) itemView.findViewById(R.id.shouye_hotassemble_jian);
        }
    }
}
