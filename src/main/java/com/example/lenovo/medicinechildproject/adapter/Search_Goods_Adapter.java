/*
 * Shows a list of search text entries, one row per entry, where each row is a search_goods_item
 * layout whose text view shows the entry's name. The list is kept by reference, so the caller
 * changes it in place and notifies the adapter to refresh.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Search_Text_Entity;

import java.util.List;

public class Search_Goods_Adapter extends RecyclerView.Adapter<Search_Goods_Adapter.SearchGoodsViewHolder> {
    private Context context;
    private View view;
    private List<Search_Text_Entity> data;

    public Search_Goods_Adapter(Context context, List<Search_Text_Entity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public SearchGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_goods_item, parent, false);
        SearchGoodsViewHolder viewHolder = new SearchGoodsViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchGoodsViewHolder holder, int position) {
        // The list is read at bind time, so position must lie within its current size.
        holder.textView.setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class SearchGoodsViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;

        public SearchGoodsViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, so binding sets text without searching
            // the view tree again.
            textView = (TextView) itemView.findViewById(R.id.search_goods_textview);
        }
    }
}
