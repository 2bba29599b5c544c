/*
 * Binds like ShouYeOneAdapter but with the shouye_pic layout: each entry's name goes into the text
 * view and its pic value is set as a drawable resource id.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ShouyeOneEntity;

public class ShouYe_Pic_Adapter extends BaseQuickAdapter<ShouyeOneEntity,BaseViewHolder>
{
	private Activity activity;
	private ImageView imageView;

	public ShouYe_Pic_Adapter(Activity activity) {
		// The list starts as null, so rows appear only once data reaches the base adapter.
		super(R.layout.shouye_pic,null);
		this.activity=activity;
	}

	@Override
	protected void convert(final BaseViewHolder helper, final ShouyeOneEntity item) {

		//名字
		helper.
				setText(R.id.shouye_onerecycleview_text, item.getName());

		//图片
		imageView = helper.getView(R.id.shouye_onerecycleview_image);
		// The image view field is overwritten on each bind and ends up holding the last bound
		// row's view.
		imageView.setImageResource(item.getPic());
	}

}
