/*
 * Same text as FullAdapter, for activities inside GoodsEntity shop data. convert writes "满" + full
 * + "减" + reduction into full_tv, so the layout passed in must contain that id. The getters'
 * default string form is used.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.GoodsEntity;

import java.util.List;

/**
 * 满减活动 of the shops offered when adding goods to the cart, shown as "满X减Y".
 */
public class FullSubdctionAdapter extends BaseQuickAdapter<GoodsEntity.DataBean.ShopBean.ActiveBean, BaseViewHolder> {

    public FullSubdctionAdapter(int layoutResId, @Nullable List<GoodsEntity.DataBean.ShopBean.ActiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity.DataBean.ShopBean.ActiveBean item) {
        helper.setText(R.id.full_tv, "满" + item.getPrice_Full() + "减" + item.getPrice_Reduction());
    }
}
