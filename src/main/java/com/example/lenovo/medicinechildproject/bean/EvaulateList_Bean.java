/*
 * Holds a status code and one DataBean per product still to be reviewed, with the ids that link it
 * to its product, shop and order, plus picture, name, model and sale price. Only getters exist, so
 * the object is read-only once filled.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of comment/page/?op=product_comment: the products of an order awaiting a review. */
public class EvaulateList_Bean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * _id is this row's own id, separate from pro_id; an absent key leaves either one at 0.
         */
        private int _id;
        private int pro_id;
        private int shop_ID;
        private int orderInfo_id;
        private String pro_pic;
        private String pro_name;
        private String pro_model;
        private double pro_price_sale;

        public int get_id() {
            return _id;
        }

        public int getPro_id() {
            return pro_id;
        }

        public int getShop_ID() {
            return shop_ID;
        }

        public int getOrderInfo_id() {
            return orderInfo_id;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getPro_model() {
            return pro_model;
        }

        public double getPro_price_sale() {
            return pro_price_sale;
        }
    }
}
