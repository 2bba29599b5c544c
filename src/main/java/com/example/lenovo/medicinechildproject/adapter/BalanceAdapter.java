/*
 * Lists balance records in balance_item, showing each entry's product name, date and value. A tap
 * on a row is forwarded to an OnItemClick listener with that row's index in data. Every bind and
 * getItemCount read the list passed to the constructor, so changes to that list show after the
 * adapter is notified.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Balance_Entity;

import java.util.List;

public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.BalanceViewHolder> {
   private Context context;
    private List<Balance_Entity.DataBean>data;
    private View view;
    /**
     * Must be set through setOnItemClick before a row is tapped, since the click handler calls it
     * without a check.
     */
    public OnItemClick onItemClick;
    public BalanceAdapter(Context context, List<Balance_Entity.DataBean> data) {
        this.context = context;
        this.data = data;
    }
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;

    }
    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_item,parent,false);
        return new BalanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BalanceViewHolder holder, final int position) {
        holder.name.setText(data.get(position).getPro_name());
        holder.time.setText(data.get(position).getPubdate());
        // The number from getValue is shown exactly as String.valueOf prints it, with no currency
        // sign or rounding.
        holder.money.setText(String.valueOf(data.get(position).getValue()));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound, not re-read at click
                // time.
                onItemClick.itemclick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class BalanceViewHolder extends RecyclerView.ViewHolder{
        private final RelativeLayout layout;
        private final TextView name;
        private final TextView time;
        private final TextView money;
        public BalanceViewHolder(View itemView) {
            super(itemView);
           layout=(RelativeLayout)itemView.findViewById(R.id.balance_detail_layout);
           name=(TextView)itemView.findViewById(R.id.balance_detail_name);
           time=(TextView)itemView.findViewById(R.id.balance_detail_time);
           money=(TextView)itemView.findViewById(R.id.balance_detail_money);
        }
    }

    /**
     * Callers implement this to react to a row tap; they get the row's index in data.
     */
    public  interface OnItemClick{
        void itemclick(int position);
    }
}
