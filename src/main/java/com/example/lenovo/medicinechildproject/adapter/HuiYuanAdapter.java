/*
 * Renders membership recharge options. Each row shows the name and price, the free product,
 * background and icon images chosen by the name, and a first-recharge tag when shouchong is 0.
 * Tapping the background reports the position, price and id to the listener, which must be set
 * before the first tap.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.HuiYuanBean;
import com.example.lenovo.medicinechildproject.view.ArcImageView;

public class HuiYuanAdapter extends BaseQuickAdapter<HuiYuanBean.DataBean, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HuiYuanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HuiYuanBean.DataBean item) {
        ImageView icon = helper.getView(R.id.chongzhi_huangjin_icon);
        // The name and price are joined by four spaces, and 元 is appended after the price.
        helper.setText(R.id.chongzhi_huangjin_money, item.getShip_name() + "    " + item.getShip_price() + "元");
        helper.setText(R.id.chongzhi_huangjin_lipin, item.getFree_product());
        ArcImageView background = helper.getView(R.id.total_bg);
        // ObjectUtils.equals compares null-safely. A name that matches none of the three strings
        // leaves the background and icon as they were, so a recycled row would still show the
        // previous row's images.
        if (ObjectUtils.equals(item.getShip_name(), "金牌会员")) {
            background.setImageResource(R.mipmap.chongzhi_huangjin_bg);
            icon.setImageResource(R.mipmap.chongzhi_huangjin);
        } else if (ObjectUtils.equals(item.getShip_name(), "银牌会员")) {
            background.setImageResource(R.mipmap.chongzhi_baiyin_bg);
            icon.setImageResource(R.mipmap.chongzhi_baiyin);
        } else if (ObjectUtils.equals(item.getShip_name(), "铜牌会员")) {
            background.setImageResource(R.mipmap.chongzhi_qingtong_bg);
            icon.setImageResource(R.mipmap.chongzhi_qingtong);
        }
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound.
                onItemClickListener.onItemClick(helper.getAdapterPosition(), item.getShip_price(), item.get_id());
            }
        });
        ImageView firstTag = helper.getView(R.id.chongzhi_frist);
        // INVISIBLE rather than GONE keeps the tag's space, so the row layout does not shift
        // between the two cases.
        if (item.getShouchong() == 0) {
            firstTag.setVisibility(View.VISIBLE);
            firstTag.setImageResource(R.mipmap.chongzhi_frist);
        } else {
            firstTag.setVisibility(View.INVISIBLE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int money, int id);
    }
}
