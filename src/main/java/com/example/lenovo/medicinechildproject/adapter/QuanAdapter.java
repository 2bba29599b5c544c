package com.example.lenovo.medicinechildproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class QuanAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public QuanAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Rows come from the layout alone; the string item is not displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
