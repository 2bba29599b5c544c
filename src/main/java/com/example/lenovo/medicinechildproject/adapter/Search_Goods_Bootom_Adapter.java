/*
 * Shows product search results in a RecyclerView that switches between a large-picture list and a
 * small-card grid. The row type is not taken from the data but from the span count of the
 * GridLayoutManager on the RecyclerView passed in. A count of 1 gives type 0, which is inflated as
 * a large-picture row with a Fresco image and a divider. Any other count gives type 1, a small
 * card whose image is loaded through GlideUtils. Both bind the same fields of the shared list and
 * open Goods_Detailes with the product id when tapped.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.Search_page_Entity;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class Search_Goods_Bootom_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Search_page_Entity.DataBean> data;
    /**
     * Kept only so getItemViewType can read the current span count of its layout manager.
     */
    private RecyclerView recyclerView;

    public Search_Goods_Bootom_Adapter(Context context, List<Search_page_Entity.DataBean> data, RecyclerView recyclerView) {
        this.context = context;
        this.data = data;
        this.recyclerView = recyclerView;
    }

    /**
     * Every position gets the same type: a span count of 1 gives 0 (large-picture row) and any
     * other count gives 1 (small card). The cast needs a GridLayoutManager. Rows already bound
     * keep their old design until the adapter is notified and they are rebound.
     */
    @Override
    public int getItemViewType(int position) {
        //如果grid为1，就是第一个条目，list:1
        if (((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount() == 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the large-picture layout, and every other value falls to the small-card
        // layout, so the two view types map onto these two cases.
        switch (viewType) {
            case 0:
                //大图格式
                return new SearchBottomOneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chinest_westrn_onetype, parent, false));
            default:
                //小图格式
                return new SearchBottomTwoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chindes_weserntypetwo, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, not the type number, decides which branch binds the row.
        if (holder instanceof SearchBottomOneViewHolder) {
            //大图
            final SearchBottomOneViewHolder holeder1 = (SearchBottomOneViewHolder) holder;
            //item加载图片
            if (ObjectUtils.isNotEmpty(data.get(position).getPro_pic())) {
                Uri uri = Uri.parse(data.get(position).getPro_pic());
                holeder1.simpleDraweeView.setImageURI(uri);
            } else {
                // Setting a null Uri clears the picture, so a recycled row with no cover does not
                // keep the previous product's image.
                holeder1.simpleDraweeView.setImageURI((Uri) null);
            }
            //商品描述
            ControlUtil.setControlText(holeder1.describe, data.get(position).getPro_name());
            //商品销售价格
            ControlUtil.setControlText(holeder1.salesPrice, "¥" + String.valueOf(data.get(position).getPro_price_sale()));
            //商品原价
            ControlUtil.setControlText(holeder1.formerPrice, "¥" + String.valueOf(data.get(position).getPro_price_market()));
            //添加中划线
            holeder1.formerPrice.getPaint().setFlags(holeder1.formerPrice.getPaint().getFlags() | TextPaint.STRIKE_THRU_TEXT_FLAG);
            //月销售笔数：
            holeder1.one.setText("月成交:  ");
            //月销售笔数的数量
            ControlUtil.setControlText(holeder1.num, String.valueOf(data.get(position).getInt_sale_month()));
            //월합계笔数：笔
            holeder1.two.setText("笔");
            //最后一个item隐藏掉 线
            if (ObjectUtils.equals(position, data.size() - 1)) {
                // The divider is hidden only on the last row. With 5 items, position 4 equals 5 -
                // 1 and hides it, while positions 0 to 3 show it. Both branches are set because a
                // recycled row may come in with either state.
                holeder1.lines.setVisibility(View.GONE);
            } else {
                holeder1.lines.setVisibility(View.VISIBLE);
            }
            //判断是否是视频；
            if (ObjectUtils.isNotEmpty(data.get(position).getPro_vod())) {
                // The play marker depends on a non-empty video value; setting both states undoes
                // what a recycled row showed before.
                holeder1.video.setVisibility(View.VISIBLE);
            } else {
                holeder1.video.setVisibility(View.GONE);
            }
            //item点击跳转页面
            holeder1.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On tap the listener reads data.get(position) with the position captured at
                    // bind time. The id sent as "goodsId" is therefore whatever item sits at that
                    // index in the list at the moment of the tap.
                    Intent intent = new Intent(context, Goods_Detailes.class);
                    intent.putExtra("goodsId", data.get(position).get_id());
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof SearchBottomTwoViewHolder) {
            //小图
            final SearchBottomTwoViewHolder holeder2 = (SearchBottomTwoViewHolder) holder;
            //item加载图片
            if (ObjectUtils.isNotEmpty(data.get(position).getPro_pic())) {
                GlideUtils.getInstance().shop(data.get(position).getPro_pic(), holeder2.pic, context);
            } else {
                // With no picture, Glide's load for this view is cleared, so the recycled card
                // does not show the previous product's image.
                Glide.with(context).clear(holeder2.pic);
            }
            //商品名称
            ControlUtil.setControlText(holeder2.name, data.get(position).getPro_name());
            //销售价格
            ControlUtil.setControlText(holeder2.price, "¥" + String.valueOf(data.get(position).getPro_price_sale()));
            //商品原价
            ControlUtil.setControlText(holeder2.former_price, "¥" + String.valueOf(data.get(position).getPro_price_market()));
            //添加中划线
            holeder2.former_price.getPaint().setFlags(holeder2.former_price.getPaint().getFlags() | TextPaint.STRIKE_THRU_TEXT_FLAG);
            //月销售笔数：
            holeder2.month_chengjiao.setText("月成交:  ");
            //月销售笔数的数量
            ControlUtil.setControlText(holeder2.num, String.valueOf(data.get(position).getInt_sale_month()));
            //월합계笔数：笔
            holeder2.bishu.setText("笔");
            if (ObjectUtils.equals(position, data.size() - 1)) {

            }
            //判断是否是视频；
            if (ObjectUtils.isNotEmpty(data.get(position).getPro_vod())) {
                // Same video rule as the large design, with both states set for recycled cards.
                holeder2.video.setVisibility(View.VISIBLE);
            } else {
                holeder2.video.setVisibility(View.GONE);
            }
            //listView跳转到详情页
            holeder2.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the same detail screen the large design opens, looking the item up by
                    // the captured position.
                    Intent intent = new Intent(context, Goods_Detailes.class);
                    intent.putExtra("goodsId", data.get(position).get_id());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Gives the list size, and an empty list gives 0; the list itself must not be null.
        return data.size() > 0 ? data.size() : 0;
    }

    //小图模式
    class SearchBottomTwoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the small-card layout, looked up once per holder. The play-marker and
         * click-area ids are the ones SearchBeanAdapter also binds for its type 2 cards.
         */
        private final ImageView pic;
        private final TextView name;
        private final TextView price;
        private final TextView former_price;
        private final TextView month_chengjiao;
        private final TextView num;
        private final TextView bishu;
        private final ImageView video;
        private final LinearLayout layout;

        public SearchBottomTwoViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.shouye_guesslike_imageview);
            name = (TextView) itemView.findViewById(R.id.shouye_guesslike_name);
            price = (TextView) itemView.findViewById(R.id.shouye_guesslike_sales_price);
            former_price = (TextView) itemView.findViewById(R.id.shouye_guesslike_former_price);
            month_chengjiao = (TextView) itemView.findViewById(R.id.shouye_guesslike_textone);
            num = (TextView) itemView.findViewById(R.id.shouye_guesslike_num);
            bishu = (TextView) itemView.findViewById(R.id.shouye_guesslike_texttwo);
            // The small-card layout has to contain a view with this play-marker id, even though
            // the id follows the large design's naming.
            video = (ImageView) itemView.findViewById(R.id.chinese_westrn_bofang_imageview);
            layout = (LinearLayout) itemView.findViewById(R.id.concert_total_layout);
        }
    }

    //大图模式
    class SearchBottomOneViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the large-picture layout. The picture is a SimpleDraweeView, so binding passes
         * it a Uri instead of using Glide.
         */
        private final SimpleDraweeView simpleDraweeView;
        private final TextView describe;
        private final TextView salesPrice;
        private final TextView formerPrice;
        private final TextView num;
        private final TextView one;
        private final TextView two;
        /**
         * The divider between rows is a TextView whose visibility is the only thing binding
         * changes, hiding it on the last row.
         */
        private final TextView lines;
        private final ImageView video;
        private final LinearLayout layout;

        public SearchBottomOneViewHolder(View itemView) {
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
            layout = (LinearLayout) itemView.findViewById(R.id.goods_serch_layout);

        }
    }
}
