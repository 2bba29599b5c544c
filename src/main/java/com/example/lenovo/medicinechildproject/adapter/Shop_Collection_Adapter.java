/*
 * Plain RecyclerView adapter over a caller-owned list of collected shops, inflating one shop card
 * per row. Binding fills in the logo, name, score, monthly sales, minimum order, delivery fee,
 * time and distance, and hands the company label with the shop type to ControlUtil. A tap opens
 * ShopDetailes_New with the shop id. A long press forwards the row position to the OnItemLongClick
 * callback, which must be set before any row is long-pressed.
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

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.bean.Collection_Shop_Entity;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class Shop_Collection_Adapter extends RecyclerView.Adapter<Shop_Collection_Adapter.ShopCollectionViewHolder> {

    /**
     * Held by reference, not copied. getItemCount reads its size on every call, so the caller's
     * changes appear after a notify call.
     */
    private List<Collection_Shop_Entity.DataBean> data;
    /**
     * Holds only the most recently inflated row view; each row keeps its own views in its holder.
     */
    private View view;
    private Context context;

    public Shop_Collection_Adapter(List<Collection_Shop_Entity.DataBean> data, Context context){
        this.data=data;
        this.context=context;
    }

    /**
     * Receives the adapter position of the long-pressed row.
     */
    public interface OnItemLongClick{
        void itemlongclick(int position);
    }

    public OnItemLongClick onItemLongClick;

    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
        // Rebinds all visible rows after the callback is replaced.
        this.notifyDataSetChanged();
    }

    @Override
    public ShopCollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view=LayoutInflater.from(parent.getContext()).inflate(R.layout.shouye_shop_group_layout,parent,false);
        return new ShopCollectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopCollectionViewHolder holder, final int position) {
        // A null or empty logo clears the image so recycled cards show no stale logo.
        if (ObjectUtils.isNotEmpty(data.get(position).getShop_logo())){
            holder.imageView.setImageURI(Uri.parse(data.get(position).getShop_logo()));
        } else {
            holder.imageView.setImageURI((Uri) null);
        }
        holder.shopname.setText(data.get(position).getShop_name());
        // Numbers become display text by concatenation: a score of 4 shows "4分", and monthly sales
        // of 120 show "月售120件".
        holder.score.setText(String.valueOf(data.get(position).getInt_score())+"分");
        holder.sales.setText("月售"+String.valueOf(data.get(position).getInt_MonthlySalesVolume())+"件");
        // Minimum order and delivery fee both get a "¥" prefix; the delivery text is built from
        // set_distance.
        holder.startSales.setText("起送 ¥"+String.valueOf(data.get(position).getSet_lowPrice()));
        holder.weightMoney.setText("配送 ¥"+String.valueOf(data.get(position).getSet_distance()));
        // The label starts hidden on every bind, including recycled rows, before ControlUtil
        // receives it with the shop type.
        holder.company.setVisibility(View.GONE);
        holder.minute.setText(data.get(position).getTime());
        holder.distance.setText(data.get(position).getDistance());

        ControlUtil.setControlText(holder.company,data.get(position).getShop_type());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ShopDetailes_New.class);
                // position is the value captured at bind time, and the id is read from data at
                // that index when the click happens.
                intent.putExtra("shopId",data.get(position).get_id());
                context.startActivity(intent);
            }
        });

        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongClick.itemlongclick(position);
                // Returning true consumes the long press, so the row's normal click listener does
                // not also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up every view of the card once, at creation; tag_one and lines are found but this
     * adapter never binds them.
     */
    class ShopCollectionViewHolder extends RecyclerView.ViewHolder{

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

        public ShopCollectionViewHolder(View view) {
            super(view);

            imageView=view.findViewById(R.id.area_shop_group_imageview);
            shopname=view.findViewById(R.id.area_shop_group_name);
            score=view.findViewById(R.id.area_shop_group_score);
            sales=view.findViewById(R.id.area_shop_group_num);
            startSales=view.findViewById(R.id.area_shop_group_startPrice);
            weightMoney=view.findViewById(R.id.area_shop_group_weigthMoney);
            company=view.findViewById(R.id.shouye_shop_dispathType);
            minute=view.findViewById(R.id.area_shop_group_minute);
            distance=view.findViewById(R.id.area_shop_group_distance);
            tag_one=view.findViewById(R.id.area_shop_group_tagone);
            lines=view.findViewById(R.id.shop_group_line);
            layout=view.findViewById(R.id.shouye_shop_layout);
        }
    }
}
