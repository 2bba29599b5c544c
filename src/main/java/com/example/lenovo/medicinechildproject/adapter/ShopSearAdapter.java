/*
 * Binds shop search results into rows showing logo, name, distance and comma-separated slogan
 * tags, with the row's enter icon always hidden. The tags are built per row into
 * Search_Text_Entity objects for a nested Search_Goods_Adapter. Tapping a row opens
 * ShopDetailes_New with the shop's id.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.ShopDetailes_New;
import com.example.lenovo.medicinechildproject.base.ShopMoreSearchBean;
import com.example.lenovo.medicinechildproject.bean.Search_Text_Entity;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ShopSearAdapter extends BaseQuickAdapter<ShopMoreSearchBean.ShopBean, BaseViewHolder> {
    /**
     * Set from the constructor; it shadows the context field BaseQuickAdapter keeps, and every use
     * in this class reads this one.
     */
    private Context mContext;
    private List<ShopMoreSearchBean.ShopBean> data;
    /**
     * Replaced on each bind that has a slogan, so it holds only the tags of the most recently
     * bound row.
     */
    private List<Search_Text_Entity> text_data_list;//标签的实体类
    private RelativeLayout layout;

    public ShopSearAdapter(int layoutResId, List<ShopMoreSearchBean.ShopBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopMoreSearchBean.ShopBean item) {
        ImageView imageView = helper.getView(R.id.search_goods_enter);

        // Hidden on every row of this list.
        imageView.setVisibility(View.GONE);
        //支队访问logo为不空进行图片的加载

        if (ObjectUtils.isNotEmpty(item.getShop_logo())) {
            SimpleDraweeView simpleDraweeView = helper.getView(R.id.search_goods_simpleDraweeView);
            simpleDraweeView.setImageURI(Uri.parse(item.getShop_logo()));
        } else {
            ((SimpleDraweeView) helper.getView(R.id.search_goods_simpleDraweeView)).setImageURI((Uri) null);
        }

        //设备店名
        ControlUtil.setControlText((TextView) helper.getView(R.id.search_goods_name), item.getShop_name());
        //设备距离
        ControlUtil.setControlText((TextView) helper.getView(R.id.search_goods_distance), String.valueOf(item.getSet_distance() + "KM"));

        final RecyclerView recyclerView = helper.getView(R.id.search_goods_listview);
        //设置布局管理
        recyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(mContext)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build());
        recyclerView.setHasFixedSize(true);

        final String shop_slogan = item.getShop_slogan();

        if (ObjectUtils.isNotEmpty(shop_slogan)) {
            // For example "new,open late" gives two tags, and a slogan without a comma gives one
            // tag holding the whole text.
            String[] str = shop_slogan.split(",");
            text_data_list = new ArrayList<>();
            for (int i = 0; i < str.length; i++) {
                Search_Text_Entity text = new Search_Text_Entity();
                text.setName(str[i]);
                text_data_list.add(text);
            }
            Search_Goods_Adapter adapter = new Search_Goods_Adapter(mContext, text_data_list);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // Hidden without clearing its adapter, so a recycled row may keep earlier tags out of
            // sight.
            recyclerView.setVisibility(View.GONE);
        }

        layout = helper.getView(R.id.search_total);
        // Replaced on every bind so a recycled row opens the shop it now shows; the id is sent
        // under "shopId".
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopDetailes_New.class);
                intent.putExtra("shopId", item.get_id());
                mContext.startActivity(intent);
            }
        });

    }
}
