package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/**
 * Reply of member/?op=get_person_foot: the browsing history; rowcount is the total number of entries.
 */
public class Foot_Entity {

    private String code;
    private int rowcount;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public int getRowcount() {
        return rowcount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /** Id of the footprint entry (used to delete it). */
        private int _id;
        private int pro_id;
        private String pro_name;
        private String pro_pic;
        private double pro_price_sale;
        /** When the product was viewed. */
        private String pubdate;

        public int get_id() {
            return _id;
        }

        public int getPro_id() {
            return pro_id;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public double getPro_price_sale() {
            return pro_price_sale;
        }

        public String getPubdate() {
            return pubdate;
        }
    }
}
