package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of member/?op=Check_currency_details: commission and cash lines. */
public class CoinBean {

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
        private String pubdate;
        /** Signed points, whole numbers like the member's currency; negative for points spent. */
        private int value;

        public String getPro_name() {
            return pro_name;
        }

        public String getPubdate() {
            return pubdate;
        }

        public int getValue() {
            return value;
        }
    }
}
