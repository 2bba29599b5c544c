/*
 * Binds one shop's cart products into rows, each with image, name, quantity, line price, optional
 * points, a checkbox and plus, minus and delete controls. Row controls change the bound
 * ProductEntity in place, redraw that row's text, then call the registered OnClickListener so the
 * owner can recompute totals or remove the item. The edit flag, set at construction or through
 * setmIsEdit, picks which of two quantity areas every row shows, and changing it rebinds all rows.
 * Each callback is skipped while no listener is registered.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.CarShopEntity;
import com.example.lenovo.medicinechildproject.bean.ProductEntity;
import com.example.lenovo.medicinechildproject.utils.FormatUtil;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

/**
 * 购物车适配器
 */

public class ShopGoodsAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {

    /**
     * Context handed to GlideUtils for image loading; price formatting uses the mContext inherited
     * from BaseQuickAdapter instead.
     */
    private Context mcontext;

    /**
     * Shop entity whose product list backs this adapter; setmIsEdit keeps its edit flag in step
     * with mIsEdit.
     */
    private CarShopEntity mShopEntity;
    /**
     * goodsNum and jifen_tv are reassigned on every bind, so each refers only to the most recently
     * bound row.
     */
    private TextView goodsNum;
    private ImageView add, delete, subduration;
    /**
     * True shows the delete button and the list_two_layout area; false shows the read-only
     * edit_number0_ll area with an "x" count.
     */
    private boolean mIsEdit;
    private OnClickListener onClickListener;
    private TextView jifen_tv;

    public ShopGoodsAdapter(Context context, CarShopEntity entity) {
        super(R.layout.list_two, entity.getProduct());
        mcontext = context;
        mShopEntity = entity;
        mIsEdit = entity.isEdit();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Writes the flag to both the adapter and the entity, then rebinds all rows so every visible
     * row switches layout.
     */
    public void setmIsEdit(boolean mIsEdit) {
        this.mIsEdit = mIsEdit;
        mShopEntity.setEdit(mIsEdit);
        notifyDataSetChanged();
    }

    /**
     * Replaces only the entity reference. The shown list and mIsEdit are left as they were.
     * Rebound rows do not report their restored checked state, so one check change is reported
     * here for the whole list.
     */
    public void setShopEntity(CarShopEntity shopEntity) {
        mShopEntity = shopEntity;
        notifyDataSetChanged();
        if (onClickListener != null && !getData().isEmpty()) {
            onClickListener.onCheckChanged(getData().get(0));
        }
    }

    //item  每个商品数据
    //helper  每个商品的item
    @Override
    protected void convert(BaseViewHolder helper, final ProductEntity item) {

        ImageView imageView = helper.getView(R.id.shopcar_pic);
        GlideUtils.getInstance().shop(item.getPro_pic(), imageView, mcontext);
        helper.setText(R.id.shopcar_describe, item.getPro_name());

        goodsNum = helper.getView(R.id.shopcar_goods_num);
        // Quantity with an "X" prefix, e.g. 3 becomes "X3".
        helper.setText(R.id.shopcar_goods_num, "X" + String.valueOf(item.getNumber()));

        // Line price is sale price times quantity, formatted through the pro_price string
        // resource; e.g. 12.5 and 2 pass 25.0 to the format.
        String price = FormatUtil.getFormatContent(mContext, R.string.pro_price, calProTotalPrice(item));
        helper.setText(R.id.shopcar_price, price);

        //整数积分
        jifen_tv = helper.getView(R.id.shopcar_jifen);

        // Points show only for products with a nonzero per-unit integral value; INVISIBLE keeps
        // the view's layout space, unlike GONE.
        if (item.getPro_price_integral() != 0) {
            jifen_tv.setVisibility(View.VISIBLE);
            jifen_tv.setText("积分:" + proTotalJiFen(item));

        } else {
            jifen_tv.setVisibility(View.INVISIBLE);

        }

        CheckBox checkBox = helper.getView(R.id.shopcar_goods_checkbox);
        // Recycled views still carry the previous row's listener, so it is cleared before
        // setChecked; otherwise restoring the state would flip and report the old item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The item is updated before the callback, so onCheckChanged sees the new
                // selection.
                item.setSelected(isChecked);
                CheckBox checkBox = helper.getView(R.id.shopcar_goods_checkbox);
                checkBox.setChecked(isChecked);
                if (onClickListener != null) {
                    onClickListener.onCheckChanged(item);
                }
            }
        });

        //加1
        helper.getView(R.id.shopcar_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound; the count, price and points text are updated in this row only,
                // without a rebind, and then the change is reported.
                int count = item.getNumber() + 1;
                item.setNumber(count);
                helper.setText(R.id.shopcar_goods_num, String.valueOf(count));
                String price = FormatUtil.getFormatContent(mContext, R.string.pro_price, calProTotalPrice(item));
                helper.setText(R.id.shopcar_price, price);

                helper.setText(R.id.shopcar_jifen, "积分:" + proTotalJiFen(item));

                if (onClickListener != null) {
                    onClickListener.onNumberChanged(item);
                }
            }
        });

        //减1
        helper.getView(R.id.shopcar_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity is clamped at 1, so minus on 1 computes 0, keeps 1, and still refreshes
                // the text and calls onNumberChanged.
                int count = item.getNumber() - 1;
                if (count < 1) {
                    count = 1;
                }
                item.setNumber(count);
                helper.setText(R.id.shopcar_goods_num, String.valueOf(count));
                String price = FormatUtil.getFormatContent(mContext, R.string.pro_price, calProTotalPrice(item));
                helper.setText(R.id.shopcar_price, price);

                helper.setText(R.id.shopcar_jifen, "积分:" + proTotalJiFen(item));

                if (onClickListener != null) {
                    onClickListener.onNumberChanged(item);
                }
            }
        });

        //删除
        helper.getView(R.id.shopcar_delete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The adapter does not remove the item itself; removal is up to the listener.
                if (onClickListener != null) {
                    onClickListener.onDeleted(item);
                }
            }
        });

        // Quantity at bind time, shown in whichever quantity view the current edit mode makes
        // visible.
        int number = item.getNumber();

        if (mIsEdit) {
            helper.getView(R.id.shopcar_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.list_two_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.edit_number0_ll).setVisibility(View.GONE);
            helper.setText(R.id.shopcar_goods_num, String.valueOf(number));
        } else {
            helper.getView(R.id.shopcar_delete).setVisibility(View.GONE);
            helper.getView(R.id.list_two_layout).setVisibility(View.GONE);
            helper.getView(R.id.edit_number0_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.txt_number0, "x" + number);
        }
    }

    /**
     * Returns a double, e.g. sale price 9.9 and quantity 3 give about 29.7, subject to
     * floating-point rounding.
     */
    private double calProTotalPrice(ProductEntity item) {

        int count = item.getNumber();
        double price = item.getPro_price_sale();

        return price * count;
    }


    //计算单Item积分
    private int proTotalJiFen(ProductEntity item) {
        // Quantity times per-unit points as an int, e.g. 3 × 50 = 150.
        int jifen = item.getNumber() * item.getPro_price_integral();
        return jifen;
    }

    /**
     * Callbacks from row controls; each receives the product entity, already changed in place
     * where the control changes it.
     */
    public interface OnClickListener {

        void onDeleted(ProductEntity shopGoodsEntity);

        void onNumberChanged(ProductEntity shopGoodsEntity);

        void onCheckChanged(ProductEntity shopGoodsEntity);
    }
}
