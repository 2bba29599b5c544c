/*
 * Displays the products of a points order. Each row shows the picture, name, a fixed quantity and
 * the points required, and there are no listeners.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.JiFenSubmitBean;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

public class JiFenSubmitAdapter extends BaseQuickAdapter<JiFenSubmitBean.DataBean, BaseViewHolder> {

    public JiFenSubmitAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenSubmitBean.DataBean item) {
        ImageView imageview = helper.getView(R.id.submit_order_imageview);
        GlideUtils.getInstance().shop(item.getPro_pic(),imageview,mContext);
        helper.setText(R.id.submit_order_describe,item.getPro_name());  //设置商品名称
        // The quantity is always shown as 1, whatever the item holds.
        helper.setText(R.id.submit_order_goodsNum,"x 1");   //设置数量
        // The points value is appended directly after the label with no spacing.
        helper.setText(R.id.submit_order_price,"需积分:"+item.getPro_price_integral());  //设置所需积分
    }
}
