/*
 * Shows nearby shops with logo, name and distance text. Tapping a shop opens QueryChuFang and
 * passes the shop's id as "chufang_shopID".
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.QueryChuFang;
import com.example.lenovo.medicinechildproject.bean.ShopSelectBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ShopSelectAdapter extends BaseQuickAdapter<ShopSelectBean.DataBean,BaseViewHolder> {

    /**
     * Used both to build and to start the intent, so it must be able to launch activities.
     */
    private Context context;
    public ShopSelectAdapter(int layoutResId, @Nullable List<ShopSelectBean.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopSelectBean.DataBean item) {
        SimpleDraweeView view=helper.getView(R.id.shopselect_pic);
        // A null or empty logo path clears the image, so a reused row doesn't show the previous
        // shop's logo.
        if (ObjectUtils.isNotEmpty(item.getShop_logo())){
            view.setImageURI(Uri.parse(item.getShop_logo()));
        } else {
            view.setImageURI((Uri) null);
        }
        helper.setText(R.id.shopselect_name,item.getShop_name());
        // Distance is bound exactly as the bean returns it, with no formatting here.
        helper.setText(R.id.shopselect_distance,item.getDistance());
        ((LinearLayout)helper.getView(R.id.shopselect_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context,QueryChuFang.class);
                // The shop id is the only extra the launched screen receives from this adapter.
                intent.putExtra("chufang_shopID",item.get_id());
                context.startActivity(intent);
            }
        });
    }
}
