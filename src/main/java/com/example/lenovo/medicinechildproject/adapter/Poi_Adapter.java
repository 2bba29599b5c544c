/*
 * Shows Baidu Map search results (PoiInfo entries) as rows with the name above the address, and
 * reports the tapped row through the PoiClick callback. The adapter keeps the caller's list by
 * reference and getItemCount reads its current size. After changing that list, the caller must
 * call one of RecyclerView's notify methods.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.example.lenovo.medicinechildproject.R;

import java.util.List;

public class Poi_Adapter extends RecyclerView.Adapter<Poi_Adapter.PoiViewHolder> {
    private List<PoiInfo> mItems;
    private Context mContext;
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater mInflater;
    private View view;
    private PoiClick poiClick;

    public Poi_Adapter(Context context, List<PoiInfo> mItems) {
        this.mItems = mItems;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);

    }

    public void setPoiClick(PoiClick poiClick) {
        this.poiClick = poiClick;
    }

    @Override
    public PoiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.poi_item, parent, false);
        PoiViewHolder holder = new PoiViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PoiViewHolder holder, final int position) {
        holder.one.setText(mItems.get(position).getName());
        holder.two.setText(mItems.get(position).getAddress());

        // The whole row layout is the tap target. The callback must be set before any tap. It
        // receives the position from bind time, which the caller can use to index its own PoiInfo
        // list.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                poiClick.click(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class PoiViewHolder extends RecyclerView.ViewHolder {

        private final TextView one;
        private final TextView two;
        private final LinearLayout layout;

        public PoiViewHolder(View itemView) {
            super(itemView);
            one = itemView.findViewById(R.id.city_one);
            two = itemView.findViewById(R.id.city_two);
            layout = itemView.findViewById(R.id.get_geoCode_lauyout);
        }
    }

    public interface PoiClick {
        void click(int position);
    }
}
