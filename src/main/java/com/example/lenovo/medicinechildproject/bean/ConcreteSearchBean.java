/*
 * Response for a product search: a String code, a message and a rowcount, plus data entries that
 * each describe one product. Each entry holds the product's names, slogan, sale and market prices,
 * picture and video fields, monthly sales and a search field. Every member is a plain value with a
 * getter and setter, and nothing here filters, sorts or validates.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class ConcreteSearchBean {
    /**
     * code : 0
     * resultMemsage : 成功
     * rowcount : 1
     * data : [{"_id":7,"pro_name":"阿司兀林","pro_name_com":"阿司兀林","pro_slogan":"保肝","pro_price_sale":48,"pro_price_market":56,"pro_pic":"28","pro_vod":"","int_sale_month":499,"pro_search":"6,11,12"}]
     */

    private String code;
    private String resultMemsage;
    /**
     * The rowcount is stored as received and is not compared with data.size().
     */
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

    public static class DataBean {
        /**
         * _id : 7
         * pro_name : 阿司兀林
         * pro_name_com : 阿司兀林
         * pro_slogan : 保肝
         * pro_price_sale : 48
         * pro_price_market : 56
         * pro_pic : 28
         * pro_vod :
         * int_sale_month : 499
         * pro_search : 6,11,12
         */

        private int _id;
        private String pro_name;
        /**
         * The pro_name_com field sits beside pro_name as a separate string, and neither falls back
         * to the other when empty.
         */
        private String pro_name_com;
        private String pro_slogan;
        /**
         * Both prices are doubles, so fractional amounts are kept rather than truncated. Nothing
         * here checks how the sale price relates to the market price.
         */
        private double pro_price_sale;
        private double pro_price_market;
        /**
         * The pro_pic field is a String even though the sample value looks numeric, so it is
         * passed on as text without conversion.
         */
        private String pro_pic;
        /**
         * The pro_vod field may hold an empty string, as the sample shows, so callers should test
         * for both null and empty before using it.
         */
        private String pro_vod;
        private int int_sale_month;
        /**
         * The pro_search field keeps its comma-separated values as one string, and splitting them
         * apart is left to the caller.
         */
        private String pro_search;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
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

        public String getPro_search() {
            return pro_search;
        }

        public void setPro_search(String pro_search) {
            this.pro_search = pro_search;
        }
    }
}
