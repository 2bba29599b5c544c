/*
 * Holds one shop's header and details: name, logo, images, follow flag, product and fan counts,
 * the linked doctor, introduction, opening hours, phone, a list of full-reduction offers and a
 * list of qualification image URLs. All fields are read-only once filled, and any list the reply
 * leaves out stays null.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of shop/?op=get_shop_one: the shop header and shop info. */
public class Shop_DetailesEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String shop_name;
        private String shop_logo;
        private String pic_header;
        private String shop_code_img;
        /** "1" when the member follows the shop, "0" otherwise. */
        private String focus;
        /**
         * Counts are ints, so an absent key reads as 0.
         */
        private int int_pro_count;
        private int int_Fans;
        /**
         * Text, not an int like the other ids.
         */
        private String doctor_id;
        private String doctor_nikename;
        private String doctor_pic;
        private String introduce;
        /** Opening hours, "HH:mm". */
        private String set_day_begin;
        /**
         * Text like set_day_begin; if it is also "HH:mm", string order matches time order, e.g.
         * "09:00" sorts before "21:30", because both hours have two digits.
         */
        private String set_day_last;
        private String shop_tel;
        private List<ActiveBean> active;
        /**
         * Picture URLs as plain strings; null, not empty, when absent.
         */
        private List<String> aptitude_imgs;

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getPic_header() {
            return pic_header;
        }

        public String getShop_code_img() {
            return shop_code_img;
        }

        public String getFocus() {
            return focus;
        }

        public int getInt_pro_count() {
            return int_pro_count;
        }

        public int getInt_Fans() {
            return int_Fans;
        }

        public String getDoctor_id() {
            return doctor_id;
        }

        public String getDoctor_nikename() {
            return doctor_nikename;
        }

        public String getDoctor_pic() {
            return doctor_pic;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getSet_day_begin() {
            return set_day_begin;
        }

        public String getSet_day_last() {
            return set_day_last;
        }

        public String getShop_tel() {
            return shop_tel;
        }

        public List<ActiveBean> getActive() {
            return active;
        }

        public List<String> getAptitude_imgs() {
            return aptitude_imgs;
        }

        /** A full-reduction offer: spend price_Full, save price_Reduction. */
        public static class ActiveBean {

            /**
             * Amounts are doubles: with price_Full 100 and price_Reduction 20, an order reaching
             * 100 costs 80.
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
