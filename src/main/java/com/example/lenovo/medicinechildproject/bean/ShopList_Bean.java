/*
 * Holds one paged list of shops: an outer object with a code, a message, the current page, a row
 * count and a list of DataBean shops, each with its own list of ActiveBean entries. It is plain
 * mutable state with no logic; getters hand back the stored references and setters replace them
 * without checks.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class ShopList_Bean {

    private String code;
    private String resultMemsage;
    /**
     * currentPage is a String while rowcount is an int, so a page value must be parsed first; for
     * example "2" must become 2 before it can be compared with a count.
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
     * Returns the stored list reference, which is null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One shop entry; this DataBean is a different class from ShopEntity.DataBean and
     * ShopSelectBean.DataBean despite the shared simple name, so an import must name the right
     * outer class.
     */
    public static class DataBean {

        private int _id;
        private int city_id;
        private String shop_logo;
        private String shop_name;
        private String shop_slogan;
        private String shop_sellingPoint;
        private double shop_grade;
        private String shop_type;
        private int int_MonthlySalesVolume;
        private String time;
        private String record;
        /**
         * distance is a String while set_distance is an int; the two are stored separately and
         * neither is derived from the other here.
         */
        private String distance;
        /**
         * A double here, whereas ShopSelectBean.DataBean declares set_lowPrice as an int, so
         * copying between them needs a conversion; for example 9.5 cast to int becomes 9, because
         * the cast truncates.
         */
        private double set_lowPrice;
        private double set_express;
        private int set_distance;
        /**
         * postion is a single double, and its accessors getPostion and setPostion keep that
         * spelling.
         */
        private double postion;
        private int member_ID;
        /**
         * Null until setActive is called, so callers must check it before iterating.
         */
        private List<ActiveBean> active;


        /**
         * The accessors do not follow field order; each pair still reads and writes the field of
         * the same name.
         */
        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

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

        public double getSet_lowPrice() {
            return set_lowPrice;
        }

        public void setSet_lowPrice(double set_lowPrice) {
            this.set_lowPrice = set_lowPrice;
        }

        public double getSet_express() {
            return set_express;
        }

        public void setSet_express(double set_express) {
            this.set_express = set_express;
        }

        public int getSet_distance() {
            return set_distance;
        }

        public void setSet_distance(int set_distance) {
            this.set_distance = set_distance;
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

        public List<ActiveBean> getActive() {
            return active;
        }

        public void setActive(List<ActiveBean> active) {
            this.active = active;
        }

        /**
         * Unlike ShopEntity.DataBean.ActiveBean this type also carries a shop_id; they are
         * separate nested types, so a list of one cannot be assigned to a list of the other.
         */
        public static class ActiveBean {

            /**
             * Stored per entry; nothing checks that it matches the enclosing shop's _id.
             */
            private int shop_id;
            private double price_Full;
            private double price_Reduction;

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public double getPrice_Full() {
                return price_Full;
            }

            public void setPrice_Full(double price_Full) {
                this.price_Full = price_Full;
            }

            public double getPrice_Reduction() {
                return price_Reduction;
            }

            public void setPrice_Reduction(double price_Reduction) {
                this.price_Reduction = price_Reduction;
            }
        }
    }
}
