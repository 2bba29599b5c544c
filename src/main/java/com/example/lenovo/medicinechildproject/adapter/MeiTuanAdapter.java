/*
 * Shows delivery options, each as two text fields. The row whose adapter position equals selection
 * is drawn with the highlight color and selected shape. Taps forward the row's layout position to
 * the Meituan callback, which must be set before the first tap. The callback's owner moves the
 * highlight by calling setSelection. Row 0 starts selected.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.MeiTuanBean;

import java.util.List;

public class MeiTuanAdapter extends BaseQuickAdapter<MeiTuanBean, BaseViewHolder> {

    private int selection = 0;
    private Meituan meituan;
    /**
     * These hold the views of the last bound row only; convert reassigns them before each use.
     */
    private TextView one, two;

    public MeiTuanAdapter(int layoutResId, @Nullable List<MeiTuanBean> data) {
        super(layoutResId, data);
    }

    public void setSelection(int selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }

    public void setMeituan(Meituan meituan) {
        this.meituan = meituan;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MeiTuanBean item) {
        helper.setText(R.id.meituan_one, item.getMeituan_transPort());
        helper.setText(R.id.meituan_two, item.getMeituanTime());
        one = helper.getView(R.id.meituan_one);
        two = helper.getView(R.id.meituan_two);
        LinearLayout view = helper.getView(R.id.meituan_layout);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reports getLayoutPosition, while the highlight check uses
                // getAdapterPosition. The two can differ briefly while a list change is still
                // pending layout.
                meituan.onclick(helper.getLayoutPosition());
            }
        });
        // A selection of -1 skips all styling, so the row keeps whatever colors and background it
        // already had.
        if (!ObjectUtils.equals(selection, -1)) {
            if (selection == helper.getAdapterPosition()) {
                one.setTextColor(Color.parseColor("#FF6F61"));
                two.setTextColor(Color.parseColor("#FF6F61"));
                view.setBackgroundResource(R.drawable.meituanshape_select);
            } else {
                one.setTextColor(Color.parseColor("#666666"));
                two.setTextColor(Color.parseColor("#666666"));
                view.setBackgroundResource(R.drawable.meituanshape);
            }
        }
    }

    public interface Meituan {
        void onclick(int position);
    }
}
