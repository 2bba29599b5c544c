/*
 * Left category column that holds the first-level category list, a selection index and an optional
 * tap callback. Each row is a 3dp colour bar followed by a weighted name TextView.
 * onBindViewHolder colours the bar, background and text from the selection index. A tap only
 * reports the current adapter position; the adapter never changes selection on its own, so the
 * highlight moves only when setSelection is called.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;

import java.util.List;

/**
 * 分类页左边的一级分类列表
 * One row per first-level category (its name_app). The selected row (setSelection) is white with a
 * red bar and red text, the others grey. Taps are reported by position through
 * FenLeiLeftRecycleviewClick. The rows are built in code.
 */
public class Fenlei_Left_Adapter extends RecyclerView.Adapter<Fenlei_Left_Adapter.LeftViewHolder> {
    /**
     * Also used as the colour of the selection bar.
     */
    private static final int SELECTED_TEXT = Color.parseColor("#FF6F61");
    private static final int NORMAL_TEXT = Color.parseColor("#606060");
    private static final int SELECTED_BG = Color.WHITE;
    private static final int NORMAL_BG = Color.parseColor("#F5F5F5");

    private Context context;
    private List<Fenlei_left_entity.DataBean.ProClassOneBean> data;
    /**
     * Starts at 0, so the first row is highlighted before any setSelection call. A value outside
     * the list highlights no row.
     */
    private int selection = 0;
    private FenLeiLeftRecycleviewClick fenLeiLeftRecycleviewClick;

    public Fenlei_Left_Adapter(Context context, List<Fenlei_left_entity.DataBean.ProClassOneBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setFenLeiLeftRecycleviewClick(FenLeiLeftRecycleviewClick fenLeiLeftRecycleviewClick) {
        this.fenLeiLeftRecycleviewClick = fenLeiLeftRecycleviewClick;
    }

    /**
     * Highlights the row at position; every row is rebound so the old one loses its highlight.
     */
    public void setSelection(int position) {
        selection = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LeftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Sizes are in dp. At density 2.0 the row is 100px high, the bar 6px wide and the side
        // padding 8px.
        float density = parent.getContext().getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));

        View bar = new View(parent.getContext());
        // Every row has the bar. Unselected rows paint it transparent, so the names stay aligned
        // in both states.
        row.addView(bar, new LinearLayout.LayoutParams((int) (3 * density), ViewGroup.LayoutParams.MATCH_PARENT));

        TextView name = new TextView(parent.getContext());
        name.setGravity(Gravity.CENTER);
        name.setTextSize(14);
        name.setMaxLines(1);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        // Width 0 with weight 1 lets the name take all the width left after the bar.
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return new LeftViewHolder(row, bar, name);
    }

    @Override
    public void onBindViewHolder(@NonNull LeftViewHolder holder, int position) {
        holder.name.setText(data.get(position).getName_app());
        // Both states are written on every bind, because a recycled row may still show the other
        // state.
        boolean selected = position == selection;
        holder.itemView.setBackgroundColor(selected ? SELECTED_BG : NORMAL_BG);
        holder.bar.setBackgroundColor(selected ? SELECTED_TEXT : Color.TRANSPARENT);
        holder.name.setTextColor(selected ? SELECTED_TEXT : NORMAL_TEXT);
        // A new listener is set on each bind and replaces the previous one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind, so it stays right after
                // items move. NO_POSITION during a layout change is ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && fenLeiLeftRecycleviewClick != null) {
                    fenLeiLeftRecycleviewClick.onclick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty column.
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the bar and the name created in onCreateViewHolder, so binding needs no view lookups.
     */
    public class LeftViewHolder extends RecyclerView.ViewHolder {
        private final View bar;
        private final TextView name;

        public LeftViewHolder(View itemView, View bar, TextView name) {
            super(itemView);
            this.bar = bar;
            this.name = name;
        }
    }

    public interface FenLeiLeftRecycleviewClick {
        void onclick(int position);
    }
}
