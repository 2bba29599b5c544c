/*
 * Footprint list with one extra footer row: the count is the data size plus one, and the last
 * position is always the footer type. setLoadState stores a state and rebinds everything, so the
 * footer text follows it. Item rows load the picture through GlideUtils, fill name, price and
 * time, and set a click and a long-press listener. The constructor keeps the caller's list without
 * copying it. After changing that list, the caller must notify the adapter so the count and
 * positions match.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.Foot_Entity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

/**
 * 我的足迹: one row per viewed product (picture, name, price, when it was viewed) and a footer row
 * showing the load-more state. A tap opens the product; a long press reports the row's position and
 * footprint id for deletion. The rows are built in code.
 */
public class Foot_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** 加载状态: 1 正在加载, 2 加载完成, 3 加载到底 */
    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int LOADING_END = 3;

    /**
     * View types; only the last position uses TYPE_FOOTER.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private List<Foot_Entity.DataBean> data;
    private Context context;
    /**
     * Starts as LOADING_COMPLETE, so the footer is invisible until setLoadState changes it.
     */
    private int loadState = LOADING_COMPLETE;
    private ItemLongClick itemLongClick;

    public Foot_Adapter(List<Foot_Entity.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setItemLongClick(ItemLongClick itemLongClick) {
        this.itemLongClick = itemLongClick;
    }

    /**
     * A value other than LOADING or LOADING_END falls to the default branch and hides the footer
     * text.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items the count is 4: positions 0–2 are items and 3 is the footer. An empty list
        // has only the footer at 0.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list still yields the footer row, so the count is never below 1.
        return (data == null ? 0 : data.size()) + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        float density = ctx.getResources().getDisplayMetrics().density;
        // The footer is a bare TextView, which FootViewHolder keeps by casting its item view.
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(ctx);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
            footer.setGravity(Gravity.CENTER);
            footer.setTextSize(13);
            footer.setTextColor(Color.parseColor("#999999"));
            return new FootViewHolder(footer);
        }
        int pad = (int) (10 * density);
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(pad, pad, pad, pad);
        row.setBackgroundColor(Color.WHITE);
        RecyclerView.LayoutParams rowLp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 1dp bottom margin leaves a thin gap between rows through which the parent shows.
        rowLp.bottomMargin = (int) density;
        row.setLayoutParams(rowLp);

        ImageView pic = new ImageView(ctx);
        pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 80dp square picture, 240px at density 3.0. It also fixes the row height together with
        // the padding.
        row.addView(pic, new LinearLayout.LayoutParams((int) (80 * density), (int) (80 * density)));

        LinearLayout texts = new LinearLayout(ctx);
        texts.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams textsLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        textsLp.leftMargin = pad;
        row.addView(texts, textsLp);

        TextView name = new TextView(ctx);
        name.setTextSize(14);
        name.setTextColor(Color.parseColor("#333333"));
        name.setMaxLines(2);
        name.setEllipsize(TextUtils.TruncateAt.END);
        // Height 0 with weight 1 makes the name take the free height, pushing price and time to
        // the bottom of the column.
        texts.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        TextView price = new TextView(ctx);
        price.setTextSize(15);
        price.setTextColor(Color.parseColor("#FF6F61"));
        texts.addView(price);

        TextView time = new TextView(ctx);
        time.setTextSize(12);
        time.setTextColor(Color.parseColor("#999999"));
        texts.addView(time);
        return new FootItemViewHolder(row, pic, name, price, time);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The footer branch returns early. Its position equals data.size(), so data.get is never
        // reached with it.
        if (holder instanceof FootViewHolder) {
            TextView footer = ((FootViewHolder) holder).text;
            switch (loadState) {
                case LOADING:
                    footer.setVisibility(View.VISIBLE);
                    footer.setText("正在加载...");
                    break;
                case LOADING_END:
                    footer.setVisibility(View.VISIBLE);
                    footer.setText("已经到底了");
                    break;
                default:
                    // INVISIBLE rather than GONE keeps the footer's 44dp of space.
                    footer.setVisibility(View.INVISIBLE);
                    break;
            }
            return;
        }
        // Here position is always below data.size(), because the footer returned above.
        final Foot_Entity.DataBean item = data.get(position);
        FootItemViewHolder itemHolder = (FootItemViewHolder) holder;
        GlideUtils.getInstance().shop(item.getPro_pic(), itemHolder.pic, context);
        itemHolder.name.setText(item.getPro_name());
        // String.valueOf with a "¥" prefix; no number formatting is applied.
        itemHolder.price.setText("¥" + String.valueOf(item.getPro_price_sale()));
        itemHolder.time.setText(item.getPubdate() == null ? "" : item.getPubdate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Goods_Detailes.class);
                // Opens the product by pro_id, not by the footprint's own _id.
                intent.putExtra("goodsId", item.getPro_id());
                context.startActivity(intent);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is read at press time. Returning false when there is no listener or
                // the row is stale leaves the press unconsumed.
                int pos = holder.getAdapterPosition();
                if (itemLongClick == null || pos == RecyclerView.NO_POSITION) {
                    return false;
                }
                // Passes the footprint _id of the item captured at bind. Returning true consumes
                // the press so no click follows.
                itemLongClick.longclick(pos, item.get_id());
                return true;
            }
        });
    }

    private static class FootItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;
        final TextView price;
        final TextView time;

        FootItemViewHolder(View itemView, ImageView pic, TextView name, TextView price, TextView time) {
            super(itemView);
            this.pic = pic;
            this.name = name;
            this.price = price;
            this.time = time;
        }
    }

    private static class FootViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        FootViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView;
        }
    }

    /**
     * Receives the row's adapter position and the footprint record id taken from get_id.
     */
    public interface ItemLongClick {
        void longclick(int position, int del_id);
    }
}
