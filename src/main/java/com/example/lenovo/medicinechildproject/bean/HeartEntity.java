/*
 * Holds a status code, a message string, a row count and a list of DataBean product records. Each
 * DataBean is a flat set of values with one picture string and a monthly figure, and no nested
 * lists. Setters store values as given and getters return them unchanged, with no validation or
 * copying. rowcount and the list size are never reconciled.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/**
 * Wrapper whose status fields travel beside the record list; nothing here reads them to decide
 * anything.
 */
public class HeartEntity {

    private String code;
    private String resultMemsage;
    /**
     * An int independent of data; it may differ from data.size(), so bound loops by the list.
     */
    private int rowcount;
    /**
     * Null until set, and shared by reference with whoever passed it to setData.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResultMemsage() {
        return resultMemsage;
    }

    public void setResultMemsage(String resultMemsage) {
        this.resultMemsage = resultMemsage;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Flat record type; because it has no nested lists, only the outer data list needs a null
     * check before iteration.
     */
    public static class DataBean {

        /**
         * _id and pro_class_id read 0 when unset, which cannot be told apart from a real 0.
         */
        private int _id;
        private int pro_class_id;
        private String pro_name;
        private String pro_name_com;
        private String pro_slogan;
        private String pro_type;
        private String pro_effect;
        private String pro_model;
        /**
         * Prices and weight are doubles with no range check; equality tests on them follow
         * floating-point rules.
         */
        private double pro_price_sale;
        private double pro_price_market;
        private double pro_weight;
        private String pro_brand;
        /**
         * A single String, unlike the list-typed pro_pic_arr in GoodsEntity.DataBean; it may be
         * null.
         */
        private String pro_pic;
        private String pro_vod;
        /**
         * An int with no lower bound check, defaulting to 0.
         */
        private int int_sale_month;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public int getPro_class_id() {
            return pro_class_id;
        }

        public void setPro_class_id(int pro_class_id) {
            this.pro_class_id = pro_class_id;
        }

        public String getPro_name() {
            return pro_name;
        }

        public void setPro_name(String pro_name) {
            this.pro_name = pro_name;
        }

        public String getPro_name_com() {
            return pro_name_com;
        }

        public void setPro_name_com(String pro_name_com) {
            this.pro_name_com = pro_name_com;
        }

        public String getPro_slogan() {
            return pro_slogan;
        }

        public void setPro_slogan(String pro_slogan) {
            this.pro_slogan = pro_slogan;
        }

        public String getPro_type() {
            return pro_type;
        }

        public void setPro_type(String pro_type) {
            this.pro_type = pro_type;
        }

        public String getPro_effect() {
            return pro_effect;
        }

        public void setPro_effect(String pro_effect) {
            this.pro_effect = pro_effect;
        }

        public String getPro_model() {
            return pro_model;
        }

        public void setPro_model(String pro_model) {
            this.pro_model = pro_model;
        }

        public double getPro_price_sale() {
            return pro_price_sale;
        }

        public void setPro_price_sale(double pro_price_sale) {
            this.pro_price_sale = pro_price_sale;
        }

        public double getPro_price_market() {
            return pro_price_market;
        }

        public void setPro_price_market(double pro_price_market) {
            this.pro_price_market = pro_price_market;
        }

        public double getPro_weight() {
            return pro_weight;
        }

        public void setPro_weight(double pro_weight) {
            this.pro_weight = pro_weight;
        }

        public String getPro_brand() {
            return pro_brand;
        }

        public void setPro_brand(String pro_brand) {
            this.pro_brand = pro_brand;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public void setPro_pic(String pro_pic) {
            this.pro_pic = pro_pic;
        }

        public String getPro_vod() {
            return pro_vod;
        }

        public void setPro_vod(String pro_vod) {
            this.pro_vod = pro_vod;
        }

        public int getInt_sale_month() {
            return int_sale_month;
        }

        public void setInt_sale_month(int int_sale_month) {
            this.int_sale_month = int_sale_month;
        }
    }
}
