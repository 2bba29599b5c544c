/*
 * Plain RecyclerView adapter for a list of shops, each row showing logo, name, score, monthly
 * sales, minimum order, delivery fee, shop type, time, distance, a selling point, and wrapping
 * chips for full-reduction promotions. ShopMoreViewHolder looks up the views once per holder, and
 * onBindViewHolder fills them from the shop at the given position. Promotions go to a nested
 * ShopMore_FullAdapter, and that nested list is emptied for shops without any. A tap opens
 * ShopDetailes_New with the shop's id, and the divider is hidden under the last row only.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.bean.Search_Text_Entity;
import com.example.lenovo.medicinechildproject.bean.ShopList_Bean;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ShopMoreAdapter extends RecyclerView.Adapter<ShopMoreAdapter.ShopMoreViewHolder> {

    private Context context;
    private List<ShopList_Bean.DataBean> data;
    /**
     * Reassigned on each inflate, so it holds only the most recently created row view.
     */
    private View view;
    private List<Search_Text_Entity> text_data_list;//标签的实体类

    public ShopMoreAdapter(Context context, List<ShopList_Bean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ShopMoreViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_more_adapter, parent, false);
        ShopMoreViewHolder holder = new ShopMoreViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ShopMoreViewHolder holder, final int position) {

        // The logo is only loaded when present; otherwise the image view is cleared.
        if (ObjectUtils.isNotEmpty(data.get(position).getShop_logo())) {
            holder.imageView.setImageURI(Uri.parse(data.get(position).getShop_logo()));
        } else {
            holder.imageView.setImageURI((Uri) null);
        }

        ControlUtil.setControlText((TextView) holder.shopname, data.get(position).getShop_name());
        // Numbers get a unit suffix, e.g. score 4.5 becomes "4.5分" and sales 120 becomes "120件".
        ControlUtil.setControlText((TextView) holder.score, String.valueOf(data.get(position).getShop_grade() + "分"));
        ControlUtil.setControlText((TextView) holder.sales, String.valueOf(data.get(position).getInt_MonthlySalesVolume() + "件"));
        // Prices get a label and currency prefix, e.g. a minimum of 20 becomes "起送 ¥20".
        ControlUtil.setControlText((TextView) holder.startSales, "起送 ¥" + String.valueOf(data.get(position).getSet_lowPrice()));
        ControlUtil.setControlText((TextView) holder.weightMoney, "配送 ¥" + String.valueOf(data.get(position).getSet_express()));
        ControlUtil.setControlText((TextView) holder.company, data.get(position).getShop_type());
        ControlUtil.setControlText((TextView) holder.minute, data.get(position).getTime());
        ControlUtil.setControlText((TextView) holder.distance, data.get(position).getDistance());

        ControlUtil.setControlText((TextView) holder.tag_one, data.get(position).getShop_sellingPoint());

        // A new layout manager and promotion adapter are set on each bind; with no promotions the
        // adapter is set to null so a recycled row shows no chips from an earlier shop.
        if (ObjectUtils.isNotEmpty(data.get(position).getActive())) {
            ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(context)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build();

            holder.tag_one1.setLayoutManager(manager);
            holder.tag_one1.setHasFixedSize(true);
            //设置展示的内容
            ShopMore_FullAdapter fullAdapter = new ShopMore_FullAdapter(R.layout.full_item, data.get(position).getActive());
            holder.tag_one1.setAdapter(fullAdapter);
        } else {
            holder.tag_one1.setAdapter(null);
        }

        //最后一项不显示分割线
        if (data.size() - 1 == position) {
            holder.lines.setVisibility(View.GONE);
        } else {
            holder.lines.setVisibility(View.VISIBLE);
        }

        holder.totallayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailes_New.class);
                // Reads the shop at the position captured during bind, so it relies on the list
                // not shifting before the tap.
                intent.putExtra("shopId", data.get(position).get_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the backing list, which must not be null.
        return data.size();
    }

    /**
     * Holds view references found once when the holder is created, so binding does no repeated
     * findViewById.
     */
    class ShopMoreViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView imageView;//图片

        private final TextView shopname;//店名

        private final TextView score;//评分

        private final TextView sales;//销量

        private final TextView startSales;//起送

        private final TextView weightMoney;//配送

        private final TextView company;//店铺类型

        private final TextView minute;//分钟

        private final TextView distance;//距离

        private final TextView tag_one;

        private final TextView lines;

        private final RecyclerView tag_one1;
        private final LinearLayout totallayou;

        public ShopMoreViewHolder(View view) {
            super(view);

            imageView = (SimpleDraweeView) view.findViewById(R.id.area_shop_group_imageview);

            shopname = (TextView) view.findViewById(R.id.area_shop_group_name);

            score = (TextView) view.findViewById(R.id.area_shop_group_score);

            sales = (TextView) view.findViewById(R.id.area_shop_group_num);

            startSales = (TextView) view.findViewById(R.id.area_shop_group_startPrice);

            weightMoney = (TextView) view.findViewById(R.id.area_shop_group_weigthMoney);

            company = (TextView) view.findViewById(R.id.shouye_shop_dispathType);

            minute = (TextView) view.findViewById(R.id.area_shop_group_minute);

            distance = (TextView) view.findViewById(R.id.area_shop_group_distance);

            tag_one = (TextView) view.findViewById(R.id.area_shop_group_tagone);

            lines = (TextView) view.findViewById(R.id.shop_group_line);

            tag_one1 = (RecyclerView) view.findViewById(R.id.shoplist_rv);
            //设置间距
            tag_one1.addItemDecoration(new SpacingItemDecoration(5, 5));

            totallayou = (LinearLayout) view.findViewById(R.id.shop_more_total_layout);
        }
    }
}
