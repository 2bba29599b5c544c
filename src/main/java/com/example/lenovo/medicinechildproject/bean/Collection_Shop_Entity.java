/*
 * Response for a list of shop records: a String code, a message, a rowcount, and data entries that
 * describe each shop. Each entry holds identity, owning member and city, text fields, delivery
 * settings, score, monthly sales, type, opening time and distance. Each DataBean field is a plain
 * value with a getter and setter, and no method derives or checks anything.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Collection_Shop_Entity {

    /**
     * code : 0000
     * resultMemsage : 成功
     * rowcount : 1
     */

    private String code;
    private String resultMemsage;
    private int rowcount;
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
     * Field types do not always follow their prefixes or the sample. int_score is a double,
     * shop_type is a String though the sample shows a number, and set_express and set_lowPrice are
     * doubles, so fractional amounts are kept.
     */
    public static class DataBean {
        /**
         * _id : 1
         * member_ID : 1
         * city_id : 2
         * shop_name : 好子孙
         * shop_slogan : 好子孙
         * shop_sellingPoint : 好子孙
         * set_distance : 500
         * set_express : 10
         * set_lowPrice : 20
         * int_score : 0
         * int_MonthlySalesVolume : 0
         * shop_type : 1
         * time : 07:00-22:00
         */

        private int _id;
        private int member_ID;
        private int city_id;
        private String shop_name;
        private String shop_slogan;
        private String shop_sellingPoint;
        /**
         * The shop_logo field has no key in the sample above, so it stays null when a response
         * omits it.
         */
        private String shop_logo;
        /**
         * The set_distance field is an int, while the separate distance field is a String; the two
         * are neither linked nor converted.
         */
        private int set_distance;
        private double set_express;
        private double set_lowPrice;
        private double int_score;
        private int int_MonthlySalesVolume;
        private String shop_type;
        /**
         * The time field holds the whole range as one string, and splitting it into a start and an
         * end is left to the caller.
         */
        private String time;
        /**
         * Because distance is a String, any numeric comparison or sorting needs a parse first.
         */
        private String distance;

        public double getInt_score() {
            return int_score;
        }

        public void setInt_score(double int_score) {
            this.int_score = int_score;
        }

        /**
         * Reads the postion field, which is declared below these accessors and has no key in the
         * sample. Being a double, it reads 0.0 until set.
         */
        public double getPostion() {
            return postion;
        }

        public void setPostion(double postion) {
            this.postion = postion;
        }

        private double postion;
        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public int getMember_ID() {
            return member_ID;
        }

        public void setMember_ID(int member_ID) {
            this.member_ID = member_ID;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_slogan() {
            return shop_slogan;
        }

        public void setShop_slogan(String shop_slogan) {
            this.shop_slogan = shop_slogan;
        }

        public String getShop_sellingPoint() {
            return shop_sellingPoint;
        }

        public void setShop_sellingPoint(String shop_sellingPoint) {
            this.shop_sellingPoint = shop_sellingPoint;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public int getSet_distance() {
            return set_distance;
        }

        public void setSet_distance(int set_distance) {
            this.set_distance = set_distance;
        }

        public double getSet_express() {
            return set_express;
        }

        public void setSet_express(double set_express) {
            this.set_express = set_express;
        }

        public double getSet_lowPrice() {
            return set_lowPrice;
        }

        public void setSet_lowPrice(double set_lowPrice) {
            this.set_lowPrice = set_lowPrice;
        }

        public int getInt_MonthlySalesVolume() {
            return int_MonthlySalesVolume;
        }

        public void setInt_MonthlySalesVolume(int int_MonthlySalesVolume) {
            this.int_MonthlySalesVolume = int_MonthlySalesVolume;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
