/*
 * Binds a shop's product categories: each row shows a first-level category name, a "查看全部" link and
 * a two-column grid of its second-level categories through ShopSearchSmallAdapter. Both the link
 * and a grid tap open ConcreteSearch with the shop id; the link adds the first-level id as
 * "shopsearch_bidId", a grid tap adds the chosen id as "shopsearch_smallId".
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.ConcreteSearch;
import com.example.lenovo.medicinechildproject.bean.ShopSearchBean;
import com.example.lenovo.medicinechildproject.recycleview.RecycleviewDecorRation;

import java.util.List;

public class ShopSearchAdapter extends BaseQuickAdapter<ShopSearchBean.ClassOneBean, BaseViewHolder> {

    /**
     * Fixed at construction and added as "shopsearch_shopId" to every search intent this adapter
     * starts.
     */
    private int shopId;

    public ShopSearchAdapter(int layoutResId, List<ShopSearchBean.ClassOneBean> data, int shopId) {
        super(layoutResId, data);
        this.shopId = shopId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopSearchBean.ClassOneBean item) {
        helper.setText(R.id.shop_search_smallclass, item.getName_app());
        helper.setText(R.id.shop_search_all, "查看全部");


        TextView textView = helper.getView(R.id.shop_search_all);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ConcreteSearch.class);
                intent.putExtra("shopsearch_bidId", item.get_id());
                intent.putExtra("shopsearch_name", item.getName_app());
                intent.putExtra("shopsearch_shopId", shopId);
                mContext.startActivity(intent);

            }
        });


        RecyclerView recyclerView = helper.getView(R.id.shopsearch_small_Rv);
        // A new two-column GridLayoutManager is set on each bind.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

        // The tag, keyed by the view's own id, marks that the spacing decoration was already
        // added; without it every rebind of a recycled row would add another decoration and widen
        // the gaps.
        if (recyclerView.getTag(R.id.shopsearch_small_Rv) == null) {
            recyclerView.addItemDecoration(new RecycleviewDecorRation(mContext, 6, R.color.bg));
            recyclerView.setTag(R.id.shopsearch_small_Rv, Boolean.TRUE);
        }
        // A new inner adapter is built on every bind from this category's second-level list.
        ShopSearchSmallAdapter adapter = new ShopSearchSmallAdapter(R.layout.shopsearch_small_item, item.getClass_two());
        recyclerView.setAdapter(adapter);

        // The click callback gives the second-level id and name, which are forwarded to
        // ConcreteSearch with this adapter's shop id.
        adapter.setOnItemClick(new ShopSearchSmallAdapter.OnItemClick() {
            @Override
            public void click(int smallId, String name) {
                Intent intent = new Intent(mContext, ConcreteSearch.class);
                intent.putExtra("shopsearch_smallId", smallId);
                intent.putExtra("shopsearch_name", name);
                intent.putExtra("shopsearch_shopId", shopId);
                mContext.startActivity(intent);
            }
        });
    }
}
