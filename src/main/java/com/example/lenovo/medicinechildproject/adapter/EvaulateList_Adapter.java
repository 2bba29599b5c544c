/*
 * Lists purchased products awaiting evaluation through BaseQuickAdapter.convert, showing picture,
 * name, model and ¥-prefixed sale price, each cleared when missing so recycled rows show no stale
 * values. Tapping the evaluate text starts InstanceEvaulate, passing the product, shop, picture,
 * goods and order-info values as extras.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.InstanceEvaulate;
import com.example.lenovo.medicinechildproject.bean.EvaulateList_Bean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class EvaulateList_Adapter extends BaseQuickAdapter<EvaulateList_Bean.DataBean, BaseViewHolder> {
    public EvaulateList_Adapter(int layoutResId, List<EvaulateList_Bean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EvaulateList_Bean.DataBean item) {
        final SimpleDraweeView view = (SimpleDraweeView) helper.getView(R.id.evaulate_list_pic);

        // A null URI clears a recycled row's picture.
        if (ObjectUtils.isNotEmpty(item.getPro_pic()))
            view.setImageURI(Uri.parse(item.getPro_pic()));
        else
            view.setImageURI((Uri) null);

        // Each text is cleared when its value is missing.
        if (ObjectUtils.isNotEmpty(item.getPro_name()))
            helper.setText(R.id.evaulate_list_name, item.getPro_name());
        else
            helper.setText(R.id.evaulate_list_name, "");

        if (ObjectUtils.isNotEmpty(item.getPro_model()))
            helper.setText(R.id.evaulate_list_type, item.getPro_model());
        else
            helper.setText(R.id.evaulate_list_type, "");

        // For example, a sale price of 30 shows as ¥30, and a missing price leaves the field empty
        // instead of showing a bare ¥.
        if (ObjectUtils.isNotEmpty(item.getPro_price_sale()))
        helper.setText(R.id.evaulate_list_price, "¥" + String.valueOf(item.getPro_price_sale()));
        else
            helper.setText(R.id.evaulate_list_price, "");

        TextView evaulate_text = helper.getView(R.id.evaulatelist_go);
        // item is final, so a tap sends the values of the entry bound to this row.
        evaulate_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InstanceEvaulate.class);
                // The orderid extra carries the product id; the order info id travels separately
                // as neworder.
                intent.putExtra("evaulate_list_orderid", item.getPro_id());
                intent.putExtra("evaulate_list_shopId", item.getShop_ID());
                intent.putExtra("evaulate_list_pic", item.getPro_pic());
                // evaulate_list_size is always 2 when this screen starts InstanceEvaulate.
                intent.putExtra("evaulate_list_size", 2);
                intent.putExtra("evaulate_list_goodsID", item.get_id());
                intent.putExtra("evaulate_list_neworder",item.getOrderInfo_id());
                mContext.startActivity(intent);
            }
        });
    }
}
