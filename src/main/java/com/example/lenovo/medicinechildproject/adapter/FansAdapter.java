/*
 * Shows a list of fans; each row has an avatar, nickname, date, mobile number and invite number,
 * and tapping the number opens the phone dialer with it filled in. onBindViewHolder fills each
 * view from the entry at the given position and clears it when the value is empty, so recycled
 * rows show no stale data. It then attaches the phone click handler, which hands the number to
 * callPhone.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Fans_Entity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FansAdapter extends RecyclerView.Adapter<FansAdapter.FansViewHolder> {

    private List<Fans_Entity.DataBean> data;
    private Context context;
    /**
     * Holds only the most recently inflated row.
     */
    private View view;

    public FansAdapter(List<Fans_Entity.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }


    @Override
    public FansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fans_item, parent, false);
        FansViewHolder holder = new FansViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FansViewHolder holder, final int position) {

        // Each field is set from its value, or cleared when the value is empty.
        if (ObjectUtils.isNotEmpty(data.get(position).getHead_pic())) {
            // String.valueOf gives Uri.parse the string form of the picture value.
            holder.simpleDraweeView.setImageURI(Uri.parse(String.valueOf(data.get(position).getHead_pic())));
        } else {
            holder.simpleDraweeView.setImageURI((Uri) null);
        }

        if (ObjectUtils.isNotEmpty(data.get(position).getNickName())) {
            holder.name.setText(String.valueOf(data.get(position).getNickName()));
        } else {
            holder.name.setText("");
        }

        if (ObjectUtils.isNotEmpty(data.get(position).getPubdate())) {
            holder.time.setText(data.get(position).getPubdate());
        } else {
            holder.time.setText("");
        }

        if (ObjectUtils.isNotEmpty(data.get(position).getMobile())) {
            holder.phone.setText(data.get(position).getMobile());
        } else {
            holder.phone.setText("");
        }

        if (ObjectUtils.isNotEmpty(data.get(position).getInvite_Nm())) {
            holder.num.setText(String.valueOf(data.get(position).getInvite_Nm()));
        } else {
            holder.num.setText("");
        }

        // The listener reads the number from data at click time, using the position captured when
        // the row was bound.
        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number still reaches callPhone, which then builds the URI tel: with
                // nothing after it.
                callPhone(data.get(position).getMobile());
            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, for example 12345 becomes
     * tel:12345; the user still starts the call, so no call permission is needed.
     */
    private void callPhone(String moblie) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + moblie);
        intent.setData(data);
        // Started through ActivityUtils rather than through the adapter's context field.
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // data must not be null; an empty list shows no rows.
        return data.size();
    }

    /**
     * Looks up the five row views once per holder, so binds don't repeat findViewById.
     */
    class FansViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView simpleDraweeView;
        private final TextView name;
        private final TextView time;
        private final TextView phone;
        private final TextView num;

        public FansViewHolder(View itemView) {
            super(itemView);
            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.fans_item_pic);
            name = (TextView) itemView.findViewById(R.id.fans_item_name);
            time = (TextView) itemView.findViewById(R.id.fans_item_time);
            phone = (TextView) itemView.findViewById(R.id.fans_item_phone);
            num = (TextView) itemView.findViewById(R.id.fans_item_num);

        }
    }
}
