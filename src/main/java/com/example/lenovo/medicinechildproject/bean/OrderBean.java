/*
 * Holds a list of orders, each with its id, state, cash payment, total points, shop name, delivery
 * address and a nested list of ProductBean lines. Each ProductBean repeats its order's
 * orderInfo_id, so a line can be matched to its order without its parent. All fields are
 * read-only, and any list the reply leaves out stays null.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of order/?op=get_orderinfo (list mode): the member's orders with their products. */
public class OrderBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int orderInfo_id;
        /** 0 unpaid, 10 paid, 11, 20 shipped, 30 received, 40, 50 deleted, 60 cancelled. */
        private int orderState;
        /**
         * A double, so an amount like 0.1 is stored as the nearest binary fraction; round it for
         * display.
         */
        private double orderPayment;
        /**
         * Points are whole numbers, kept apart from the cash amount.
         */
        private int total_integral;
        private String shop_name;
        private String consignee_address;
        private List<ProductBean> product;

        public int getOrderInfo_id() {
            return orderInfo_id;
        }

        public int getOrderState() {
            return orderState;
        }

        public double getOrderPayment() {
            return orderPayment;
        }

        public int getTotal_integral() {
            return total_integral;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getConsignee_address() {
            return consignee_address;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class ProductBean {

            private int _id;
            private int pro_id;
            private int shop_ID;
            private int orderInfo_id;
            /** 1 parcel delivery, 2 local (O2O) delivery. */
            private int order_for_b_c;
            private String pro_pic;
            private String pro_name;
            private String pro_model;
            private int pro_price_integral;
            private double pro_price_sale;
            private int number;
            /** "0" or "1". */
            private String number_send;

            public int get_id() {
                return _id;
            }

            public int getPro_id() {
                return pro_id;
            }

            public int getShop_ID() {
                return shop_ID;
            }

            public int getOrderInfo_id() {
                return orderInfo_id;
            }

            public int getOrder_for_b_c() {
                return order_for_b_c;
            }

            public String getPro_pic() {
                return pro_pic;
            }

            public String getPro_name() {
                return pro_name;
            }

            public String getPro_model() {
                return pro_model;
            }

            public int getPro_price_integral() {
                return pro_price_integral;
            }

            public double getPro_price_sale() {
                return pro_price_sale;
            }

            public int getNumber() {
                return number;
            }

            public String getNumber_send() {
                return number_send;
            }
        }
    }
}
