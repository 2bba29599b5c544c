/*
 * Coupon rows for HuanQuanBean entries. The constructor starts with no data, so items are supplied
 * later through the base class.
 */
package com.example.lenovo.medicinechildproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.HuanQuanBean;

public class QuanAdapter extends BaseQuickAdapter<HuanQuanBean.DataBean,BaseViewHolder> {
    public QuanAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * One coupon: its name and amount.
     */
    @Override
    protected void convert(BaseViewHolder helper, HuanQuanBean.DataBean item) {
        helper.setText(R.id.type, item.getVoucher());
        // Appending "" turns the int price into a String, so setText gets text and not an int it
        // would treat as a resource id.
        helper.setText(R.id.money, item.getInt_price() + "");
    }
}
