package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/**
 * Reply of product/?op=get_pro_app_class&pro_class_id=13: the "guess you like" product cards.
 */
public class ShouYeGuessEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int _id;
        private String pro_pic;
        private String pro_name;
        private double pro_price_sale;
        private double pro_price_market;
        private int int_sale_month;
        /** Video URL; empty when the product has none. */
        private String pro_vod;

        public int get_id() {
            return _id;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public String getPro_name() {
            return pro_name;
        }

        public double getPro_price_sale() {
            return pro_price_sale;
        }

        public double getPro_price_market() {
            return pro_price_market;
        }

        public int getInt_sale_month() {
            return int_sale_month;
        }

        public String getPro_vod() {
            return pro_vod;
        }
    }
}
