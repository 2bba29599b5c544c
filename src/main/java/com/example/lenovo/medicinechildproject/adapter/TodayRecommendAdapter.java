/*
 * Binds a list of recommended products to a RecyclerView, and the span count of its
 * GridLayoutManager picks one of two row layouts. getItemViewType reads the span count,
 * onCreateViewHolder inflates the matching layout into one of the two holder classes, and
 * onBindViewHolder fills it with picture, name, sale price, struck-through market price, monthly
 * sales and a video marker. The list and the RecyclerView given to the constructor are shared
 * state read on every call, so the RecyclerView must already use a GridLayoutManager when rows are
 * laid out. Only grid rows open the product detail screen when tapped.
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
import com.example.lenovo.medicinechildproject.bean.ToDayRecommendEntity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TodayRecommendAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Used to load grid pictures and to start the detail activity from a tap.
     */
    private Context context;
    /**
     * Kept as passed, not copied, so every position below indexes straight into the caller's list.
     */
    private List<ToDayRecommendEntity.DataBean> data;
    /**
     * Read only for its layout manager's span count, which decides the view type.
     */
    private RecyclerView recyclerView;

    public TodayRecommendAdapter(Context context, List<ToDayRecommendEntity.DataBean> data, RecyclerView recyclerView) {
        this.context = context;
        this.data = data;
        this.recyclerView = recyclerView;
    }

    /**
     * The type comes from the span count at the moment the RecyclerView asks, so all rows share
     * one type at a time: span 1 gives 0, span 2 or more gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        // a single-column grid shows the list layout, otherwise the grid layout
        int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        if (spanCount == 1) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 maps to the list layout, and any other value falls through to the grid layout.
        if (viewType == 0) {
            return new FillterViewHolderOne(LayoutInflater.from(parent.getContext()).inflate(R.layout.chinest_westrn_onetype, parent, false));
        }
        return new FillterViewHolderTwo(LayoutInflater.from(parent.getContext()).inflate(R.layout.chindes_weserntypetwo, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The branch is chosen by holder class, and each field is read again from
        // data.get(position).
        if(holder instanceof FillterViewHolderOne){
            FillterViewHolderOne fillterViewHolderOne = (FillterViewHolderOne) holder;
            // A null or empty picture address is not parsed; the image is cleared instead.
            if(ObjectUtils.isNotEmpty(data.get(position).getPro_pic())) {
                Uri uri = Uri.parse(data.get(position).getPro_pic());
                fillterViewHolderOne.simpleDraweeView.setImageURI(uri);
            } else {
                fillterViewHolderOne.simpleDraweeView.setImageURI((Uri) null);
            }
            fillterViewHolderOne.describe.setText(data.get(position).getPro_name());
            fillterViewHolderOne.salesPrice.setText("¥"+String.valueOf(data.get(position).getPro_price_sale()));
            fillterViewHolderOne.formerPrice.setText("¥"+data.get(position).getPro_price_market());
            // The strike-through flag is added to the paint's existing flags.
            fillterViewHolderOne.formerPrice.getPaint().setFlags(fillterViewHolderOne.formerPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The labels are set on every bind, which replaces any text the layout gave these
            // views.
            fillterViewHolderOne.one.setText("月成交:  ");
            // The monthly sales count sits between the two labels, so 25 shows as "月成交:  " then 25
            // then "笔".
            fillterViewHolderOne.num.setText(String.valueOf(data.get(position).getInt_sale_month()));
            fillterViewHolderOne.two.setText("笔");
            // The play marker shows only when the item has a non-empty video value; it is hidden
            // otherwise so a recycled row does not keep the marker of an earlier item.
            if (ObjectUtils.isNotEmpty(data.get(position).getPro_vod())) {
                fillterViewHolderOne.video.setVisibility(View.VISIBLE);
            } else {
                fillterViewHolderOne.video.setVisibility(View.GONE);
            }
            // Hides the divider under the last row only: with 5 items, position 4 hides it and
            // positions 0 to 3 show it. Both branches are needed because holders are recycled.
            if (ObjectUtils.equals(position,data.size()-1)) {
                fillterViewHolderOne.lines.setVisibility(View.GONE);
            } else {
                fillterViewHolderOne.lines.setVisibility(View.VISIBLE);
            }
        }else if(holder instanceof FillterViewHolderTwo){
            FillterViewHolderTwo fillterViewHolderTwo = (FillterViewHolderTwo) holder;
            // Grid pictures load through GlideUtils.shop with the adapter's context instead of the
            // Fresco URI used in list rows.
            GlideUtils.getInstance().shop(data.get(position).getPro_pic(),fillterViewHolderTwo.pic,context);
            fillterViewHolderTwo.name.setText(data.get(position).getPro_name());
            fillterViewHolderTwo.price.setText("¥"+String.valueOf(data.get(position).getPro_price_sale()));
            fillterViewHolderTwo.former_price.setText("¥"+ String.valueOf(data.get(position).getPro_price_market()));
            // The same strike-through as list rows, OR-ed in so that binding a recycled holder
            // again keeps any other paint flags.
            fillterViewHolderTwo.former_price.getPaint().setFlags(fillterViewHolderTwo.former_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            fillterViewHolderTwo.month_chengjiao.setText("月成交:  ");
            fillterViewHolderTwo.num.setText(String.valueOf(data.get(position).getInt_sale_month()));
            fillterViewHolderTwo.bishu.setText("笔");
            if (ObjectUtils.isNotEmpty(data.get(position).getPro_vod())) {
                fillterViewHolderTwo.video.setVisibility(View.VISIBLE);
            } else {
                fillterViewHolderTwo.video.setVisibility(View.GONE);
            }
          // A new listener is set on every bind and replaces the one from the holder's earlier
          // item; a tap opens Goods_Detailes with the item's _id under the "goodsId" extra.
          fillterViewHolderTwo.layout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  Intent intent = new Intent(context, Goods_Detailes.class);
                  intent.putExtra("goodsId",data.get(position).get_id());
                  context.startActivity(intent);
              }
          });
        }
    }

    @Override
    public int getItemCount() {
        // One row per list element, so an empty list shows no rows.
        return data.size();
    }

    /**
     * Holder for the list layout (type 0); it looks up its views once per inflated row, so binding
     * never searches the view tree.
     */
    public class FillterViewHolderOne extends RecyclerView.ViewHolder{
        private final SimpleDraweeView simpleDraweeView;
        private final TextView describe;
        private final TextView salesPrice;
        private final TextView formerPrice;
        private final TextView num;
        private final TextView one;
        private final TextView two;
        private final TextView lines;
        private final ImageView video;

        public FillterViewHolderOne(View itemView) {
            super(itemView);
            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.chinese_westrn_pic);
            describe = (TextView) itemView.findViewById(R.id.chinese_westrn_describe);
            salesPrice = (TextView) itemView.findViewById(R.id.chinese_westrn_salePrice);
            formerPrice = (TextView) itemView.findViewById(R.id.chinese_westrn_formerPrice);
            num = (TextView) itemView.findViewById(R.id.chinese_westrn_salesNum);
            one = (TextView) itemView.findViewById(R.id.chinese_westrn_textone);
            two = (TextView) itemView.findViewById(R.id.chinese_westrn_texttwo);
            lines = (TextView) itemView.findViewById(R.id.chinese_westrn_line);
            video = (ImageView) itemView.findViewById(R.id.chinese_westrn_bofang_imageview);
        }
    }

    /**
     * Holder for the grid layout (type 1); layout is the row container that gets the click
     * handler.
     */
    public class FillterViewHolderTwo extends RecyclerView.ViewHolder {
        private final ImageView pic;
        private final TextView name;
        private final TextView price;
        private final TextView former_price;
        private final TextView month_chengjiao;
        private final TextView num;
        private final TextView bishu;
        private final LinearLayout layout;
        private final ImageView video;

        public FillterViewHolderTwo(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.shouye_guesslike_imageview);
            name = (TextView) itemView.findViewById(R.id.shouye_guesslike_name);
            price = (TextView) itemView.findViewById(R.id.shouye_guesslike_sales_price);
            former_price = (TextView) itemView.findViewById(R.id.shouye_guesslike_former_price);
            month_chengjiao = (TextView) itemView.findViewById(R.id.shouye_guesslike_textone);
            num = (TextView) itemView.findViewById(R.id.shouye_guesslike_num);
            bishu = (TextView) itemView.findViewById(R.id.shouye_guesslike_texttwo);
            layout = (LinearLayout) itemView.findViewById(R.id.concert_total_layout);
            video = (ImageView) itemView.findViewById(R.id.chinese_westrn_bofang_imageview);
        }
    }
}
