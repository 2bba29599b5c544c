/*
 * Lists collected brands with logo, Chinese name and English name. Tapping a row opens
 * Brand_Detailes with the brand id as "brandId". A long press passes the row's position to the
 * listener given through setOnItemLongClick, and that listener must be set before any long press,
 * since onLongClick calls it directly.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Brand_Detailes;
import com.example.lenovo.medicinechildproject.bean.Collection_Brand_Entity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class Collection_Brand_Adapter extends RecyclerView.Adapter<Collection_Brand_Adapter.CollectionViewhHolder> {
    /**
     * Overwritten with the latest inflated row each time onCreateViewHolder runs.
     */
    private View view;
    private Context context;
    private List<Collection_Brand_Entity.DataBean> data;
    /**
     * Callback that receives the adapter position of a long-pressed row.
     */
    public Collection_Brand_Adapter.OnItemLongClick onItemLongClick;
    public Collection_Brand_Adapter(Context context, List<Collection_Brand_Entity.DataBean> data) {
        this.context = context;
        this.data = data;
    }
    public interface OnItemLongClick{
        void itemlongclick(int position);
    }
    /**
     * Stores the listener and then rebinds all rows.
     */
    public void setOnItemLongClick(Collection_Brand_Adapter.OnItemLongClick onItemLongClick){
        this.onItemLongClick=onItemLongClick;
        notifyDataSetChanged();
    }
    @Override
    public CollectionViewhHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.brandadapter,parent,false);
        CollectionViewhHolder holder=new CollectionViewhHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(CollectionViewhHolder holder, final int position) {
        holder.shopName.setText(data.get(position).getBrand_name());
        // String.valueOf turns the English name into text before display.
        holder.shop_describe.setText(String.valueOf(data.get(position).getBrand_name_En()));
        // With no logo the image is cleared with a null Uri so a reused row does not show another
        // brand's logo.
        if(ObjectUtils.isNotEmpty(data.get(position).getBrand_logo())){
            holder.simpleDraweeView.setImageURI(Uri.parse(String.valueOf(data.get(position).getBrand_logo())));
        } else {
            holder.simpleDraweeView.setImageURI((Uri) null);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,Brand_Detailes.class);
                // The position captured at bind time picks which record's id is sent.
                intent.putExtra("brandId",data.get(position).get_id());
                context.startActivity(intent);
            }
        });
        // Returning true consumes the long press, so the tap listener above does not also fire for
        // the same touch.
        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongClick.itemlongclick(position);
                return true;
            }
        });
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    class CollectionViewhHolder extends RecyclerView.ViewHolder{
        private final SimpleDraweeView simpleDraweeView;
        private final TextView shopName;
        private final TextView shop_describe;
        private final LinearLayout layout;

        public CollectionViewhHolder(View view) {
            super(view);
            simpleDraweeView=view.findViewById(R.id.brand_simpleDrawwView);
            shopName=view.findViewById(R.id.brand_name);
            shop_describe=view.findViewById(R.id.brand_describe);
            layout=view.findViewById(R.id.brand_layout);
        }
    }
}
