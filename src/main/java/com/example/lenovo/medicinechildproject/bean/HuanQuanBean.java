/*
 * Holds a status code and a list of DataBean entries, with no message or row count fields. Each
 * entry keeps an id, a voucher string, an integral value, a price, two time strings, a user string
 * and a status string. Accessors store and return values unchanged.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class HuanQuanBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Flat entry; nothing checks that EndTime follows CreaTime or that int_price is positive.
     */
    public static class DataBean {

        private int _id;
        private String voucher;
        private int int_integral;
        /**
         * A double despite the int_ prefix, so fractional values are kept.
         */
        private double int_price;
        /**
         * CreaTime and EndTime are raw Strings; nothing here parses them, so any time comparison
         * needs parsing first.
         */
        private String CreaTime;
        private String EndTime;
        /**
         * Held as an unparsed String; a reader must parse it before using its contents.
         */
        private String user_json;
        /**
         * A String despite the int_ prefix, so compare it with equals, not as a number.
         */
        private String int_status;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getVoucher() {
            return voucher;
        }

        public void setVoucher(String voucher) {
            this.voucher = voucher;
        }

        public int getInt_integral() {
            return int_integral;
        }

        public void setInt_integral(int int_integral) {
            this.int_integral = int_integral;
        }

        public double getInt_price() {
            return int_price;
        }

        public void setInt_price(double int_price) {
            this.int_price = int_price;
        }

        public String getCreaTime() {
            return CreaTime;
        }

        public void setCreaTime(String CreaTime) {
            this.CreaTime = CreaTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getUser_json() {
            return user_json;
        }

        public void setUser_json(String user_json) {
            this.user_json = user_json;
        }

        public String getInt_status() {
            return int_status;
        }

        public void setInt_status(String int_status) {
            this.int_status = int_status;
        }
    }
}
