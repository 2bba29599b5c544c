/*
 * Holds one paged list of shops in the same outer shape as ShopList_Bean, but its DataBean adds
 * set_day_begin and set_day_last strings and has no ActiveBean list. All members are plain fields
 * with getters and setters, and nothing is computed or validated.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class ShopSelectBean {

    private String code;
    private String resultMemsage;
    /**
     * As in ShopList_Bean, the page is a String and must be parsed before any numeric use.
     */
    private String currentPage;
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

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    /**
     * Returns the stored list, so changes made through it affect this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A separate class from ShopList_Bean.DataBean; they share most field names but differ in the
     * type of set_lowPrice and in their extra fields, so the two are not interchangeable.
     */
    public static class DataBean {

        private int _id;
        private int member_ID;
        private int city_id;
        private String shop_type;
        private String shop_name;
        private String shop_slogan;
        private String shop_sellingPoint;
        private String shop_logo;
        private double shop_grade;
        private int int_MonthlySalesVolume;
        /**
         * An int here, so it cannot hold a fraction; passing 12 stores 12, but a caller that casts
         * 12.8 to fit ends up with 12.
         */
        private int set_lowPrice;
        private double set_express;
        private int set_distance;
        /**
         * set_day_begin and set_day_last are raw strings; nothing parses them or checks their
         * order, so a begin value later than the last value is stored as given.
         */
        private String set_day_begin;
        private String set_day_last;
        private String distance;
        /**
         * postion keeps that spelling in getPostion and setPostion as well.
         */
        private double postion;

        /**
         * Declared apart from the other fields but handled the same way; if never set it reads as
         * null.
         */
        private String time;

        public double getPostion() {
            return postion;
        }

        public void setPostion(double postion) {
            this.postion = postion;
        }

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

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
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

        /**
         * Returns an int, matching the field, unlike the double getter of the same name in
         * ShopList_Bean.
         */
        public int getSet_lowPrice() {
            return set_lowPrice;
        }

        public void setSet_lowPrice(int set_lowPrice) {
            this.set_lowPrice = set_lowPrice;
        }

        public int getInt_MonthlySalesVolume() {
            return int_MonthlySalesVolume;
        }

        public void setInt_MonthlySalesVolume(int int_MonthlySalesVolume) {
            this.int_MonthlySalesVolume = int_MonthlySalesVolume;
        }

        public double getShop_grade() {
            return shop_grade;
        }

        public void setShop_grade(double shop_grade) {
            this.shop_grade = shop_grade;
        }

        /**
         * Returns the string as stored, with no formatting or parsing.
         */
        public String getSet_day_begin() {
            return set_day_begin;
        }

        public void setSet_day_begin(String set_day_begin) {
            this.set_day_begin = set_day_begin;
        }

        public String getSet_day_last() {
            return set_day_last;
        }

        public void setSet_day_last(String set_day_last) {
            this.set_day_last = set_day_last;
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
