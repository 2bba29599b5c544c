/*
 * Shows one shopping-cart row per shop, with the shop name, a price header, a shop-wide checkbox,
 * edit and settle buttons, a nested product list run by ShopGoodsAdapter, and a row of
 * full-reduction chips from FullAdapter. Selection state lives on the CarShopEntity and its
 * ProductEntity items, and this adapter and the nested one both read and write it. Totals are
 * recomputed from those flags whenever the nested list reports a check or quantity change. Edit,
 * delete and settle are passed to the host through OnClickListener. Selected quantities are also
 * saved through SPUtils under "shopcar_selectGoodsNum".
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.CarShopEntity;
import com.example.lenovo.medicinechildproject.bean.ProductEntity;
import com.example.lenovo.medicinechildproject.utils.DiscountArithmeticUtils;
import com.example.lenovo.medicinechildproject.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopCarAdapter extends BaseQuickAdapter<CarShopEntity, BaseViewHolder> {

    /**
     * Context used to start Goods_Detailes and to build the nested adapter; the layout managers
     * use the base class's mContext instead.
     */
    private Context mcontext;
    /**
     * Same list handed to the base adapter, so removing a shop here in change() removes its row
     * once notifyDataSetChanged runs.
     */
    private List<CarShopEntity> mData;
    /**
     * Host callbacks; stays null until setOnClickListener is called, and the edit and settle
     * clicks check it before doing anything.
     */
    private OnClickListener mOnClickListener;

    public ShopCarAdapter(Context mcontext, List<CarShopEntity> data) {
        // R.layout.list_one is the per-shop row the base adapter inflates for each CarShopEntity.
        super(R.layout.list_one, data);
        this.mcontext = mcontext;
        mData = data;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CarShopEntity item) {
        helper.setText(R.id.shopcar_shopname, item.getShop_name());
        // When the shop has full-reduction activities, the discount helper is applied to the
        // server total; a result of exactly 0.0 is taken as "no discount applies" and the raw
        // total is shown instead, so a total of 80 with no matching tier still reads "¥80".
        if (item.getActivity().size() > 0) {
            double aDouble = DiscountArithmeticUtils.discountArithmetic(Double.parseDouble(String.valueOf(item.getTotal())), item.getActivity());
            LogUtils.a(aDouble);
            if (ObjectUtils.equals(aDouble, 0.0)) {
                helper.setText(R.id.shopcar_total_price, "¥" + String.valueOf(item.getTotal()));
            } else {
                helper.setText(R.id.shopcar_total_price, "¥" + String.valueOf(aDouble));
            }
        } else {
            // A total_integral of 0 means a cash-only shop; otherwise the shown cash comes from
            // the selected products rather than getTotal(), followed by their summed points.
            if (item.getTotal_integral() == 0) {
                helper.setText(R.id.shopcar_total_price, "¥" + String.valueOf(item.getTotal()));
            } else {
                helper.setText(R.id.shopcar_total_price, "¥" + String.valueOf(calShopAllProductPrice(item)) + "+需积分:" + shopAllProductJiFen(item));
            }
        }

        helper.addOnClickListener(R.id.txt_edit);
        TextView txt_edit = helper.getView(R.id.txt_edit);
        // Android views keep a single click listener, so this listener replaces whatever
        // addOnClickListener attached, and the edit text responds only to it.
        txt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onEditClick(helper.getAdapterPosition());
                    // The new mode is the opposite of item.isEdit() as read after onEditClick
                    // returns; this row never writes the flag back itself.
                    boolean edit = item.isEdit();
                    edit = !edit;

                    // Entering edit mode relabels the buttons "完成" and "全部删除", and the settle
                    // button then hands the whole shop to deleteAll.
                    if (edit) {
                        helper.setText(R.id.txt_edit, "完成");
                        helper.setText(R.id.shopcar_settle, "全部删除");
                        helper.getView(R.id.shopcar_settle).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnClickListener.deleteAll(helper.getAdapterPosition(), item);
                            }
                        });
                    } else {
                        // Leaving edit mode collects the selected products, saves their
                        // quantities, reports them through finshAll and turns the settle button
                        // back into "结算".
                        helper.setText(R.id.txt_edit, "编辑");
                        List<ProductEntity> shopEntities = new ArrayList<ProductEntity>();
                        List<ProductEntity> ProductEntity = item.getProduct();
                        for (int i = 0; i < ProductEntity.size(); i++) {
                            if (ProductEntity.get(i).isSelected()) {
                                shopEntities.add(ProductEntity.get(i));
                            }
                        }
                        //本店选中商品的数量,与提交的car_id一一对应
                        List<String> numbers = new ArrayList<String>();
                        // The numbers are joined in product order, so they stay aligned with the
                        // selected products passed to finshAll; reordering either breaks the
                        // one-to-one pairing.
                        for (ProductEntity p : shopEntities) numbers.add(String.valueOf(p.getNumber()));
                        SPUtils.getInstance().put("shopcar_selectGoodsNum", FormatUtil.listToString1(numbers));
                        if (mOnClickListener != null) {
                            mOnClickListener.finshAll(helper.getAdapterPosition(), item, shopEntities);
                        }
                        helper.setText(R.id.shopcar_settle, "结算");
                        helper.addOnClickListener(R.id.shopcar_settle);
                        // Selected products are gathered again at click time rather than reusing
                        // shopEntities, so checkbox changes made after leaving edit mode are
                        // included.
                        helper.getView(R.id.shopcar_settle).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<ProductEntity> product = item.getProduct();
                                List<ProductEntity> productEntities = new ArrayList<ProductEntity>();
                                for (int i = 0; i < product.size(); i++) {
                                    if (product.get(i).isSelected()) {
                                        productEntities.add(product.get(i));
                                    }
                                }
                                if (mOnClickListener != null) {
                                    mOnClickListener.onSettle(helper.getAdapterPosition(), item, productEntities);
                                }
                            }
                        });
                    }
                    //数据传给GoodsAdapter
                    ShopGoodsAdapter shopGoodsAdapter = (ShopGoodsAdapter) ((RecyclerView) helper.getView(R.id.shopcar_goods_RV)).getAdapter();
                    if (shopGoodsAdapter != null) {
                        shopGoodsAdapter.setmIsEdit(edit);
                    }

                }
            }
        });

        // Default settle handler set on every bind: the selected products are gathered when
        // clicked. The list can be empty, since the button is only disabled after the nested list
        // reports a check change.
        Button shopcar_settle = helper.getView(R.id.shopcar_settle);
        helper.addOnClickListener(R.id.shopcar_settle);
        shopcar_settle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ProductEntity> product = item.getProduct();
                List<ProductEntity> productEntities = new ArrayList<ProductEntity>();
                for (int i = 0; i < product.size(); i++) {
                    if (product.get(i).isSelected()) {
                        productEntities.add(product.get(i));
                    }
                }
                if (mOnClickListener != null) {
                    mOnClickListener.onSettle(helper.getAdapterPosition(), item, productEntities);
                }
            }
        });


        final CheckBox shopCheckBox = helper.getView(R.id.shopcar_checkbox);
        // The change listener is cleared before setChecked so binding a recycled row cannot fire
        // an old listener. The box is ticked only when every product is selected, and a shop with
        // no products counts as all selected.
        shopCheckBox.setOnCheckedChangeListener(null);
        shopCheckBox.setChecked(isShowChecked(item));

        // A click listener rather than a change listener, so only user taps push state down: the
        // shop flag and every product flag take the box's new value, then the nested adapter is
        // given the same entity.
        shopCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = shopCheckBox.isChecked();
                item.setSelected(checked);
                changeProSelectStatus(item, checked);
                ShopGoodsAdapter shopGoodsAdapter = (ShopGoodsAdapter) ((RecyclerView) helper.getView(R.id.shopcar_goods_RV)).getAdapter();
                if (shopGoodsAdapter != null) {
                    shopGoodsAdapter.setShopEntity(item);
                }

            }
        });

        // A new vertical layout manager and ShopGoodsAdapter wrapping this item are made on every
        // bind, so any state that must survive rebinding has to sit on the entities.
        RecyclerView shopGoodsRV = helper.getView(R.id.shopcar_goods_RV);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shopGoodsRV.setLayoutManager(layoutManager);
        final ShopGoodsAdapter shopGoodsAdapter = new ShopGoodsAdapter(mcontext, item);
        shopGoodsRV.setAdapter(shopGoodsAdapter);
        //满减标签
        RecyclerView full_reduce = (RecyclerView) helper.getView(R.id.list_full_rv);
        if (ObjectUtils.isNotEmpty(item.getActivity())) {
            ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build();

            full_reduce.setLayoutManager(chipsLayoutManager);
            // Recycled RecyclerViews keep their decorations across binds, so the spacing is added
            // only once; without the check, gaps would grow with every rebind.
            if (full_reduce.getItemDecorationCount() < 1) {
                full_reduce.addItemDecoration(new SpacingItemDecoration(10, 7));
            }

            FullAdapter fullAdapter = new FullAdapter(R.layout.full_item, item.getActivity());
            full_reduce.setAdapter(fullAdapter);

        } else {
            // Shops without activities drop the adapter, so a recycled row shows no chips left
            // over from another shop.
            full_reduce.setAdapter(null);
        }

        shopGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The product is looked up by position in item.getProduct(), so the nested list
                // must show products in that same order.
                Intent intent1 = new Intent(mcontext, Goods_Detailes.class);
                intent1.putExtra("goodsId", item.getProduct().get(position).getPro_id());
                intent1.putExtra("shopid", item.getProduct().get(position).getShop_id());
                mcontext.startActivity(intent1);
            }
        });


        shopGoodsAdapter.setOnClickListener(new ShopGoodsAdapter.OnClickListener() {
            @Override
            public void onCheckChanged(ProductEntity item1) {

                // After a check change the header shows the plain sum of the selected products,
                // e.g. 2 × 10.5 plus 1 × 3.0 gives 24.0, without the discount or points shown at
                // bind.
                String str = FormatUtil.getFormatContent(mContext, R.string.pro_price, calShopAllProductPrice(item));
                helper.setText(R.id.shopcar_total_price, str);//当前店铺的所有选中商品总价

                boolean showChecked = isShowChecked(item);
                CheckBox shopcar_checkbox = helper.getView(R.id.shopcar_checkbox);
                shopcar_checkbox.setChecked(showChecked);

                // Settle is enabled as soon as at least one product is selected, and disabled when
                // none are.
                if (isShowOneChecked(item)) {
                    helper.getView(R.id.shopcar_settle).setEnabled(true);
                } else {
                    helper.getView(R.id.shopcar_settle).setEnabled(false);
                }

            }

            @Override
            public void onNumberChanged(ProductEntity item1) {
                int number = item1.getNumber();
                // Quantities below 1 are ignored, leaving the header and the saved quantities
                // unchanged.
                if (number < 1) {
                    return;
                }

                // Selected quantities, in product order, overwrite "shopcar_selectGoodsNum"; leaving
                // edit mode writes them again for the shop being saved.
                List<String> stringList = new ArrayList<String>();
                List<ProductEntity> product1 = item.getProduct();
                for (int i = 0; i < product1.size(); i++) {
                    if (product1.get(i).isSelected()) {
                        String number1 = String.valueOf(product1.get(i).getNumber());
                        stringList.add(number1);
                    }
                }

                String s = FormatUtil.listToString1(stringList);
                SPUtils.getInstance().put("shopcar_selectGoodsNum", s);

                // This formatted sum is shown first, then replaced by one of the branches below.
                String str = FormatUtil.getFormatContent(mContext, R.string.pro_price, calShopAllProductPrice(item));
                helper.setText(R.id.shopcar_total_price, str);//当前店铺的所有选中商品总价

                //有满减活动时计算抵扣后的价格
                if (item.getActivity().size() > 0) {
                    double aDouble = DiscountArithmeticUtils.discountArithmetic(calShopAllProductPrice(item), item.getActivity());
                    LogUtils.a(aDouble);
                    if (ObjectUtils.equals(aDouble, 0.0)) {
                        helper.setText(R.id.shopcar_total_price, "¥" + String.valueOf(calShopAllProductPrice(item)));
                    } else {
                        helper.setText(R.id.shopcar_total_price, "¥" + String.valueOf(aDouble));
                    }
                } else {//没有满减活动的
                    // Here the points branch keys off the changed product's integral price, not
                    // the shop's total_integral as at bind, and the label reads "+积分:".
                    if (item1.getPro_price_integral() == 0) {
                        helper.setText(R.id.shopcar_total_price, "¥" + String.valueOf(calShopAllProductPrice(item)));
                    } else {
                        helper.setText(R.id.shopcar_total_price, "¥" + String.valueOf(calShopAllProductPrice(item)) + "+积分:" + shopAllProductJiFen(item));
                    }
                }
            }

            @Override
            public void onDeleted(ProductEntity item1) {
                // A single-product delete is forwarded with the row's current adapter position;
                // the host does the removal.
                mOnClickListener.DeleteItem(helper.getAdapterPosition(), item1);

            }


        });

    }

    private boolean isShowChecked(CarShopEntity item) {
        // Returns false at the first unselected product; an empty product list yields true.
        for (ProductEntity entity : item.getProduct()) {
            if (!entity.isSelected()) {
                return false;
            }
        }
        return true;
    }

    private boolean isShowOneChecked(CarShopEntity item) {
        // Returns true at the first selected product; an empty list or one with nothing selected
        // yields false.
        for (ProductEntity entity : item.getProduct()) {
            if (entity.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Host callbacks; positions come from getAdapterPosition(), which is RecyclerView.NO_POSITION
     * (-1) when the row is no longer bound.
     */
    public interface OnClickListener {

        void onCheckChanged(int position);

        void onEditClick(int position);

        void DeleteItem(int position, ProductEntity item);

        void deleteAll(int adapterPosition, CarShopEntity item);

        void finshAll(int adapterPosition, CarShopEntity item, List<ProductEntity> shopEntities);

        void onSettle(int position, CarShopEntity item, List<ProductEntity> shopEntities);

        void reduceNone(ProductEntity item1);

    }

    /*
     * 改变子商品选择状态
     * */
    private void changeProSelectStatus(CarShopEntity item, boolean isSelect) {
        // Every product takes the shop's state, so ticking the shop box selects all its products
        // and unticking clears them.
        for (ProductEntity productEntity : item.getProduct()) {
            productEntity.setSelected(isSelect);
        }
    }

    //计算商铺所有商品积分
    private int shopAllProductJiFen(CarShopEntity shopEntity) {
        // Integer sum of number × pro_price_integral over the selected products, e.g. 3 × 20 + 1 ×
        // 5 = 65; it is 0 when nothing is selected.
        int allJiFen = 0;
        for (ProductEntity itemProduct : shopEntity.getProduct()) {
            if (itemProduct.isSelected()) {
                allJiFen = allJiFen + (itemProduct.getNumber() * itemProduct.getPro_price_integral());
            }
        }
        return allJiFen;
    }

    /**
     * 计算商铺所有选中商品总价
     */
    private double calShopAllProductPrice(CarShopEntity item) {
        // Double sum of number × pro_price_sale over the selected products, e.g. 2 × 12.5 + 1 ×
        // 4.0 = 29.0; an empty or unselected shop gives 0.0.
        double price = 0;
        for (ProductEntity productEntity : item.getProduct()) {

            if (productEntity.isSelected()) {
                price = price + productEntity.getNumber() * productEntity.getPro_price_sale();
            }
        }
        return price;
    }

    private void change(BaseViewHolder helper, final CarShopEntity item, ProductEntity itemPro) {
        // Removing the last product removes the whole shop from mData and refreshes every row.
        // Otherwise only the nested list is refreshed, and the header is reset to the selected
        // sum.
        item.getProduct().remove(itemPro);
        if (item.getProduct().size() == 0) {
            mData.remove(item);
            notifyDataSetChanged();
        } else {
            ShopGoodsAdapter shopGoodsAdapter = (ShopGoodsAdapter) ((RecyclerView) helper.getView(R.id.shopcar_goods_RV)).getAdapter();
            if (shopGoodsAdapter != null) {
                shopGoodsAdapter.notifyDataSetChanged();
            }
            String str = FormatUtil.getFormatContent(mContext, R.string.pro_price, calShopAllProductPrice(item));
            helper.setText(R.id.shopcar_total_price, str);//当前店铺的所有选中商品总价
        }

    }
}
