/*
 * Shows search terms, one per row, each drawn as a tag-like TextView built in code and placed
 * inside the row's FlowLayout. Tapping a tag passes its text to the SearchText callback. Each bind
 * clears the FlowLayout first, so a recycled row holds only its current term.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.view.FlowLayout;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    private Context context;
    private List<String> data;
    private View view;
    private SearchText searchText;

    public SearchAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setSearchText(SearchText searchText) {
        this.searchText = searchText;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchlayout, parent, false);

        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        // Each tag is 30dp tall and as wide as its text, with margins of 8dp left and right and
        // 10dp on top. The bottom margin of 20 is in raw pixels, not converted from dp.
        final int height = ConvertUtils.dp2px(30);
        MarginLayoutParams layoutParams = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, height);
        layoutParams.setMargins(ConvertUtils.dp2px(8), ConvertUtils.dp2px(10), ConvertUtils.dp2px(8), 20);

        TextView textView = new TextView(context);
        textView.setPadding(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), 0);
        textView.setTextColor(context.getResources().getColor(R.color.textcolor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(data.get(position));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setBackgroundResource(R.drawable.hot_search_bg);
        // Without this clear, rebinding a recycled holder would place a second tag beside the old
        // one.
        holder.flowLayout.removeAllViews();
        holder.flowLayout.addView(textView, layoutParams);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView1 = (TextView) v;
                // Empty text is not passed on, so the callback receives only non-empty terms. A
                // null or empty entry in the list shows a blank tag, and tapping it does nothing.
                if (ObjectUtils.isNotEmpty(textView1.getText().toString())) {
                    searchText.settext(textView1.getText().toString());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The holder keeps only the FlowLayout. The tag view is created anew on every bind rather than
     * held here.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {
        private final FlowLayout flowLayout;

        public SearchViewHolder(View itemView) {
            super(itemView);
            flowLayout = itemView.findViewById(R.id.adapter_history_flowlayout);
        }
    }

    public interface SearchText {
        void settext(String s);
    }
}
