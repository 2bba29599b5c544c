/*
 * Holds the payment parameters returned for an order in one data object: app id, merchant id,
 * prepay id, nonce, timestamp and signature. There is no status code field, so success cannot be
 * read from this object.
 */
package com.example.lenovo.medicinechildproject.bean;

/**
 * Reply of the pay endpoints for payType=1 (WeChat): the PayReq parameters. data is one object.
 */
public class Order_WX_Pay_Bean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appid;
        private String mch_id;
        private String prepay_id;
        private String nonce_str;
        /**
         * An int while the other values are text; convert it to a string wherever it is passed as
         * text.
         */
        private int timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
