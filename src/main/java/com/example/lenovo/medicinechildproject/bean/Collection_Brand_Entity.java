/*
 * Response for a list of brand records: a String code, a message, a rowcount, and data entries
 * that hold an int id, a brand name and two further fields.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Collection_Brand_Entity {

    /**
     * code : 0000
     * resultMemsage : 成功
     * rowcount : 1
     * data : [{"_id":1,"brand_name":"脑白金","brand_name_En":null,"brand_logo":null}]
     */

    private String code;
    private String resultMemsage;
    /**
     * The rowcount is stored as sent and is not tied to data.size().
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
         * _id : 1
         * brand_name : 脑白金
         * brand_name_En : null
         * brand_logo : null
         */

        private int _id;
        private String brand_name;
        /**
         * These two fields are typed Object because the sample only shows them as null. Whatever
         * value ends up here must be type-checked and cast by the caller before use.
         */
        private Object brand_name_En;
        private Object brand_logo;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        /**
         * The brand name is the only descriptive field here with a concrete String type.
         */
        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public Object getBrand_name_En() {
            return brand_name_En;
        }

        public void setBrand_name_En(Object brand_name_En) {
            this.brand_name_En = brand_name_En;
        }

        public Object getBrand_logo() {
            return brand_logo;
        }

        public void setBrand_logo(Object brand_logo) {
            this.brand_logo = brand_logo;
        }
    }
}
