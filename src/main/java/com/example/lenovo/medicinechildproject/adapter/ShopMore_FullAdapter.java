/*
 * Shows each promotion of a shop as one text chip of the form 满{threshold}减{reduction}, e.g. a
 * threshold of 50 with a reduction of 10 shows "满50减10".
 */
package com.example.lenovo.medicinechildproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ShopList_Bean;

import java.util.List;

public class ShopMore_FullAdapter extends BaseQuickAdapter<ShopList_Bean.DataBean.ActiveBean, BaseViewHolder> {

    public ShopMore_FullAdapter(int layoutResId, List<ShopList_Bean.DataBean.ActiveBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopList_Bean.DataBean.ActiveBean item) {
        helper.setText(R.id.full_tv, "满" + item.getPrice_Full() + "减" + item.getPrice_Reduction());
    }
}
