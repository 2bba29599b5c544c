/*
 * Fills each row of a coin record list with the record's product name, date and value. The value
 * is shown with a sign and colored by whether it went up or down, using two color resources.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.CoinBean;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;

import java.util.List;

public class CoinChild_Adapter extends RecyclerView.Adapter<CoinChild_Adapter.CoinChildViewHolder> {
    private Context context;
    private List<CoinBean.DataBean> data;
    public CoinChild_Adapter(Context context, List<CoinBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }
    @Override
    public CoinChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.coin_item,parent,false);
        CoinChildViewHolder holder=new CoinChildViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(CoinChildViewHolder holder, int position) {
        ControlUtil.setControlText(holder.detailes,data.get(position).getPro_name());
        ControlUtil.setControlText(holder.time,data.get(position).getPubdate());
        // The sign is read from the value's text: "-5" contains a minus and is shown as is in the
        // decrease color, while 10 becomes "+10" in the add color, and 0 also gets "+0".
        if(String.valueOf(data.get(position).getValue()).contains("-")){
            ControlUtil.setControlText(holder.num,String.valueOf(data.get(position).getValue()));
            holder.num.setTextColor(context.getResources().getColor(R.color.coin_descrease));
        }else {
            ControlUtil.setControlText(holder.num,"+"+String.valueOf(data.get(position).getValue()));
            holder.num.setTextColor(context.getResources().getColor(R.color.coin_add));
        }
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    class CoinChildViewHolder extends RecyclerView.ViewHolder{
        private final TextView detailes;
        private final TextView time;
        private final TextView num;

        public CoinChildViewHolder(View view) {
            super(view);
            detailes=view.findViewById(R.id.coin_detailes_tv);
            time=view.findViewById(R.id.coin_detailes_time);
            num=view.findViewById(R.id.coin_detailes_num);
        }
    }
}
