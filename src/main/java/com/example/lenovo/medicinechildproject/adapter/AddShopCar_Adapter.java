/*
 * Shows a list of shops as RecyclerView rows with logo, name, time, distance, price, a nested
 * chip-style list of active entries and a checkbox. One selection is kept in `selected`:
 * setSelection stores it and rebinds every row, so at most one checkbox is checked. Row clicks go
 * to OnItemClickLitener with the holder's current position. The listener is only attached while
 * binding, so it should be set before rows are shown.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.GoodsEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AddShopCar_Adapter extends RecyclerView.Adapter<AddShopCar_Adapter.AddShopCarViewHolder> {
    private View view;
    private List<GoodsEntity.DataBean.ShopBean> data;
    private OnItemClickLitener onItemClickLitener;
    private Context context;
    /**
     * -1 matches no position, so no checkbox is checked until setSelection is called.
     */
    private int selected = -1;
    private FullSubdctionAdapter text_adapter;

    public AddShopCar_Adapter(Context context, List<GoodsEntity.DataBean.ShopBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * notifyDataSetChanged rebinds all rows, which clears the previously checked row as well as
     * checking the new one.
     */
    public void setSelection(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    // 声明接口回调
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        // Only rows bound after this call get the click handler; rows already on screen get it
        // when they are next rebound.
        this.onItemClickLitener = onItemClickLitener;
    }

    /**
     * 自定义接口回调
     */
    public interface OnItemClickLitener {
        void onItemClick(int position);
    }


    @Override
    public AddShopCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field keeps only the most recently inflated row view.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.addshopcar_item, parent, false);// 这里单独给他干一个item,
        return new AddShopCarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddShopCarViewHolder holder, final int position) {
        // Setting a null URI clears any logo left over from the shop this recycled holder showed
        // before.
        if (ObjectUtils.isNotEmpty(data.get(position).getShop_logo())) {
            holder.simpleDraweeView.setImageURI(Uri.parse(data.get(position).getShop_logo()));
        } else {
            holder.simpleDraweeView.setImageURI((Uri) null);
        }
        holder.shop_name.setText(data.get(position).getShop_name());
        holder.minute.setText(data.get(position).getTime());
        holder.distance.setText(data.get(position).getDistance());
        holder.price.setText("¥" + String.valueOf(data.get(position).getPrice_shop()));

        if (ObjectUtils.isNotEmpty(data.get(position).getActive())) {
            ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(context)        // 声明绘制的方向
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build();
            holder.recyclerView.setLayoutManager(chipsLayoutManager);
            holder.recyclerView.setHasFixedSize(true);

            // A new adapter is built on every bind, so text_adapter always refers to the last row
            // bound.
            text_adapter = new FullSubdctionAdapter(R.layout.full_item, data.get(position).getActive());
            holder.recyclerView.setAdapter(text_adapter);
            //ItemDecoration的执行
            if (holder.recyclerView.getItemDecorationCount() < 1) {
                holder.recyclerView.addItemDecoration(new SpacingItemDecoration(5, 5));
            }
        } else {
            // Clearing the adapter stops a recycled row from showing the chips of its previous
            // shop.
            holder.recyclerView.setAdapter(null);
        }

        //设置每个布局的margin
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 35);
        holder.layout.setLayoutParams(params);
        //将最后一个的去除
        if (position == data.size() - 1) {
            params.setMargins(0, 0, 0, 0);
            holder.layout.setLayoutParams(params);
        }

        if (onItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it stays right after items
                    // shift without a rebind. It can be -1 (NO_POSITION) if the row is being
                    // removed.
                    onItemClickLitener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
        // Both states are set explicitly because a recycled holder may still carry a checked box.
        if (selected == position) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        // The list reference from the constructor is used directly, so changes to it need a notify
        // call to show.
        return data.size();
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    class AddShopCarViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout layout;
        private final CheckBox checkBox;
        private final SimpleDraweeView simpleDraweeView;
        private final TextView shop_name;
        private final TextView minute;
        private final TextView distance;
        private final RecyclerView recyclerView;
        private final TextView price;

        public AddShopCarViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkbox);
            simpleDraweeView = view.findViewById(R.id.addshop_car_shopLogo);
            shop_name = view.findViewById(R.id.addshop_car_shopName);
            minute = view.findViewById(R.id.addshop_car_minute);
            distance = view.findViewById(R.id.addshop_car_distance);
            recyclerView = view.findViewById(R.id.addshop_car_recyc);
            price = view.findViewById(R.id.addshop_car_price);
            layout = view.findViewById(R.id.addshop_item_layout);
        }
    }
}
