/*
 * Binds coin-history entries into rows with a name, a time and a signed, colored amount. The sign
 * and color are chosen from the text form of the value, so the row's look depends only on whether
 * that text contains a minus sign.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.CoinBean;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;

import java.util.List;

public class NewCoinChildAdapter extends BaseQuickAdapter<CoinBean.DataBean,BaseViewHolder> {
    public NewCoinChildAdapter(@LayoutRes int layoutResId, @Nullable List<CoinBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinBean.DataBean item) {
        helper.setText(R.id.coin_detailes_tv,item.getPro_name());
        helper.setText(R.id.coin_detailes_time,item.getPubdate());
        // The amount view is read once because both its text and its color are set below.
        TextView textView=helper.getView(R.id.coin_detailes_num);
        // The check is a string test on String.valueOf(value). For example, -20 shows as -20 in
        // the decrease color, 15 shows as +15 in the add color, and 0 shows as +0 in the add
        // color.
        if (String.valueOf(item.getValue()).contains("-")) {
            ControlUtil.setControlText(textView, String.valueOf(item.getValue()));
            textView.setTextColor(mContext.getResources().getColor(R.color.coin_descrease));
        } else {
            ControlUtil.setControlText(textView, "+" + String.valueOf(item.getValue()));
            textView.setTextColor(mContext.getResources().getColor(R.color.coin_add));
        }
    }
}
