/*
 * Binds BrandEntity.DataBean brands into rows with a logo, the brand name and the producer shown
 * as the description. Each bind sets a click listener on the row that captures that row's brand.
 * The listener opens Brand_Detailes with the brand's id under the key brandId. mContext used to
 * start it is the one inherited from BaseQuickAdapter.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Brand_Detailes;
import com.example.lenovo.medicinechildproject.bean.BrandEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NewBrandAdapter extends BaseQuickAdapter<BrandEntity.DataBean,BaseViewHolder> {
    public NewBrandAdapter(@LayoutRes int layoutResId, @Nullable List<BrandEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BrandEntity.DataBean item) {
        SimpleDraweeView brandPic = (SimpleDraweeView) helper.getView(R.id.brand_simpleDrawwView);
        // Uri.parse cannot take null, so the logo loads only when present; otherwise the view
        // is cleared.
        if (ObjectUtils.isNotEmpty(item.getBrand_logo())) {
            brandPic.setImageURI(Uri.parse(item.getBrand_logo()));
        } else {
            brandPic.setImageURI((Uri) null);
        }
        helper.setText(R.id.brand_name, item.getBrand_name());
       // The description line carries the producer, not a separate description field.
       helper.setText(R.id.brand_describe, item.getBrand_producer());

        LinearLayout linearLayout= (LinearLayout) helper.getView(R.id.brand_layout);

        // Each bind replaces the listener, so a reused row opens the brand it currently shows.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, Brand_Detailes.class);
                // The id travels under the key brandId, and the receiving activity has to read
                // that same key.
                intent.putExtra("brandId",item.get_id());
                mContext.startActivity(intent);
            }
        });
    }
}
