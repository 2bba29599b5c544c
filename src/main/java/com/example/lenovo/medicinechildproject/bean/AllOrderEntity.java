/*
 * Each DataBean mixes order values (shop, state, total, order id) with one product's values (name,
 * model, price, number), read through getters only.
 */
package com.example.lenovo.medicinechildproject.bean;

/** Holder of the flattened order row (one product per order) that AllOrderAdapter shows. */
public class AllOrderEntity {

    public static class DataBean {

        private String shop_name;
        private String pro_pic;
        /**
         * An int code, 0 when absent.
         */
        private int orderState;
        /**
         * Prices are doubles, so an amount like 0.1 is held only approximately and sums can show
         * stray digits; round before display.
         */
        private double orderTotalPrice;
        private int orderInfo_id;
        private String pro_name;
        private String pro_model;
        private double orderSellerPrice;
        /**
         * A count as int; 0 when absent.
         */
        private int number;

        public String getShop_name() {
            return shop_name;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public int getOrderState() {
            return orderState;
        }

        public double getOrderTotalPrice() {
            return orderTotalPrice;
        }

        public int getOrderInfo_id() {
            return orderInfo_id;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getPro_model() {
            return pro_model;
        }

        public double getOrderSellerPrice() {
            return orderSellerPrice;
        }

        public int getNumber() {
            return number;
        }
    }
}
