/*
 * Shows a list of plain strings in a RecyclerView, one popwindow_item row each, and tints one
 * row's text to mark the selected index. The caller passes the strings to the constructor,
 * registers a PopWindowClick listener, and calls setSelection to move the highlight. setSelection
 * stores the index and redraws every row through notifyDataSetChanged. A tap on the text or on the
 * row container reports only that row's position to the listener, so the caller decides what the
 * selection becomes.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class Shouye_PopAdapter extends RecyclerView.Adapter<Shouye_PopAdapter.PopViewHolder> {
    private Context context;
    private View view;
    private List<String> data;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is tinted until setSelection
     * changes it; -1 tints no row.
     */
    private int selection =0;
    private PopWindowClick popWindowClick;
    public void setPopWindowClick(PopWindowClick popWindowClick) {
        this.popWindowClick = popWindowClick;
    }

    public void setSelection(int i) {
        selection=i;
        // A full refresh rebinds both the previously and the newly highlighted rows, so the old
        // tint is cleared and the new one applied in the same pass.
        notifyDataSetChanged();
    }

    public Shouye_PopAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public PopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popwindow_item, parent, false);
        return new PopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopViewHolder holder, final int position) {
        holder.textView.setText(data.get(position));
        // The text and its container get the same listener, so a tap anywhere in the row reports
        // the same position. setPopWindowClick must be called before the first tap.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowClick.onclick(position);
            }
        });
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowClick.onclick(position);
            }
        });
        // When selection is -1, every row gets the normal text color.
        if (!ObjectUtils.equals(selection,-1)){
        // Example: with selection 2, row 2 gets #FF6F61 and rows 0, 1 and 3 get #606060. Every
        // branch sets a color because recycled rows would otherwise keep the tint of the item they
        // showed before.
        if (selection==position){
            holder.textView.setTextColor(Color.parseColor("#FF6F61"));
        }else {
            holder.textView.setTextColor(Color.parseColor("#606060"));
        }
        }else {
            holder.textView.setTextColor(Color.parseColor("#606060"));
        }




    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class PopViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;
        private final AutoLinearLayout layout;

        public PopViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.popwindow_textview);
            layout = itemView.findViewById(R.id.popwindow_layout);
        }
    }

    public interface PopWindowClick{
        void onclick(int position);
    }
}
