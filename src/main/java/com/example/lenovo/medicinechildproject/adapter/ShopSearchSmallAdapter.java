/*
 * Lists second-level category names as text rows and reports the tapped row's id and display name
 * to one callback registered through setOnItemClick.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ShopSearchBean;

import java.util.List;

public class ShopSearchSmallAdapter extends BaseQuickAdapter<ShopSearchBean.ClassOneBean.ClassTwoBean,BaseViewHolder> {
    public ShopSearchSmallAdapter(int layoutResId, @Nullable List<ShopSearchBean.ClassOneBean.ClassTwoBean> data) {
        super(layoutResId, data);
    }

    /**
     * Receives the tapped category's id and its name_app text.
     */
    public interface OnItemClick{
        void click(int id,String name);
    }

    /**
     * The click handler calls this directly, so it must be set before any row is tapped.
     */
    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopSearchBean.ClassOneBean.ClassTwoBean item) {
        helper.setText(R.id.shopsearch_small_tv,item.getName_app());
        ((TextView)helper.getView(R.id.shopsearch_small_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is captured per bind, so the reported id and name belong to the row's
                // current item.
                onItemClick.click(item.get_id(),item.getName_app());
            }
        });


    }
}
