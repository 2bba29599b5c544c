package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of member/?op=get_person_focus_pro: the favourite products. */
public class MyCollection_Goods_Entity {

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
        private String pro_name;
        private String pro_pic;
        private String pro_vod;
        private double pro_price_sale;
        private int int_sale_month;

        public int get_id() {
            return _id;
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

        public double getPro_price_sale() {
            return pro_price_sale;
        }

        public int getInt_sale_month() {
            return int_sale_month;
        }
    }
}
