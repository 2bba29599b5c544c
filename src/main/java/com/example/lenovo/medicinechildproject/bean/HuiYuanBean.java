/*
 * Holds a status code and a list of DataBean entries. Each entry keeps an id, an int price, a
 * name, a free-product string, a creation time string and a shouchong int. Every accessor is a
 * plain store or return, with no validation.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class HuiYuanBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Flat entry; its int fields read 0 when unset, which cannot be told apart from a stored 0.
     */
    public static class DataBean {

        private int _id;
        /**
         * An int, unlike the double prices in the other classes, so fractional amounts cannot be
         * held here.
         */
        private int ship_price;
        private String ship_name;
        private String free_product;
        /**
         * Kept as a raw String and never parsed here.
         */
        private String CreateTime;
        /**
         * An int with no range check, defaulting to 0.
         */
        private int shouchong;

        public int getShouchong() {
            return shouchong;
        }

        public void setShouchong(int shouchong) {
            this.shouchong = shouchong;
        }

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public int getShip_price() {
            return ship_price;
        }

        public void setShip_price(int ship_price) {
            this.ship_price = ship_price;
        }

        public String getShip_name() {
            return ship_name;
        }

        public void setShip_name(String ship_name) {
            this.ship_name = ship_name;
        }

        public String getFree_product() {
            return free_product;
        }

        public void setFree_product(String free_product) {
            this.free_product = free_product;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
