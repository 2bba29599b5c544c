/*
 * Holds one shop's group of cart items (the shop identity, money figures, discount offers and
 * product list, plus two flags) and carries it between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor mirror each other: they must write and read
 * the same fields in the same order. CREATOR is the entry point the platform uses to rebuild an
 * instance. The offers list is flattened by hand as a count followed by int pairs, while products
 * go through ProductEntity's own CREATOR.
 */
package com.example.lenovo.medicinechildproject.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CarShopEntity implements Parcelable {
    /**
     * 商家名
     */
    private String shop_name;
    /**
     * 商家id
     */
    private int _id;
    private double  set_express;
    private double total;
    /**
     * 有无优惠活动
     */
    private String Have_discount;
    private double discount_price;
    private int total_integral;
    /**
     * 优惠活动
     */
    private List<ActiveBean> active;

    /**
     * 商品列表
     */
    private List<ProductEntity> product;
    /**
     * 是否被选中
     */
    private boolean isSelected = true;
    private boolean isEdit = false; // 是否处于编辑状态
    /**
     * Reads fields in exactly the order writeToParcel writes them. A change to one side must be
     * made on the other, or every later read picks up the wrong values. Both flags are read back
     * from the parcel, so the true and false initialisers on their fields are always replaced
     * here.
     */
    protected CarShopEntity(Parcel in) {
        shop_name = in.readString();
        _id = in.readInt();
        set_express = in.readDouble();
        total = in.readDouble();
        Have_discount = in.readString();
        discount_price = in.readDouble();
        total_integral = in.readInt();
        // A negative count marks a list that was null when written (written as -1), and then
        // active stays null rather than becoming empty. For example, a count of 2 is followed by
        // four ints in the order full, reduction, full, reduction.
        int activeSize = in.readInt();
        if (activeSize >= 0) {
            active = new ArrayList<ActiveBean>(activeSize);
            for (int i = 0; i < activeSize; i++) {
                // ActiveBean is not Parcelable, so each entry is rebuilt field by field. The outer
                // class may set its private fields because the class is nested.
                ActiveBean bean = new ActiveBean();
                bean.price_Full = in.readInt();
                bean.price_Reduction = in.readInt();
                active.add(bean);
            }
        }
        // This requires ProductEntity to be Parcelable with a CREATOR, and a product list written
        // as null comes back null.
        product = in.createTypedArrayList(ProductEntity.CREATOR);
        isSelected = in.readByte() != 0;
        isEdit = in.readByte() != 0;
    }

    public static class ActiveBean{
        private int price_Full;
        private int price_Reduction;
        public int getPrice_Full() {
            return price_Full;
        }

        public void setPrice_Full(int price_Full) {
            this.price_Full = price_Full;
        }

        public int getPrice_Reduction() {
            return price_Reduction;
        }

        public void setPrice_Reduction(int price_Reduction) {
            this.price_Reduction = price_Reduction;
        }
    }

    public int getTotal_integral() {
        return total_integral;
    }

    public void setTotal_integral(int total_integral) {
        this.total_integral = total_integral;
    }

    /**
     * Exposes the active field under a different name and returns the same list object, so edits
     * to it change this entity.
     */
    public List<ActiveBean> getActivity() {
        return active;
    }

    public void setActivity(List<ActiveBean> activity) {
        this.active = activity;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public double getSet_express() {
        return set_express;
    }

    public void setSet_express(double set_express) {
        this.set_express = set_express;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getHave_discount() {
        return Have_discount;
    }

    public void setHave_discount(String have_discount) {
        Have_discount = have_discount;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public List<ProductEntity> getProduct() {
        return product;
    }

    public void setProduct(List<ProductEntity> products) {
        this.product = products;
    }

    public static final Creator<CarShopEntity> CREATOR = new Creator<CarShopEntity>() {
        @Override
        public CarShopEntity createFromParcel(Parcel in) {
            return new CarShopEntity(in);
        }

        @Override
        public CarShopEntity[] newArray(int size) {
            return new CarShopEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shop_name);
        dest.writeInt(_id);
        dest.writeDouble(set_express);
        dest.writeDouble(total);
        dest.writeString(Have_discount);
        dest.writeDouble(discount_price);
        dest.writeInt(total_integral);
        // Writing -1 for null keeps null and empty apart. An empty list writes 0 and is read back
        // as an empty list, not null.
        if (active == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(active.size());
            // Each offer is written as two ints, full then reduction. Two offers (100,10) and
            // (200,30) write 2, 100, 10, 200, 30.
            for (ActiveBean bean : active) {
                dest.writeInt(bean.price_Full);
                dest.writeInt(bean.price_Reduction);
            }
        }
        dest.writeTypedList(product);
        // Each flag is stored as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isEdit ? 1 : 0));
    }

}
