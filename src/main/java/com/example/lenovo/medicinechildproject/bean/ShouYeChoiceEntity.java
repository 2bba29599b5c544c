/*
 * Holds the featured-brand reply: code is the status string and data the list of brands, each with
 * an id, logo, name and English name. The class has no setters or constructor, so its fields are
 * filled only by a reflective JSON mapper, and each field name must match its key in the reply.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of product/?op=get_brand_top8: the featured brands. */
public class ShouYeChoiceEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One featured brand, exposed read-only through getters.
     */
    public static class DataBean {

        /**
         * Integer id of the brand, as sent in the reply.
         */
        private int _id;
        private String brand_logo;
        private String brand_name;
        /** Empty when the brand has no English name. */
        private String brand_name_En;

        public int get_id() {
            return _id;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_name_En() {
            return brand_name_En;
        }
    }
}
