/*
 * Binds second-level category entries into shouye_one rows, each showing the entry's app name and
 * a picture loaded through the GlideUtils singleton. A tap on a row starts Concrete from the
 * adapter's context. The Intent carries the name under "headname", the entry's id under "classId"
 * and the fixed marker "frombig_class" under "fromPage". getItemCount follows the size of the list
 * given to the constructor.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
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

/**
 * 分类界面最左边的adapter
 */
public class ChineseWesternAdapter extends RecyclerView.Adapter<ChineseWesternAdapter.ChineseViewHolder> {
   private Context context;
   private List<Fenlei_left_entity.DataBean.ProClassTwoBean> data;
   private View view;
    public ChineseWesternAdapter(Context context, List<Fenlei_left_entity.DataBean.ProClassTwoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ChineseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.shouye_one,parent,false);
        return new ChineseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChineseViewHolder holder, final int position) {
        holder.name.setText(data.get(position).getName_app());
        // The picture URL is passed to GlideUtils together with this adapter's context.
        GlideUtils.getInstance().shop(data.get(position).getPic(),holder.imageView,context);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //启动详情的Activity
                Intent intent=new Intent(context,Concrete.class);
                // The extras are read from the entry at the position captured when the row was
                // bound.
                intent.putExtra("headname",data.get(position).getName_app());
                intent.putExtra("classId",data.get(position).get_id());
                // Constant for every row, unlike the two per-row extras above.
                intent.putExtra("fromPage","frombig_class");
                context.startActivity(intent);//传的值是ClassID
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ChineseViewHolder extends RecyclerView.ViewHolder{
        private final TextView name;
        private final ImageView imageView;
        private  final LinearLayout layout;
    /**
     * Views are looked up once per holder, so each bind only fills in text, image and listener.
     */
    public ChineseViewHolder(View itemView) {
        super(itemView);
        name=(TextView)itemView.findViewById(R.id.shouye_onerecycleview_text);
        imageView=(ImageView) itemView.findViewById(R.id.shouye_onerecycleview_image);
        layout=(LinearLayout)itemView.findViewById(R.id.shouyetabbale_layout);
    }
}

}
