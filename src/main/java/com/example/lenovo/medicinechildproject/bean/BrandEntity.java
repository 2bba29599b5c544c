/*
 * Holds a brand list reply as a status code plus one DataBean per brand with its id, name,
 * producer and logo. The fields have no setters, so they are filled only by writing them directly,
 * and getData returns null when the reply leaves out the list.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of product/?op=get_brand_list and brand_search. */
public class BrandEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int _id;
        private String brand_name;
        private String brand_producer;
        private String brand_logo;

        public int get_id() {
            return _id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_producer() {
            return brand_producer;
        }

        public String getBrand_logo() {
            return brand_logo;
        }
    }
}
