/*
 * Renders each shop promotion as one "spend X, save Y" label.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Shop_DetailesEntity;

import java.util.List;

public class Shop_Full_Adapter extends BaseQuickAdapter<Shop_DetailesEntity.DataBean.ActiveBean,BaseViewHolder> {
    public Shop_Full_Adapter(int layoutResId, @Nullable List<Shop_DetailesEntity.DataBean.ActiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Shop_DetailesEntity.DataBean.ActiveBean item) {
        // Joins the two values around fixed characters, so a full price of 50 and a reduction of
        // 10 display "满50减10".
        helper.setText(R.id.full_tv,"满"+item.getPrice_Full()+"减"+item.getPrice_Reduction());
    }

}
