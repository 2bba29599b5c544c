/*
 * A plain RecyclerView adapter for the guess-you-like goods list. onCreateViewHolder inflates one
 * shouye_guesslike view, the holder looks up its child views once, and onBindViewHolder then fills
 * them from the DataBean at that position on every bind. Each row shows a picture, name, sale
 * price, struck-through market price, monthly sale count, and a video icon when a video value
 * exists, and it opens Goods_Detailes on tap. The data list is read directly for every bind and
 * count, so it must not be null.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.example.lenovo.medicinechildproject.bean.ShouYeGuessEntity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

public class ShouYe_Guess_Like_Adapter extends RecyclerView.Adapter<ShouYe_Guess_Like_Adapter.ShouYeGuessViewHolder>{
    private Context context;
    private List<ShouYeGuessEntity.DataBean> data;
    /**
     * Last view inflated by onCreateViewHolder; each call replaces it.
     */
    private View view;

    public ShouYe_Guess_Like_Adapter(Context context, List<ShouYeGuessEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }



    @Override
    public ShouYeGuessViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the item view itself; the parent
        // is still passed so the layout's params are resolved against it.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shouye_guesslike, parent, false);

        final ShouYeGuessViewHolder viewHolder = new ShouYeGuessViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ShouYeGuessViewHolder holder, final int position) {

        //图片
        GlideUtils.getInstance().
                shop(data.get(position).getPro_pic(),holder.pic,context);

        //商品名称
        holder.
                name.
                setText(data.get(position).getPro_name());

        //商品当前价格
        holder.
                price.
                setText("¥"+String.valueOf(data.get(position).getPro_price_sale()));

        //商品之前价格
        holder.
                former_price.setText("¥"+String.valueOf(data.get(position).getPro_price_market()));

        //加中线
        holder.former_price.getPaint().setFlags(holder.former_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //月成交
        holder.
                month_chengjiao.setText("月成交:  ");
        //成交数
        holder.num.setText(String.valueOf(data.get(position).getInt_sale_month()));

        //笔数
        holder.bishu.setText("笔");

        //跳转Item
        holder.layout.setOnClickListener(new View.OnClickListener() {
            // The position captured at bind time is used on click to read the goods id, which is
            // sent as the goodsId extra.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Goods_Detailes.class);
                intent.putExtra("goodsId",data.get(position).get_id());
                context.startActivity(intent);
            }
        });

        //判断是否有视频
        if (ObjectUtils.isNotEmpty(data.get(position).getPro_vod())){
            // Both branches set visibility because a recycled holder may still show the icon from
            // an earlier row.
            holder.video.setVisibility(View.VISIBLE);
        } else {
            holder.video.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly, so a changed list appears only after the
        // adapter is notified.
        return data.size();
    }


    /**
     * Holds the child views found once per inflated row, so binding does not search the view tree
     * again.
     */
    public class ShouYeGuessViewHolder extends RecyclerView.ViewHolder
    {
        //图片
        private final ImageView pic;

        //商品名字
        private final TextView name;

        //商品当前价格
        private final TextView price;

        //商品之前价格
        private final TextView former_price;

        //月成交
        private final TextView month_chengjiao;

        //成交数
        private final TextView num;

        //笔数
        private final TextView bishu;

        //跳转Item
        private final LinearLayout layout;

        //视频
        private final ImageView video;

        public ShouYeGuessViewHolder(View itemView) {
            super(itemView);

            //图片
            pic = (ImageView) itemView.findViewById(R.id.shouye_guesslike_imageview);

            //商品名字
            name = (TextView) itemView.findViewById(R.id.shouye_guesslike_name);

            //商品当前价格
            price = (TextView) itemView.findViewById(R.id.shouye_guesslike_sales_price);

            //商品之前价格
            former_price = (TextView) itemView.findViewById(R.id.shouye_guesslike_former_price);

            //月成交
            month_chengjiao = (TextView) itemView.findViewById(R.id.shouye_guesslike_textone);

            //成交数
            num = (TextView) itemView.findViewById(R.id.shouye_guesslike_num);

            //笔数
            bishu = (TextView) itemView.findViewById(R.id.shouye_guesslike_texttwo);

            //跳转Item
            layout = (LinearLayout) itemView.findViewById(R.id.guess_like_layout);

            //视频
            video = (ImageView) itemView.findViewById(R.id.chinese_westrn_bofang_imageview);
        }

    }

}
