/*
 * Binds the product lines of a submitted order to shopcar_submit_item rows. Each row shows a
 * picture loaded through GlideUtils, the product name, "x" followed by the quantity, and a sale
 * price with points appended when the product has any. Rows come straight from the list given to
 * the constructor, so the row count follows its size.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.SubmitEntity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

public class ShopCar_SubmitOrder_Adapter extends RecyclerView.Adapter<ShopCar_SubmitOrder_Adapter.SubmitViewHolder> {

    /**
     * Holds only the most recently inflated row; each holder keeps its own views.
     */
    private View view;
    private Context context;
    private List<SubmitEntity.DataBean.ProductBean> data;

    public ShopCar_SubmitOrder_Adapter(Context context, List<SubmitEntity.DataBean.ProductBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public SubmitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopcar_submit_item, parent, false);
        SubmitViewHolder submitViewHolder = new SubmitViewHolder(view);
        return submitViewHolder;
    }

    @Override
    public void onBindViewHolder(SubmitViewHolder holder, final int position) {

        GlideUtils.getInstance().shop(data.get(position).getPro_pic(), holder.imageView, context);
        holder.describe.setText(data.get(position).getPro_name());
        // Quantity is shown as, e.g., "x3".
        holder.goodsNum.setText("x" + String.valueOf(data.get(position).getNumber()));
        // A points price of 0 shows cash only; otherwise the points follow three spaces later,
        // e.g. sale 12.5 and 30 points give "¥12.5   30积分".
        if (data.get(position).getPro_price_integral() == 0) {
            holder.price.setText("¥" + String.valueOf(data.get(position).getPro_price_sale()));
        } else {
            holder.price.setText("¥" + String.valueOf(data.get(position).getPro_price_sale()) + "   " + String.valueOf(data.get(position).getPro_price_integral()) + "积分");
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the four child views once per inflated row, so onBindViewHolder does no lookups.
     */
    public class SubmitViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView describe;
        private final TextView goodsNum;
        private final TextView price;

        public SubmitViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.submit_order_imageview);
            describe = (TextView) view.findViewById(R.id.submit_order_describe);
            goodsNum = (TextView) view.findViewById(R.id.submit_order_goodsNum);
            price = (TextView) view.findViewById(R.id.submit_order_price);

        }
    }
}
