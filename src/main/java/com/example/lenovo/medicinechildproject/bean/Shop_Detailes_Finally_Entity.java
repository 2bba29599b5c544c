/*
 * Holds a status code, message text and one DataBean per shop product with product, shop and type
 * ids, name, picture, video, group-buy flag, shop price and monthly sales.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of shop/?op=get_shop_pro: a shop's products of one category. */
public class Shop_Detailes_Finally_Entity {

    private String code;
    private String resultMemsage;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getResultMemsage() {
        return resultMemsage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * pro_ID is a different key from the _id used by the product beans.
         */
        private int pro_ID;
        private int shop_ID;
        private int int_type;
        private int sid;
        private String pro_name;
        private String pro_pic;
        private String pro_vod;
        /** 1 marks a group-buy offer. */
        private int bit_pin;
        /**
         * A double, so round it for display; an absent key reads as 0.0.
         */
        private double price_shop;
        /**
         * A whole count; a missing key reads as 0.
         */
        private int int_sale_month;

        public int getPro_ID() {
            return pro_ID;
        }

        public int getShop_ID() {
            return shop_ID;
        }

        public int getInt_type() {
            return int_type;
        }

        public int getSid() {
            return sid;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public String getPro_vod() {
            return pro_vod;
        }

        public int getBit_pin() {
            return bit_pin;
        }

        public double getPrice_shop() {
            return price_shop;
        }

        public int getInt_sale_month() {
            return int_sale_month;
        }
    }
}
