/*
 * Turns each full-reduction activity of a shop into one chip text with the threshold followed by
 * the reduction: a price_Full of 50 and a price_Reduction of 5 give "满50减5". ShouYeNew_Adapter
 * creates one of these per shop row.
 */
package com.example.lenovo.medicinechildproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ShouYe_GroupEntity;

import java.util.List;

public class ShouYe_FullAdapter extends BaseQuickAdapter<ShouYe_GroupEntity.DataBean.ActiveBean,BaseViewHolder>{


	public ShouYe_FullAdapter(int layoutResId, List<ShouYe_GroupEntity.DataBean.ActiveBean> data) 
	{
		super(layoutResId, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ShouYe_GroupEntity.DataBean.ActiveBean item) {
		helper.
				setText(R.id.search_goods_textview,"满"+String.valueOf(item.getPrice_Full())+"减"+String.valueOf(item.getPrice_Reduction()));
	}
	
	
}
