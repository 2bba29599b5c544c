/*
 * Binds balance-history entries into rows showing an amount, an item name and a time. Tapping a
 * row passes the row's layout position to the listener set through setOnItemClick.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Balance_Entity;

import java.util.List;

public class NewBanlanceAdapter extends BaseQuickAdapter<Balance_Entity.DataBean,BaseViewHolder> {

    /**
     * 点击事件接口
     */
    public interface OnItemClick{
        public void itemclick(int position);
    }

    /**
     * Typed as BalanceAdapter's OnItemClick, not the nested interface above. The click handler
     * calls it directly, so it has to be set before a row is tapped.
     */
    public BalanceAdapter.OnItemClick onItemClick;

    public void setOnItemClick(BalanceAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public NewBanlanceAdapter(@LayoutRes int layoutResId, @Nullable List<Balance_Entity.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, Balance_Entity.DataBean item) {
        // The amount is shown as String.valueOf renders it, with no sign or currency added.
        helper.setText(R.id.balance_detail_money,String.valueOf(item.getValue()));
        helper.setText(R.id.balance_detail_name,item.getPro_name());
        helper.setText(R.id.balance_detail_time,item.getPubdate());


        ((RelativeLayout)helper.getView(R.id.balance_detail_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read when the tap happens, not at bind time, so it matches
                // the row's current place on screen.
                onItemClick.itemclick(helper.getLayoutPosition());
            }
        });
    }
}
