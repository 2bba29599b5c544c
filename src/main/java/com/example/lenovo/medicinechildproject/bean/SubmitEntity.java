/*
 * Holds the settlement reply that the confirm-order step shows: per data entry, the delivery
 * address, shop, fees, amount to pay, points and product lines. ExpressListBean maps numeric JSON
 * keys onto Java fields through Gson's @SerializedName. The other fields have no annotation, so
 * Gson matches each field name exactly to its JSON key.
 */
package com.example.lenovo.medicinechildproject.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of order/?op=account_settlement: the order to confirm, priced, with the default address.
 */
public class SubmitEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One settlement entry, with its address, shop, fees and products.
     */
    public static class DataBean {

        private AddressBean address;
        private String shop_name;
        private double set_express;
        private String Have_discount;
        /** The amount to pay. */
        private double discount_price;
        /**
         * Whole number of points for the order, held as an int.
         */
        private int total_integral;
        private List<ProductBean> product;
        /** Local-delivery fees by service code. */
        private List<ExpressListBean> express_list;

        public AddressBean getAddress() {
            return address;
        }

        public String getShop_name() {
            return shop_name;
        }

        public double getSet_express() {
            return set_express;
        }

        public String getHave_discount() {
            return Have_discount;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public int getTotal_integral() {
            return total_integral;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public List<ExpressListBean> getExpress_list() {
            return express_list;
        }

        /** The default delivery address; _id 0 means the member has none. */
        public static class AddressBean {

            private int _id;
            private String address;
            private String fullname;
            private String mobile;
            /** Estimated delivery time, as text. */
            private String time;
            private String distance;

            public int get_id() {
                return _id;
            }

            public String getAddress() {
                return address;
            }

            public String getFullname() {
                return fullname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getTime() {
                return time;
            }

            public String getDistance() {
                return distance;
            }
        }

        /**
         * One product line of the order; number is the quantity and the two prices are kept apart,
         * sale price as a double and points price as an int.
         */
        public static class ProductBean {

            private String pro_pic;
            private String pro_name;
            private int number;
            private double pro_price_sale;
            private int pro_price_integral;

            public String getPro_pic() {
                return pro_pic;
            }

            public String getPro_name() {
                return pro_name;
            }

            public int getNumber() {
                return number;
            }

            public double getPro_price_sale() {
                return pro_price_sale;
            }

            public int getPro_price_integral() {
                return pro_price_integral;
            }
        }

        /** Fees of the delivery services 4011, 4002 and 4001 (JSON keys are the bare codes). */
        public static class ExpressListBean {

            /**
             * "4011" is not a legal Java identifier, so the field is named _$4011 and bound by
             * value; alternate also accepts a reply that uses "_$4011" as the key.
             */
            @SerializedName(value = "4011", alternate = {"_$4011"})
            private double _$4011;
            @SerializedName(value = "4002", alternate = {"_$4002"})
            private double _$4002;
            /**
             * Same mapping as the two above, but held as an int, so this fee reads as a whole
             * number.
             */
            @SerializedName(value = "4001", alternate = {"_$4001"})
            private int _$4001;

            public double get_$4011() {
                return _$4011;
            }

            public double get_$4002() {
                return _$4002;
            }

            public int get_$4001() {
                return _$4001;
            }
        }
    }
}
