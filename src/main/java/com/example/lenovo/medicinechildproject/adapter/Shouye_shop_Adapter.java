/*
 * Shows a list of shops (ShouYe_GroupEntity.DataBean) as cards with logo, name, grade, monthly
 * sales, minimum order, delivery fee, type, time and distance. Text fields are filled through
 * ControlUtil.setControlText. The shop_slogan string is split on commas and shown as tags in a
 * nested horizontal RecyclerView driven by Search_Goods_Adapter. The divider under the last card
 * is hidden, and tapping a card opens ShopDetails with the shop's id in the "shopId" extra.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.ShopDetails;
import com.example.lenovo.medicinechildproject.bean.Search_Text_Entity;
import com.example.lenovo.medicinechildproject.bean.ShouYe_GroupEntity;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class Shouye_shop_Adapter extends RecyclerView.Adapter<Shouye_shop_Adapter.ShopViewHolder> {
    private Context context;
    private View view;
    private List<ShouYe_GroupEntity.DataBean> data;
    /**
     * Rebuilt on each bind of a shop that has a slogan and handed to that card's nested adapter,
     * so it holds only the most recently bound shop's tags.
     */
    private List<Search_Text_Entity> text_data_list;

    public Shouye_shop_Adapter(Context context, List<ShouYe_GroupEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shouye_shop_group_layout, parent, false);
        return new ShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopViewHolder holder, final int position) {

        // The logo is set only when the string is non-empty. Otherwise the view's image is
        // cleared.
        if ( ObjectUtils.isNotEmpty(data.get(position).getShop_logo())){
            holder.imageView.setImageURI(Uri.parse(data.get(position).getShop_logo()));
        }else {
            // Clearing is needed because a recycled card would otherwise keep the previous shop's
            // logo.
            holder.imageView.setImageURI((Uri) null);
        }
        ControlUtil.setControlText(holder.shopname, data.get(position).getShop_name());
        // Labels are built by string concatenation: a grade of 4.8 shows as "4.8分", and a low
        // price of 20 shows as "起送 20".
        ControlUtil.setControlText(holder.score, data.get(position).getShop_grade() + "分");
        ControlUtil.setControlText(holder.sales, "月售" + String.valueOf(data.get(position).getInt_MonthlySalesVolume()));
        ControlUtil.setControlText(holder.startSales, "起送 " + data.get(position).getSet_lowPrice());
        ControlUtil.setControlText(holder.weightMoney, "配送 ¥" + data.get(position).getSet_express());
        ControlUtil.setControlText(holder.company, data.get(position).getShop_type());
        ControlUtil.setControlText(holder.minute, data.get(position).getTime());
        ControlUtil.setControlText(holder.distance, data.get(position).getDistance());
        holder.distance.setText(data.get(position).getDistance());
        if (ObjectUtils.isNotEmpty(data.get(position).getShop_slogan())){
            holder.tag_one.setVisibility(View.VISIBLE);
            // A new horizontal LinearLayoutManager and a new nested adapter are attached on each
            // bind, because the same nested view is reused for different shops.
            LinearLayoutManager manager =new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            holder.tag_one.setLayoutManager(manager);
            // Example: the slogan "A,B,C" becomes three Search_Text_Entity items named A, B and C.
            // A slogan with no comma gives one tag, and String.split drops trailing empty pieces,
            // so "A,B," still gives two tags.
            String[] split = data.get(position).getShop_slogan().split(",");
            text_data_list = new ArrayList<>();
            for(int i = 0;i<split.length;i++){
                Search_Text_Entity search_text_entity=  new Search_Text_Entity();
                search_text_entity.setName(split[i]);
                text_data_list.add(search_text_entity);
            }

            Search_Goods_Adapter search_goods_adapter = new Search_Goods_Adapter(context,text_data_list);
            holder.tag_one.setAdapter(search_goods_adapter);
        }else {
            // The tag row is hidden for a shop with no slogan, so a recycled card does not show
            // the previous shop's tags.
            holder.tag_one.setVisibility(View.GONE);
        }

        // With 5 shops, only position 4 hides its divider line and positions 0 to 3 show it. Both
        // branches set visibility because rows are recycled.
        if (data.size()-1==position){
            holder.lines.setVisibility(View.GONE);
        }else {
            holder.lines.setVisibility(View.VISIBLE);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context, ShopDetails.class);
                // The id is read when the card is tapped, using the position captured when the
                // card was bound.
                intent.putExtra("shopId",data.get(position).get_id());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ShopViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView imageView;
        private final TextView shopname;
        private final TextView score;
        private final TextView sales;
        private final TextView startSales;
        private final TextView weightMoney;
        private final TextView company;
        private final TextView minute;
        private final TextView distance;
        private final RecyclerView tag_one;
        private final TextView lines;
        private final LinearLayout layout;

        public ShopViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.area_shop_group_imageview);
            shopname = itemView.findViewById(R.id.area_shop_group_name);
            score = itemView.findViewById(R.id.area_shop_group_score);
            sales = itemView.findViewById(R.id.area_shop_group_num);
            startSales = itemView.findViewById(R.id.area_shop_group_startPrice);
            weightMoney = itemView.findViewById(R.id.area_shop_group_weigthMoney);
            company = itemView.findViewById(R.id.shouye_shop_dispathType);
            minute = itemView.findViewById(R.id.area_shop_group_minute);
            distance = itemView.findViewById(R.id.area_shop_group_distance);
            tag_one = itemView.findViewById(R.id.area_shop_group_tagone);
            lines = itemView.findViewById(R.id.shop_group_line);
            layout =itemView.findViewById(R.id.shouye_shop_layout);
        }
    }
}
