/*
 * Holds a points-shop reply: status code, message text and one DataBean per product with id,
 * points price, picture, common name and slogan.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of product/?op=get_pro_integral: the points-shop products. */
public class JiFenShopBean {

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

        private int _id;
        /**
         * The price is whole points in an int, unlike the double cash prices elsewhere, so a
         * product costing 500 points reads as exactly 500.
         */
        private int pro_price_integral;
        private String pro_pic;
        private String pro_name_com;
        private String pro_slogan;

        public int get_id() {
            return _id;
        }

        public int getPro_price_integral() {
            return pro_price_integral;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public String getPro_name_com() {
            return pro_name_com;
        }

        public String getPro_slogan() {
            return pro_slogan;
        }
    }
}
