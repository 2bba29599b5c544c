/*
 * Horizontal category strip for a shop detail page, where each item shows a Glide-loaded picture
 * and a name. The adapter keeps one selected position: setSelection stores it and rebinds
 * everything. Binding gives the selected row a highlighted background and a visible triangle
 * marker, while every other row gets the plain background with the marker hidden. Taps are only
 * reported through OnClickListener with the row position; moving the highlight is left to whoever
 * calls setSelection.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Shop_Detailes_HorizontalEntity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

public class Shop_Horinal_Adapter extends RecyclerView.Adapter<Shop_Horinal_Adapter.ShopHorinalViewHolder> {

    /**
     * -1 matches no adapter position, so nothing is highlighted until setSelection is called.
     */
    private int selected=-1;
    private List<Shop_Detailes_HorizontalEntity.DataBean> data;
    private Context context;
    private View view;

    public Shop_Horinal_Adapter(Context context, List<Shop_Detailes_HorizontalEntity.DataBean> data){
        this.context=context;
        this.data=data;
    }

    /**
     * 设置选中项
     * @param selection
     */
    public void setSelection(int selection){
        this.selected=selection;
        // A full rebind also clears the highlight on the previously selected row, not only lights
        // up the new one.
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped row's position.
     */
    public interface OnClickListener{
        void onclick(int position);
    }

    /**
     * The row click calls this directly, so it must be set before any tap.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ShopHorinalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view=LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_detailes_horizalton,parent,false);
        return new ShopHorinalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopHorinalViewHolder holder, final int position) {
        GlideUtils.getInstance().shop(data.get(position).getPic(), holder.pic,context);
        holder.name.setText(data.get(position).getName_app());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the position; the selection stays unchanged until setSelection is
                // called.
                onClickListener.onclick(position);
            }
        });
        // Both branches set the background and the marker, so recycled rows never keep a stale
        // highlight; after setSelection(2), only position 2 shows the marker.
        if(selected == position){
            holder.relativeLayout.setBackgroundResource(R.drawable.shop_detailes_horizon_bg);
            holder.sanjiao_pic.setVisibility(View.VISIBLE);
        }
        else{
            holder.relativeLayout.setBackgroundResource(R.drawable.shop_detailes_horizalton_un);
            holder.sanjiao_pic.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Reads the caller's list size on every call, giving 0 for an empty list.
        return data.size();
    }

    class ShopHorinalViewHolder extends RecyclerView.ViewHolder{

        private final ImageView pic;
        private final TextView name;
        private final LinearLayout layout;
        private final ImageView sanjiao_pic;
        private final RelativeLayout relativeLayout;

        public ShopHorinalViewHolder(View view) {
            super(view);

            pic=view.findViewById(R.id.horizontal_imageview);
            name=view.findViewById(R.id.horizontal_textview);
            layout=view.findViewById(R.id.shop_detailes_layout);
            sanjiao_pic=view.findViewById(R.id.shop_detailes_sanjiao);
            relativeLayout=view.findViewById(R.id.shop_detailes_horil);
        }
    }
}
