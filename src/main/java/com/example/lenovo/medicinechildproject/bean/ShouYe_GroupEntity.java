/*
 * Holds the nearby-shops reply: code is the status string and data the list of shop cards. Each
 * card carries its display values and a list of ActiveBean offers. It has no setters, so a
 * reflective JSON mapper fills the fields by name, and every field name must match its key in the
 * reply. The getters hand values back unchanged, so any splitting or formatting is left to the
 * caller.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of shop/?op=get_shop_nearby: the nearby shops, a page of 10. */
public class ShouYe_GroupEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One shop card; getters return raw values, so splitting shop_slogan on "," or pairing
     * set_day_begin with set_day_last is left to the caller.
     */
    public static class DataBean {

        private int _id;
        private String shop_logo;
        private String shop_name;
        /**
         * A double, so a fractional grade such as 4.5 keeps its decimal part.
         */
        private double shop_grade;
        private int int_MonthlySalesVolume;
        private double set_lowPrice;
        private double set_express;
        private String shop_type;
        /** Delivery time and distance, as display text. */
        private String time;
        /**
         * Display text like time, not a number, so it cannot be compared or sorted numerically as
         * it stands.
         */
        private String distance;
        /** Tags joined by ",". */
        private String shop_slogan;
        /**
         * Zero or more offers for this shop, kept in reply order.
         */
        private List<ActiveBean> active;
        /** Empty when there is nothing to show. */
        private String record;
        /** Opening hours, "HH:mm". */
        private String set_day_begin;
        /**
         * Other end of the opening hours that set_day_begin starts.
         */
        private String set_day_last;

        public int get_id() {
            return _id;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public double getShop_grade() {
            return shop_grade;
        }

        public int getInt_MonthlySalesVolume() {
            return int_MonthlySalesVolume;
        }

        public double getSet_lowPrice() {
            return set_lowPrice;
        }

        public double getSet_express() {
            return set_express;
        }

        public String getShop_type() {
            return shop_type;
        }

        public String getTime() {
            return time;
        }

        public String getDistance() {
            return distance;
        }

        public String getShop_slogan() {
            return shop_slogan;
        }

        public List<ActiveBean> getActive() {
            return active;
        }

        public String getRecord() {
            return record;
        }

        public String getSet_day_begin() {
            return set_day_begin;
        }

        public String getSet_day_last() {
            return set_day_last;
        }

        /** A full-reduction offer: spend price_Full, save price_Reduction. */
        public static class ActiveBean {

            /**
             * Worked example: price_Full 30 with price_Reduction 5 reads as spend 30, save 5.
             */
            private double price_Full;
            private double price_Reduction;

            public double getPrice_Full() {
                return price_Full;
            }

            public double getPrice_Reduction() {
                return price_Reduction;
            }
        }
    }
}
