/*
 * Shows a list of product records in a RecyclerView whose layout manager must be a
 * GridLayoutManager, and the span count picks one layout for every row at once: a full-width list
 * row when it is 1, a grid card otherwise. onCreateViewHolder inflates the layout matching that
 * type, and onBindViewHolder fills picture, name, sale price, struck-through market price, monthly
 * sales count and a video marker from the record at the same position. Tapping a row opens
 * Goods_Detailes with that record's id as "goodsId". The list passed in is held by reference and
 * read again on every bind and count.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.ShouYe_Chinese_Werst_Entity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class Chinese_Wernst_FlillterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held only so getItemViewType can read the current span count from its layout manager.
     */
    private final RecyclerView recyclerView;
    private Context context;
    private List<ShouYe_Chinese_Werst_Entity.DataBean> data;
    public Chinese_Wernst_FlillterAdapter(Context context, List<ShouYe_Chinese_Werst_Entity.DataBean> data, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView=recyclerView;
        this.data = data;
    }
    @Override
    public int getItemViewType(int position) {
        // The cast throws ClassCastException if the manager is not a GridLayoutManager; the
        // position is ignored, so with span 1 every item is type 0 and with span 2 every item is
        // type 1.
        int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        return spanCount == 1 ? 0 : 1;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the list-row layout and FillterViewHolderOne; any other value gets the
        // grid-card layout and FillterViewHolderTwo, which onBindViewHolder tells apart with
        // instanceof.
        if(viewType==0){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.chinest_westrn_onetype,parent,false);
            FillterViewHolderOne one=new FillterViewHolderOne(view);
            return one;
        }else {
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.chindes_weserntypetwo,parent,false);
            FillterViewHolderTwo two=new FillterViewHolderTwo(view);
            return two;
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof FillterViewHolderOne){
            FillterViewHolderOne one= (FillterViewHolderOne) holder;

            // An empty or null picture address sets a null Uri so a recycled row does not keep the
            // previous record's picture.
            if(ObjectUtils.isNotEmpty(data.get(position).getPro_pic())){
                Uri uri= Uri.parse(data.get(position).getPro_pic());
                one.simpleDraweeView.setImageURI(uri);
            }else {
                one.simpleDraweeView.setImageURI((Uri) null);
            }
            one.describe.setText(data.get(position).getPro_name());
            // Both prices are shown with a leading yuan sign, so a sale price of 12.5 becomes
            // "¥12.5".
            one.salesPrice.setText("¥"+String.valueOf(data.get(position).getPro_price_sale()));
            one.formerPrice.setText("¥"+String.valueOf(data.get(position).getPro_price_market()));
            // Strikes through the market price to mark it as the old price. The strike-through flag
            // is added to the paint's existing flags.
            one.formerPrice.getPaint().setFlags(one.formerPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            one.one.setText("月成交:  ");
            one.num.setText(String.valueOf(data.get(position).getInt_sale_month()));
            one.two.setText("笔");
            // Only the last row hides its divider; with 5 records position 4 hides it and 0 to 3
            // show it, and the else branch is needed because rows are reused.
            if(ObjectUtils.equals(position,data.size()-1)){
                one.lines.setVisibility(View.GONE);

            }else {
                one.lines.setVisibility(View.VISIBLE);
            }
            // The play icon shows only when the record has a non-empty video field.
            if(ObjectUtils.isNotEmpty(data.get(position).getPro_vod())){
                one.video.setVisibility(View.VISIBLE);
            }else {
                one.video.setVisibility(View.GONE);
            }
            // A new listener is set on each bind and captures the bound position, so the tap reads
            // the record at that index when it happens.
            one.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,Goods_Detailes.class);
                    intent.putExtra("goodsId",data.get(position).get_id());
                    context.startActivity(intent);
                }
            });
        }else if(holder instanceof FillterViewHolderTwo){
                FillterViewHolderTwo two= (FillterViewHolderTwo) holder;
            // The grid card loads its picture through GlideUtils instead of a Fresco view, passing
            // the address with no empty check.
            GlideUtils.getInstance().shop(data.get(position).getPro_pic(),two.pic,context);
            two.name.setText(data.get(position).getPro_name());
            two.price.setText("¥"+String.valueOf(data.get(position).getPro_price_sale()));
            two.former_price.setText("¥"+String.valueOf(data.get(position).getPro_price_market()));
            // Same strike-through as the list row: the flag is ORed into the paint's current
            // flags.
            two.former_price.getPaint().setFlags(two.former_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            two.month_chengjiao.setText("月成交:  ");
            two.num.setText(String.valueOf(data.get(position).getInt_sale_month()));
            two.bishu.setText("笔");
            // As in the list row, the play icon follows whether the video field is non-empty.
            if(ObjectUtils.isNotEmpty(data.get(position).getPro_vod())){
                two.video.setVisibility(View.VISIBLE);
            }else {
                two.video.setVisibility(View.GONE);
            }
            two.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,Goods_Detailes.class);
                    intent.putExtra("goodsId",data.get(position).get_id());
                    context.startActivity(intent);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Looks up once the views of the list-row layout that onBindViewHolder fills for type 0.
     */
    public class FillterViewHolderOne extends RecyclerView.ViewHolder {
        private final SimpleDraweeView simpleDraweeView;
        private final TextView describe;
        private final TextView salesPrice;
        private final TextView formerPrice;
        private final TextView num;
        private final TextView one;
        private final TextView two;
        private final TextView lines;
        private final ImageView video;
        private final LinearLayout layout;

        public FillterViewHolderOne(View item){
            super(item);
            simpleDraweeView=item.findViewById(R.id.chinese_westrn_pic);
            describe=item.findViewById(R.id.chinese_westrn_describe);
            salesPrice=item.findViewById(R.id.chinese_westrn_salePrice);
            formerPrice=item.findViewById(R.id.chinese_westrn_formerPrice);
            num=item.findViewById(R.id.chinese_westrn_salesNum);
            one=item.findViewById(R.id.chinese_westrn_textone);
            two=item.findViewById(R.id.chinese_westrn_texttwo);
            lines=item.findViewById(R.id.chinese_westrn_line);
            video=item.findViewById(R.id.chinese_westrn_bofang_imageview);
            layout=item.findViewById(R.id.goods_serch_layout);
        }
    }
    /**
     * Looks up the views of the grid-card layout; its play icon uses the same view id name as the
     * list row's.
     */
    public class FillterViewHolderTwo extends RecyclerView.ViewHolder{
        private final ImageView pic;
        private final TextView name;
        private final TextView price;
        private final TextView former_price;
        private final TextView month_chengjiao;
        private final TextView num;
        private final TextView bishu;
        private final ImageView video;
        private final LinearLayout layout;

        public FillterViewHolderTwo(View inflate) {
            super(inflate);
            pic=inflate.findViewById(R.id.shouye_guesslike_imageview);
            name=inflate.findViewById(R.id.shouye_guesslike_name);
            price=inflate.findViewById(R.id.shouye_guesslike_sales_price);
            former_price=inflate.findViewById(R.id.shouye_guesslike_former_price);
            month_chengjiao=inflate.findViewById(R.id.shouye_guesslike_textone);
            num=inflate.findViewById(R.id.shouye_guesslike_num);
            bishu=inflate.findViewById(R.id.shouye_guesslike_texttwo);
            video=inflate.findViewById(R.id.chinese_westrn_bofang_imageview);
            layout = inflate.findViewById(R.id.concert_total_layout);
        }
    }
}
