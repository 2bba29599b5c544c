/*
 * The three lists come flat, not nested: to show an offer from data, its shop and its avatars have
 * to be found in the other two lists by id, and nothing in this class does that lookup. Each list
 * is null when the reply lacks it.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/**
 * Reply of product/?op=get_shop_pro_pin_page and get_shop_pro_pin_top3: group-buy offers,
 * with the shops (shop[]) and the buyers' avatars per product (head_pic[]) beside them.
 */
public class AssemmBleEntity {

    private List<DataBean> data;
    private List<ShopBean> shop;
    private List<HeadPicBean> head_pic;

    public List<DataBean> getData() {
        return data;
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    public List<HeadPicBean> getHead_pic() {
        return head_pic;
    }

    public static class DataBean {

        private String pro_name_com;
        private String pro_name;
        /**
         * Two prices per offer, both doubles and 0 when absent.
         */
        private double price_shop_pin;
        private double price_shop;
        /**
         * A count as int; 0 when absent.
         */
        private int pin_count;
        private String pro_pic;
        private String pro_vod;
        /**
         * Key into shop[]; 0 when absent, which cannot be told apart from an id of 0.
         */
        private int shop_ID;
        /**
         * Key into head_pic[]; the same 0 rule applies.
         */
        private int pro_ID;
        private int int_type;

        public String getPro_name_com() {
            return pro_name_com;
        }

        public String getPro_name() {
            return pro_name;
        }

        public double getPrice_shop_pin() {
            return price_shop_pin;
        }

        public double getPrice_shop() {
            return price_shop;
        }

        public int getPin_count() {
            return pin_count;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public String getPro_vod() {
            return pro_vod;
        }

        public int getShop_ID() {
            return shop_ID;
        }

        public int getPro_ID() {
            return pro_ID;
        }

        public int getInt_type() {
            return int_type;
        }
    }

    /** A shop of the offers; _id matches DataBean.shop_ID. */
    public static class ShopBean {

        private int _id;
        private String shop_name;

        public int get_id() {
            return _id;
        }

        public String getShop_name() {
            return shop_name;
        }
    }

    /** Avatars of the buyers of one product; pro_id matches DataBean.pro_ID. */
    public static class HeadPicBean {

        private int pro_id;
        /**
         * Avatar URLs of one product; null when the reply omits it, so check before reading its
         * size.
         */
        private List<String> head_pic;

        public int getPro_id() {
            return pro_id;
        }

        public List<String> getHead_pic() {
            return head_pic;
        }
    }
}
