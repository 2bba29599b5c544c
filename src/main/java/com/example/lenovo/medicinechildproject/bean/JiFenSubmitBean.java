/*
 * Holds the confirmation data of a points order: for each entry the product id, points price,
 * picture and name, plus one nested AddressBean for delivery. The address is an object, not a
 * list, so each entry carries at most one.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/**
 * Reply of order/?op=shopping_mall_list: a points order to confirm, with the default address.
 */
public class JiFenSubmitBean {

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
        private int pro_price_integral;
        private String pro_pic;
        private String pro_name;
        /**
         * If the reply has no address key this field is null, which is not the same as an
         * AddressBean whose _id is 0; both cases need a check.
         */
        private AddressBean address;

        public int get_id() {
            return _id;
        }

        public int getPro_price_integral() {
            return pro_price_integral;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public String getPro_name() {
            return pro_name;
        }

        public AddressBean getAddress() {
            return address;
        }

        /** The default delivery address; _id 0 means the member has none. */
        public static class AddressBean {

            /**
             * An absent _id key also reads as 0.
             */
            private int _id;
            private String address;
            private String fullname;
            private String mobile;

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
        }
    }
}
