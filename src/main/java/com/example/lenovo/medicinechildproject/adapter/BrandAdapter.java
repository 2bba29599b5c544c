/*
 * Shows one brand per row with its name, producer and logo in brandadapter. The logo loads through
 * Fresco's SimpleDraweeView. A tap starts Brand_Detailes from the adapter's context, with the
 * brand's id under the "brandId" extra. Rows are built from the list given to the constructor, and
 * getItemCount reports its size.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Brand_Detailes;
import com.example.lenovo.medicinechildproject.bean.BrandEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandViewHolder> {
private View view;
    private Context context;
    private List<BrandEntity.DataBean> data;

    public BrandAdapter(Context context, List<BrandEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.brandadapter,parent,false);
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder holder, final int position) {
        holder.shopName.setText(data.get(position).getBrand_name());
        holder.shop_describe.setText(data.get(position).getBrand_producer());
        // The logo is set only when the URL is non-empty; otherwise the view's image is
        // cleared.
        if (ObjectUtils.isNotEmpty(data.get(position).getBrand_logo())){
            holder.simpleDraweeView.setImageURI(Uri.parse(data.get(position).getBrand_logo()));
        } else {
            // Clearing matters because holders are recycled; without it, a row with no logo would
            // keep the previous brand's image.
            holder.simpleDraweeView.setImageURI((Uri) null);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The id comes from the entry at the position captured when this row was bound.
               Intent intent=new Intent(context,Brand_Detailes.class);
               intent.putExtra("brandId",data.get(position).get_id());
               context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class BrandViewHolder extends RecyclerView.ViewHolder{
        private final SimpleDraweeView simpleDraweeView;
        private final TextView shopName;
        private final TextView shop_describe;
        private final LinearLayout layout;
        /**
         * Views are looked up once per holder, so binds only set their content.
         */
        public BrandViewHolder(View itemView) {
            super(itemView);
           simpleDraweeView=(SimpleDraweeView)itemView.findViewById(R.id.brand_simpleDrawwView);
           shopName=(TextView)itemView.findViewById(R.id.brand_name);
           shop_describe=(TextView)itemView.findViewById(R.id.brand_describe);
           layout=(LinearLayout)itemView.findViewById(R.id.brand_layout);
        }
    }
}
