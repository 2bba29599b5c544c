/*
 * Holds a product reply, keeping for each entry only the name, the effect text and the list of
 * picture URLs.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of product/?op=get_pro_one as the share data reads it. */
public class Goods_RefreshEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pro_name;
        private String pro_effect;
        /**
         * Picture URLs as plain strings; null, not empty, when the reply leaves the list out.
         */
        private List<String> pro_pic_arr;

        public String getPro_name() {
            return pro_name;
        }

        public String getPro_effect() {
            return pro_effect;
        }

        public List<String> getPro_pic_arr() {
            return pro_pic_arr;
        }
    }
}
