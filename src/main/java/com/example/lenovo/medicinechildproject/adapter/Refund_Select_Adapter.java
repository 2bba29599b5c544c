/*
 * Lists strings in refund_list_item rows and reports the tapped row's index through
 * RefundItemClick. The caller's list is read directly on each bind and count, and the callback
 * must be set before any row is tapped.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

import java.util.List;

public class Refund_Select_Adapter extends RecyclerView.Adapter<Refund_Select_Adapter.RefundViewHolder> {
    private List<String> data;
    private Context context;
    private View view;
    private RefundItemClick refundItemClick;

    public void setRefundItemClick(RefundItemClick refundItemClick) {
        this.refundItemClick = refundItemClick;
    }

    public Refund_Select_Adapter(List<String> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public RefundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refund_list_item, parent, false);
        return new RefundViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RefundViewHolder holder, final int position) {
        holder.textView.setText(data.get(position));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read at tap time with getAdapterPosition, so it reflects moves made
                // after binding. While the adapter is being updated it can be
                // RecyclerView.NO_POSITION (-1), and that value is passed on unchanged.
                refundItemClick.onitemclick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A size is never negative, so this returns data.size() in every case: 0 for an empty
        // list, 4 for four strings.
        return (data.size()) > 0 ? (data.size()) : 0;
    }

    class RefundViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final LinearLayout layout;

        public RefundViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.refund_list_text);
            layout = itemView.findViewById(R.id.refund_layout);
        }
    }

    public interface RefundItemClick {
        void onitemclick(int position);
    }
}
