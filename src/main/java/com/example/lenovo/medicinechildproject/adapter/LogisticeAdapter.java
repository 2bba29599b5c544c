/*
 * Shows tracking entries. Each row displays the event text and the time from one DataBean, taken
 * from the list given to the constructor.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.TransBean;

import java.util.List;

public class LogisticeAdapter extends BaseQuickAdapter<TransBean.DataBeanX.DataBean, BaseViewHolder> {

   private int position = 0;

    public LogisticeAdapter(int layoutResId, @Nullable List<TransBean.DataBeanX.DataBean> data,int position) {
        super(layoutResId, data);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransBean.DataBeanX.DataBean item) {
        // convert only sets text, so entries appear in exactly the order of the supplied list.
        helper.setText(R.id.logiinsic_message,item.getContext());
        helper.setText(R.id.logiinsic_time,item.getTime());
    }
}
