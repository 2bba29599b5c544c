/*
 * Binds each shop activity of a cart entry into full_tv of the constructor's layout. The getter
 * values are concatenated with their default string form, so a double 50 would show as
 * "满50.0减5.0".
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.CarShopEntity;

import java.util.List;

/**
 * 购物车店铺的满减活动, e.g. full 50 and reduction 5 give "满50减5".
 */
public class FullAdapter extends BaseQuickAdapter<CarShopEntity.ActiveBean, BaseViewHolder> {

    public FullAdapter(int layoutResId, @Nullable List<CarShopEntity.ActiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarShopEntity.ActiveBean item) {
        helper.setText(R.id.full_tv, "满" + item.getPrice_Full() + "减" + item.getPrice_Reduction());
    }
}
