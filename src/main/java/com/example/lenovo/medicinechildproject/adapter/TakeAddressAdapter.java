/*
 * Lists saved delivery addresses (AddressManger_Entity.DataBean) in takeaddress_item rows. Each
 * row shows the full name, the address joined with its area, and the mobile number, all set
 * through ControlUtil.setControlText. Tapping a row passes its position to the registered
 * TakeOnItemClick. The list is shared by reference with the caller, so that position indexes the
 * caller's own list.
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
import com.example.lenovo.medicinechildproject.bean.AddressManger_Entity;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;

import java.util.List;

public class TakeAddressAdapter extends RecyclerView.Adapter<TakeAddressAdapter.TakeAddressViewHolder> {
    private List<AddressManger_Entity.DataBean> data;
    private  TakeOnItemClick takeOnItemClick;
    private View view;
    private Context context;
    public TakeAddressAdapter(List<AddressManger_Entity.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setTakeOnItemClick(TakeOnItemClick takeOnItemClick) {
        this.takeOnItemClick = takeOnItemClick;
    }

    @Override
    public TakeAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.takeaddress_item, parent, false);
        return new TakeAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TakeAddressViewHolder holder, final int position) {
        ControlUtil.setControlText(holder.name,data.get(position).getFullname());
        // The two parts are joined with no separator, so an address ending in "Road 5" followed by
        // the area "Block B" shows as "Road 5Block B".
        ControlUtil.setControlText(holder.address,data.get(position).getAddress()+data.get(position).getAddress_area());
        ControlUtil.setControlText(holder.phone,data.get(position).getMobile());
        // The whole row layout is the tap target, and setTakeOnItemClick must be called before the
        // first tap.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeOnItemClick.onitemclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, so onBindViewHolder is never called.
        return data.size()>0?data.size():0;
    }

    public interface TakeOnItemClick{
        void onitemclick(int position);
    }
    class TakeAddressViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout layout;
        private final TextView address;
        private final TextView name;
        private final TextView phone;

        public TakeAddressViewHolder(View itemView) {
            super(itemView);
            address = itemView.findViewById(R.id.takeAddress);
            name = itemView.findViewById(R.id.takeAddress_name);
            phone = itemView.findViewById(R.id.takeAddress_phone);
            layout = itemView.findViewById(R.id.takeAddress_layout);
        }
    }
    
}
