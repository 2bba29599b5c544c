/*
 * Represents one product line that can be passed between Android components as a Parcel: ids,
 * name, model, picture, sale price, quantity, a selection flag and an integral price.
 * writeToParcel and the protected Parcel constructor must handle the same fields in the same
 * order. CREATOR is how the platform rebuilds instances from a Parcel. member_op_id is never
 * written, so it comes back null after a round trip.
 */
package com.example.lenovo.medicinechildproject.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductEntity implements Parcelable {
    private int _id;
    private int pro_id;
    private int member_id;
    private Object member_op_id;
    private int shop_id;
    private int city_id;
    private String pro_name;
    private String pro_model;
    private String pro_pic;
    private double pro_price_sale;
    private int number;
    /**
     * Any new instance starts selected; the Parcel constructor then overwrites this with the
     * stored byte, so an item written while deselected is read back deselected.
     */
    private boolean isSelected = true;//默认是选中的
    private int pro_price_integral;

    public int getPro_price_integral() {
        return pro_price_integral;
    }

    public void setPro_price_integral(int pro_price_integral) {
        this.pro_price_integral = pro_price_integral;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getPro_id() {
        return pro_id;
    }

    public void setPro_id(int pro_id) {
        this.pro_id = pro_id;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public Object getMember_op_id() {
        return member_op_id;
    }

    public void setMember_op_id(Object member_op_id) {
        this.member_op_id = member_op_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public String getPro_model() {
        return pro_model;
    }

    public void setPro_model(String pro_model) {
        this.pro_model = pro_model;
    }

    public String getPro_pic() {
        return pro_pic;
    }

    public void setPro_pic(String pro_pic) {
        this.pro_pic = pro_pic;
    }

    public double getPro_price_sale() {
        return pro_price_sale;
    }

    public void setPro_price_sale(double pro_price_sale) {
        this.pro_price_sale = pro_price_sale;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the written contents hold no file descriptors needing special
        // handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is five ints, three strings, a double, an int, a byte and an int,
        // and it must match the constructor's read order exactly. A field added or moved on one
        // side only shifts every later read onto the wrong value, so any new field goes at the
        // same position in both.
        dest.writeInt(this._id);
        dest.writeInt(this.pro_id);
        dest.writeInt(this.member_id);
        dest.writeInt(this.shop_id);
        dest.writeInt(this.city_id);
        dest.writeString(this.pro_name);
        dest.writeString(this.pro_model);
        dest.writeString(this.pro_pic);
        dest.writeDouble(this.pro_price_sale);
        dest.writeInt(this.number);
        // The flag travels as one byte, 1 for true and 0 for false, and the constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pro_price_integral);
    }

    /**
     * This is the only declared constructor, so the class has no no-argument constructor. Field
     * initializers, including isSelected = true, run before these reads replace them.
     */
    protected ProductEntity(Parcel in) {
        this._id = in.readInt();
        this.pro_id = in.readInt();
        this.member_id = in.readInt();
        this.shop_id = in.readInt();
        this.city_id = in.readInt();
        this.pro_name = in.readString();
        this.pro_model = in.readString();
        this.pro_pic = in.readString();
        this.pro_price_sale = in.readDouble();
        this.number = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.pro_price_integral = in.readInt();
    }

    public static final Parcelable.Creator<ProductEntity> CREATOR = new Parcelable.Creator<ProductEntity>() {
        @Override
        public ProductEntity createFromParcel(Parcel source) {
            return new ProductEntity(source);
        }

        @Override
        public ProductEntity[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ProductEntity[size];
        }
    };
}
