/*
 * Fills each order product row with picture, name, model, price, quantity and shipping state, all
 * taken from the one product bean that the BaseQuickAdapter base class passes to convert for each
 * row it shows. Rows are recycled, so each field that is blanked on missing data keeps the
 * previous product's value from showing through.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.OrderBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Binds one product row of an order. Count is set only when present; picture, name and model are
 * cleared when missing.
 */
public class OrderChild_Adapter extends BaseQuickAdapter<OrderBean.DataBean.ProductBean,BaseViewHolder> {
    public OrderChild_Adapter(int layoutResId, @Nullable List<OrderBean.DataBean.ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.ProductBean item) {
        SimpleDraweeView view = helper.getView(R.id.order_goods_pic);
        if (ObjectUtils.isNotEmpty(item.getPro_pic())) {
            view.setImageURI(Uri.parse(item.getPro_pic()));
        } else {
            view.setImageURI((Uri) null);
        }

        if (ObjectUtils.isNotEmpty(item.getPro_name())) {
            helper.setText(R.id.all_order_name, item.getPro_name());
        } else {
            helper.setText(R.id.all_order_name, "");
        }

        if (ObjectUtils.isNotEmpty(item.getPro_model())) {
            helper.setText(R.id.all_order_type, item.getPro_model());
        } else {
            helper.setText(R.id.all_order_type, "");
        }

        // Cash is shown only when the item costs zero points and has a sale price. Points 0 with
        // sale 12.5 gives "¥12.5". Points 200 gives "积分:200" (points). Points 0 with no sale price
        // gives "积分:0".
        TextView allOrderPrice = helper.getView(R.id.all_order_price);
        if (item.getPro_price_integral() == 0 && ObjectUtils.isNotEmpty(item.getPro_price_sale())) {
            allOrderPrice.setText("¥" + String.valueOf(item.getPro_price_sale()));
        } else {
            allOrderPrice.setText("积分:" + item.getPro_price_integral());
        }

        if (ObjectUtils.isNotEmpty(item.getNumber())) {
            helper.setText(R.id.all_order_num, "x" + String.valueOf(item.getNumber()));
        }

        // A send count of 0 shows "not shipped" and 1 shows "shipped". Any other value blanks the
        // label. A missing value leaves the label as it was last bound.
        if (ObjectUtils.isNotEmpty(item.getNumber_send())) {
            if (ObjectUtils.equals(Integer.valueOf(item.getNumber_send()), 0)) {
                helper.setText(R.id.all_order_nofahuo, "未发货");
            } else if (ObjectUtils.equals(Integer.valueOf(item.getNumber_send()), 1)) {
                helper.setText(R.id.all_order_nofahuo, "已发货");
            } else {
                helper.setText(R.id.all_order_nofahuo, "");
            }
        }
    }
}
