/*
 * Shows points-shop products, with each row taking its picture, name and slogan from one DataBean.
 * A tap on the row passes the position, integral price and id to the listener. Because the click
 * checks for null first, the listener is optional.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.JiFenShopBean;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.view.ArcImageView;

public class JiFenShopAdapter extends BaseQuickAdapter<JiFenShopBean.DataBean, BaseViewHolder> {
    public OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public JiFenShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final JiFenShopBean.DataBean item) {
        LinearLayout view = helper.getView(R.id.jifen_shop_layout);
        ArcImageView pic = helper.getView(R.id.jifen_pic);
        // mContext is the context field supplied by BaseQuickAdapter.
        GlideUtils.getInstance().shop(item.getPro_pic(),pic,mContext);
        helper.setText(R.id.jifen_name,item.getPro_name_com()); //商品名称
        helper.setText(R.id.jifen_name_small,item.getPro_slogan()); //商品标语
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (onItemClickListener != null){
                   // The position comes from getAdapterPosition at tap time, so it reflects the
                   // current list order.
                   onItemClickListener.onClick(helper.getAdapterPosition(),item.getPro_price_integral(),item.get_id());
               }
            }
        });
    }

    public interface OnItemClickListener{
          void onClick(int position, int count, int id);
    }
}
