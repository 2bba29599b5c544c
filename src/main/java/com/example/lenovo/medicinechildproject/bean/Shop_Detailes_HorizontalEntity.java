/*
 * Holds a status code and one DataBean per shop category with its id, app name and picture.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/**
 * Reply of product/?op=get_shop_class_oneShop: a shop's own categories. The key is "id", not "_id".
 */
public class Shop_Detailes_HorizontalEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Named id to match the reply's key; renamed to _id it would stay 0 for every entry.
         */
        private int id;
        private String name_app;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName_app() {
            return name_app;
        }

        public String getPic() {
            return pic;
        }
    }
}
