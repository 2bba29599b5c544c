/*
 * Backs a BaseAdapter grid of recommended cities, where each cell is a single TextView. A cell is
 * styled only when it is first created. On reuse only its text is rebound, so any new per-item
 * styling must be applied in both branches of getView.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.bean.RecommendCityBean;

import java.util.List;

/**
 * 推荐城市 grid above the city list: one framed cell per city with its short name. Taps are handled
 * by the grid's OnItemClickListener. The cells are built in code.
 */
public class CYBChangeCityGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<RecommendCityBean> data;

    public CYBChangeCityGridViewAdapter(Context context, List<RecommendCityBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid. getItem and getView do not check for null and are only
        // reached when the count is above 0.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell;
        // A recycled TextView already carries the frame and text style, so only a non-TextView or
        // missing convertView gets a fresh cell.
        if (convertView instanceof TextView) {
            cell = (TextView) convertView;
        } else {
            // Density converts dp to px. At density 2.0 the height of 34dp becomes 68px and the
            // corner radius becomes 6px.
            float density = context.getResources().getDisplayMetrics().density;
            cell = new TextView(context);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (34 * density)));
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(14);
            cell.setTextColor(Color.parseColor("#333333"));
            cell.setMaxLines(1);
            cell.setEllipsize(TextUtils.TruncateAt.END);
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            // Math.max keeps the stroke at least 1px when density is below 1. For example, 0.75
            // would otherwise cast to 0.
            frame.setStroke(Math.max(1, (int) density), Color.parseColor("#DDDDDD"));
            frame.setCornerRadius(3 * density);
            cell.setBackground(frame);
        }
        // The only per-position binding.
        cell.setText(data.get(position).getSHORT_NAME());
        return cell;
    }
}
