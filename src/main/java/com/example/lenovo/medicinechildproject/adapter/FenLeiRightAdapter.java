/*
 * Shows second-level categories as rows with an icon, loaded through GlideUtils, and a name.
 * Tapping a row starts Concrete with the category's app name as "headname", its own id as
 * "classId" and its parent id as "class_one_Id". onCreateViewHolder inflates the fenleiright
 * layout, and the holder looks up its three views once.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Concrete;
import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

public class FenLeiRightAdapter extends RecyclerView.Adapter<FenLeiRightAdapter.FenLeiRightViewHolder> {

    /**
     * getItemCount returns this list's size, so it must not be null.
     */
    private List<Fenlei_left_entity.DataBean.ProClassTwoBean> data;
    private Context context;
    /**
     * Only the most recently inflated row is kept here.
     */
    private View view;

    public FenLeiRightAdapter(Context context, List<Fenlei_left_entity.DataBean.ProClassTwoBean> data) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public FenLeiRightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fenleiright, parent, false);
        return new FenLeiRightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FenLeiRightViewHolder holder, final int position) {
        // Each bind starts a load of this category's picture into the holder's ImageView through
        // GlideUtils.
        GlideUtils.getInstance().shop(data.get(position).getPic(),holder.imageView,context);
        holder.textView.setText(data.get(position).getName_app());
        // The listener reads data at the position captured at bind time, so a tap sends that row's
        // name and ids.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, Concrete.class);
                intent.putExtra("headname",data.get(position).getName_app());
                intent.putExtra("classId",data.get(position).get_id());
                intent.putExtra("class_one_Id",data.get(position).getParent_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the icon, name and clickable layout of one row.
     */
    public class FenLeiRightViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView textView;
        private final LinearLayout layout;

        public FenLeiRightViewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.fenlei_right_imageview);
            textView=itemView.findViewById(R.id.fenlei_right_textview);
            layout=itemView.findViewById(R.id.fenlei_right_layout);
        }
    }
}
