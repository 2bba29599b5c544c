/*
 * Lists vouchers, with each row showing the price and voucher text from one DataBean. One row,
 * chosen by seletion, gets a different background. A tap reports the row's position, id and
 * integral value to the listener. The adapter does not change the selection itself; the listener's
 * owner calls setSeletion, which redraws every row.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.HuanQuanBean;

public class HuanQuanAdapter extends BaseQuickAdapter<HuanQuanBean.DataBean, BaseViewHolder> {
    /**
     * -1 highlights no row, because adapter positions are never negative.
     */
    private int seletion = -1;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void itemClick(int position, int id, int yue);
    }

    public void setSeletion(int seletion) {
        this.seletion = seletion;
        // A full refresh is needed so both the previously selected row and the newly selected row
        // redraw.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HuanQuanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HuanQuanBean.DataBean item) {
        LinearLayout view = helper.getView(R.id.huanquan_layout);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays current after the list shifts. The
                // listener must be set before the first tap.
                onItemClickListener.itemClick(helper.getAdapterPosition(), item.get_id(), item.getInt_integral());
            }
        });
        helper.setText(R.id.money, item.getInt_price() + "");
        helper.setText(R.id.type, item.getVoucher());
        // Both branches set the background because rows are recycled.
        if (helper.getAdapterPosition() == seletion) {
            view.setBackgroundResource(R.mipmap.jifen_un_lingquan);
        } else {
            view.setBackgroundResource(R.mipmap.jifen_lingqu);
        }
    }
}
