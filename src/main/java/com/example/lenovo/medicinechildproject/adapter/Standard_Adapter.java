/*
 * Lists a goods item's size options (SizeBean) as selectable text chips. The chip whose index
 * matches select gets the goods_detailes_guige background and the selected text color, and every
 * other chip gets hot_search_bg. A tap reports the chip's position to onStandardOnitemClick, and
 * the caller calls setSelection to change the highlighted chip, which redraws every row. No chip
 * is highlighted until setSelection is called, because select starts at -1.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.GoodsEntity;

import java.util.List;

public class Standard_Adapter extends RecyclerView.Adapter<Standard_Adapter.StandardViewHolder> {
    private Context context;
    private View view;
    private List<GoodsEntity.DataBean.SizeBean> data;
    private  int select=-1;
    private  onStandardOnitemClick onStandardOnitemClick;

    public Standard_Adapter(Context context, List<GoodsEntity.DataBean.SizeBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnStandardOnitemClick(Standard_Adapter.onStandardOnitemClick onStandardOnitemClick) {
        this.onStandardOnitemClick = onStandardOnitemClick;
    }

    /**
     * An index that matches no row, such as -1 or one past the end of the list, leaves every chip
     * unhighlighted.
     */
    public void setSelection(int position){
        this.select =position;
        notifyDataSetChanged();
    }
    @Override
    public StandardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stadard_item, parent, false);
        return new StandardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StandardViewHolder holder, final int position) {
        holder.textview.setText(data.get(position).getPro_group_model());
        // The listener is read from the field at click time, so it must be registered before the
        // first tap.
        holder.textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStandardOnitemClick.onitemclick(position);
            }
        });
        // Both branches set the background and the color because recycled views keep their last
        // style. Example: with select 1, chip 1 takes the selected look and chips 0 and 2 the
        // normal one.
        if (position==select){
            holder.textview.setBackgroundResource(R.drawable.goods_detailes_guige);
            holder.textview.setTextColor(context.getResources().getColor(R.color.radiobutton_text_select));
        }else {
            holder.textview.setBackgroundResource(R.drawable.hot_search_bg);
            holder.textview.setTextColor(context.getResources().getColor(R.color.textcolor));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class StandardViewHolder extends RecyclerView.ViewHolder {

        private final TextView textview;

        public StandardViewHolder(View itemView) {
            super(itemView);
            textview = itemView.findViewById(R.id.standard_text);
        }
    }


    public interface onStandardOnitemClick{
        void onitemclick(int position);
    }
}
