/*
 * Binds one shop row of a home-screen list: logo, name, score, sales, delivery fees and type,
 * time, distance, slogan tags, discount chips, an extra label, an open-hours status, and a tap
 * that opens the shop's detail screen. The base quick adapter calls convert for each visible row
 * with a recycled holder, so every optional view is set back to visible or gone on each bind. Each
 * row fills two nested horizontal lists: slogan tags through Search_Goods_Adapter and discount
 * chips through ShouYe_FullAdapter.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.bean.Search_Text_Entity;
import com.example.lenovo.medicinechildproject.bean.ShouYe_GroupEntity;
import com.example.lenovo.medicinechildproject.utils.CurrentTimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ShouYeNew_Adapter extends BaseQuickAdapter<ShouYe_GroupEntity.DataBean,BaseViewHolder>
{
	/**
	 * Rebuilt on each bind from the comma-separated slogan, so it holds only the tags of the most
	 * recently bound row that had a slogan.
	 */
	private List<Search_Text_Entity> text_data_list;
	/**
	 * The same list object given to the constructor, kept alongside the one passed to super.
	 */
	private List<ShouYe_GroupEntity.DataBean> data;

	
	public ShouYeNew_Adapter(int layoutResId, List<ShouYe_GroupEntity.DataBean> data) 
	{
		super(layoutResId, data);
		this.data=data;
	}
	
	@Override
	protected void convert(BaseViewHolder helper, final ShouYe_GroupEntity.DataBean item) {

		//设置图片
		SimpleDraweeView imageView = helper.getView(R.id.area_shop_group_imageview);

		// The logo is only set when a URL is present. With an empty URL the view is cleared.
		if (ObjectUtils.isNotEmpty(item.getShop_logo())){
			Uri uri = Uri.parse(item.getShop_logo());
			imageView.setImageURI(uri);
		}else {
			imageView.setImageURI((Uri) null);
		}

		//店铺名字
		helper.setText(R.id.area_shop_group_name,item.getShop_name());

		//评分
		helper.setText(R.id.area_shop_group_score,String.valueOf(item.getShop_grade())+"分");

		//月售
		helper.setText(R.id.area_shop_group_num,"月售"+String.valueOf(item.getInt_MonthlySalesVolume()));

		//起送
		helper.setText(R.id.area_shop_group_startPrice,"起送 "+item.getSet_lowPrice());

		//配送价格
		helper.setText(R.id.area_shop_group_weigthMoney,"配送 ¥"+item.getSet_express());

		//配送类型
		TextView textView = helper.getView(R.id.shouye_shop_dispathType);
		if (ObjectUtils.isNotEmpty(item.getShop_type())){
			textView.setVisibility(View.VISIBLE);
			helper.
					setText(R.id.shouye_shop_dispathType,item.getShop_type());
		}else{
			textView.setVisibility(View.GONE);
		}

		//时间
		helper.setText(R.id.area_shop_group_minute,item.getTime());

		//距离
		helper.setText(R.id.area_shop_group_distance,item.getDistance());

		//设置标签tagone
		final RecyclerView tagone = helper.getView(R.id.area_shop_group_tagone);
		if (ObjectUtils.isNotEmpty(item.getShop_slogan())){
			tagone.setVisibility(View.VISIBLE);
			tagone.setLayoutManager(ChipsLayoutManager.newBuilder(mContext)
					.setOrientation(ChipsLayoutManager.HORIZONTAL)
					.build());
			//避免重复添加间距
			if (tagone.getItemDecorationCount()<1){
				// Holders are recycled, so this RecyclerView is bound many times; without the
				// count check each bind would stack one more spacing decoration and the gaps would
				// keep growing.
				tagone.addItemDecoration(new SpacingItemDecoration(10,7));
			}
			String shop_slogan = item.getShop_slogan();
			// Each comma-separated piece becomes one tag, so "a,b,c" gives three entities;
			// String.split drops trailing empty pieces, so "a,b," gives two, while "a,,b" keeps an
			// empty middle tag.
			String[] split = shop_slogan.split(",");
			text_data_list = new ArrayList<>();
			for (int i=0;i<split.length;i++){
				Search_Text_Entity entity = new Search_Text_Entity();
				entity.setName(split[i]);
				text_data_list.add(entity);
			}
			final Search_Goods_Adapter search_goods_adapter = new Search_Goods_Adapter(mContext,text_data_list);
			tagone.setAdapter(search_goods_adapter);
		}else {
			tagone.setVisibility(View.GONE);
		}


		//满减
		final RecyclerView areashoufull = helper.getView(R.id.area_shouye_full);
		if (ObjectUtils.isNotEmpty(item.getActive())){
			areashoufull.setVisibility(View.VISIBLE);
			areashoufull.setLayoutManager(ChipsLayoutManager.newBuilder(mContext)
					.setOrientation(ChipsLayoutManager.HORIZONTAL)
					.build());
			//避免重复添加间距
			if (areashoufull.getItemDecorationCount()<1){
				areashoufull.addItemDecoration(new SpacingItemDecoration(10,7));
			}
			ShouYe_FullAdapter shouYe_fullAdapter = new ShouYe_FullAdapter(R.layout.search_goods_item
					,item.getActive());
			areashoufull.setAdapter(shouYe_fullAdapter);
		}else {
			areashoufull.setVisibility(View.GONE);
		}





		//补充标签
		TextView shop_buyshop = helper.getView(R.id.shouye_shop_buyshop);
		// Only the exact empty string hides the label; a null record is not equal to "" and takes
		// the visible branch.
		if (ObjectUtils.equals(item.getRecord(),"")){
			shop_buyshop.setVisibility(View.GONE);
		}else {
			shop_buyshop.setVisibility(View.VISIBLE);
			helper.
					setText(R.id.shouye_shop_buyshop,item.getRecord());
		}

		//设置背景
		LinearLayout linearLayout = helper.getView(R.id.shouye_shop_layout);

		//判断是否是第一个
		if (helper.getLayoutPosition()==0){

			// Padding is set in both branches because a recycled holder may come from another
			// position; the first row gets no top gap and every later row gets 40 pixels.
			linearLayout.setPadding(0,0,0,0);
		}else {
			linearLayout.setPadding(0,40,0,0);
		}

		//设置开业时间
		TextView startTime = helper.getView(R.id.startTime);
		if (ObjectUtils.isNotEmpty(item.getSet_day_begin())&&
				ObjectUtils.isNotEmpty(item.getSet_day_last())){

			//截取起始字符串数组
			String startTime_start[] = item.getSet_day_begin().split(":");
			String start_hour = startTime_start[0];
			String start_minute = startTime_start[1];

			//截取结束字符串数组
			String endTime_end[] = item.getSet_day_last().split(":");


			//判断是否在营业中
			if (CurrentTimeUtils.isCurrentInTimeScope(Integer.parseInt(start_hour),
					Integer.parseInt(start_minute),Integer.parseInt(endTime_end[0])
					,Integer.parseInt(endTime_end[1]))){

				startTime.setText("营业中");
			}else {
				startTime.setText("已打样");
			}
		}else {
			// Without both times the status text is cleared, so a recycled row shows no stale
			// status.
			startTime.setText("");
		}

		// A new listener is attached on each bind; it captures this row's item and sends its id as
		// the shopId extra to ShopDetailes_New.
		linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(mContext, ShopDetailes_New.class);
				intent.putExtra("shopId",item.get_id());
				mContext.startActivity(intent);
			}
		});
	}
	


}
