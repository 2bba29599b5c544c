/*
 * Lists strings in goods_popwindow rows with a divider between them, and reports the tapped row's
 * index through OnItemClick. The adapter reads the caller's list directly on every bind and count.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

import java.util.List;

public class Pop_Adapter extends RecyclerView.Adapter<Pop_Adapter.PopViewHolder> {
    private Context context;
    private List<String> data;
    private View view;
    /**
     * This field is package-private, so code in this package can assign it directly as well as
     * through setOnItemClick. It must be non-null once rows can be tapped.
     */
    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public Pop_Adapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public PopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_popwindow, parent, false);
        return new PopViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PopViewHolder holder, final int position) {
        holder.textView.setText(data.get(position));
        // Visibility is set in both branches because holders are recycled, and a holder that last
        // showed the final row gets its line back when it is rebound to an earlier one. With three
        // rows, positions 0 and 1 show the line and position 2 hides it.
        if (position == data.size() - 1) {
            holder.lines.setVisibility(View.GONE);
        } else {
            holder.lines.setVisibility(View.VISIBLE);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class PopViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final TextView lines;
        private final LinearLayout layout;

        public PopViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.popwindow_textview);
            lines = itemView.findViewById(R.id.popwindow_lines);
            layout = itemView.findViewById(R.id.goods_detali_poplayout);
        }
    }

    public interface OnItemClick {
        void click(int position);
    }
}
