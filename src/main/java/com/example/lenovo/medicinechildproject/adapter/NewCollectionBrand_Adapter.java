/*
 * Binds a user's collected brands into rows with a logo, the brand name and the English name. A
 * long press on a row reports the row's adapter position to the OnItemLongClick listener. The
 * listener is held in a public field and set through setOnItemLongClick, which also rebinds every
 * row.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Collection_Brand_Entity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NewCollectionBrand_Adapter extends BaseQuickAdapter<Collection_Brand_Entity.DataBean,BaseViewHolder> {

    /**
     * Read each time a long press happens. The handler calls it directly, so it has to be set
     * before a row is long-pressed.
     */
    public OnItemLongClick onItemLongClick;
    public NewCollectionBrand_Adapter(@LayoutRes int layoutResId, @Nullable List<Collection_Brand_Entity.DataBean> data) {
        super(layoutResId, data);
    }
    /**
     * 设置长点击
     *
     * @param onItemLongClick
     */
    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
        // Rebinds every visible row after the listener changes.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(final BaseViewHolder helper, Collection_Brand_Entity.DataBean item) {
        SimpleDraweeView brandPic = (SimpleDraweeView) helper.getView(R.id.brand_simpleDrawwView);
        // The logo is parsed only when non-empty. Otherwise a null URI clears the view so a reused
        // row shows no stale logo.
        if (ObjectUtils.isNotEmpty(item.getBrand_logo())) {
            brandPic.setImageURI(Uri.parse(String.valueOf(item.getBrand_logo())));
        } else {
            brandPic.setImageURI((Uri) null);
        }
        // The name and English name are written only when non-empty; otherwise the view's
        // text is cleared.
        if(ObjectUtils.isNotEmpty(item.getBrand_name())){
            helper.setText(R.id.brand_name, item.getBrand_name());
        } else {
            helper.setText(R.id.brand_name, "");
        }

        if(ObjectUtils.isNotEmpty(item.getBrand_name_En())){
            helper.setText(R.id.brand_describe, String.valueOf(item.getBrand_name_En()));

        } else {
            helper.setText(R.id.brand_describe, "");
        }
        LinearLayout layout= (LinearLayout) helper.getView(R.id.brand_layout);
        // Returning true consumes the long press, so no ordinary click follows it.
        // getAdapterPosition gives the item's position in the adapter's data at that moment.
        layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemLongClick.itemlongclick(helper.getAdapterPosition());
                return true;
            }
        });
    }


    /**
     * 定义item长点击监听
     */
    public interface OnItemLongClick{
        public void itemlongclick(int position);
    }

}
