/*
 * Supplies the two row kinds that IndexableAdapter lays out: title rows for index letters and
 * content rows for UserEntity items. Both are plain TextViews from row(), sized in dp. The holders
 * keep that TextView so binding only sets text.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.bean.UserEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 城市列表 of the city picker: letter title rows ("A", "B", ...) and one row per city showing its
 * name (UserEntity nick). The rows are built in code.
 */
public class ContactAdapter extends IndexableAdapter<UserEntity> {
    private final Context context;

    public ContactAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Title rows are 30dp high with 13sp text, grey on light grey.
        TextView title = row(parent, 30, 13);
        title.setTextColor(Color.parseColor("#999999"));
        title.setBackgroundColor(Color.parseColor("#F0F0F0"));
        return new TitleVH(title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // City rows are 44dp high with 15sp text, dark on white.
        TextView name = row(parent, 44, 15);
        name.setTextColor(Color.parseColor("#333333"));
        name.setBackgroundColor(Color.WHITE);
        return new ContentVH(name);
    }

    /**
     * The cast relies on the library passing back the holder made by onCreateTitleViewHolder.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TitleVH) holder).title.setText(indexTitle);
    }

    /**
     * The cast relies on the holder coming from onCreateContentViewHolder. Styling is fixed at
     * creation; only the text changes here.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, UserEntity entity) {
        ((ContentVH) holder).name.setText(entity.getNick());
    }

    /**
     * Heights and padding are in dp cast to int px. At density 3.0, 44dp becomes 132px and the
     * 15dp side padding becomes 45px.
     */
    private TextView row(ViewGroup parent, int heightDp, int textSizeSp) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (heightDp * density)));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
        textView.setTextSize(textSizeSp);
        return textView;
    }

    private static class TitleVH extends RecyclerView.ViewHolder {
        final TextView title;

        TitleVH(View itemView) {
            super(itemView);
            // The item view is the TextView itself, so it is kept by casting rather than by a
            // lookup.
            title = (TextView) itemView;
        }
    }

    private static class ContentVH extends RecyclerView.ViewHolder {
        final TextView name;

        ContentVH(View itemView) {
            super(itemView);
            name = (TextView) itemView;
        }
    }
}
