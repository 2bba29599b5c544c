/*
 * Lists plain strings in goods_popwindow rows and reports the index of a tapped row through the
 * OrderItemClick callback set with setOrderItemClick. The adapter holds the caller's list and
 * reads it directly for both the row count and each row's text.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

import java.util.List;

public class Order_Small_PopAdapter extends RecyclerView.Adapter<Order_Small_PopAdapter.OrderSmallViewHolder> {
    private Context context;
    private List<String> data;
    private View view;
    private OrderItemClick orderItemClick;

    public Order_Small_PopAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setOrderItemClick(OrderItemClick orderItemClick) {
        this.orderItemClick = orderItemClick;
    }

    @Override
    public OrderSmallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_popwindow, parent, false);
        return new OrderSmallViewHolder(view);
    }


    @Override
    public void onBindViewHolder(OrderSmallViewHolder holder, final int position) {
        holder.textView.setText(data.get(position));
        // Hides the divider under the last row, so the list ends without a trailing line.
        if (position == data.size() - 1) {
            holder.lines.setVisibility(View.GONE);
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback must be set before any row is tapped. The index passed is the
                // position captured when this row was bound.
                orderItemClick.onitemclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class OrderSmallViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;
        private final TextView lines;

        public OrderSmallViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.popwindow_textview);
            lines = itemView.findViewById(R.id.popwindow_lines);
        }
    }

    /**
     * Receives the index, in the string list, of the tapped row.
     */
    public interface OrderItemClick {
        void onitemclick(int position);
    }
}
