/*
 * Holds the shop search reply with getters only; having no setters, its fields can only be filled
 * by reflection, and each keeps its default (null or 0) when the reply lacks it.
 */
package com.example.lenovo.medicinechildproject.base;

import java.util.List;

/** Reply of product/?op=search_shop: the shops found, in shop[] (there is no data). */
public class ShopMoreSearchBean {

    /**
     * Null when the reply carries no code.
     */
    private String code;
    private String resultMemsage;
    private List<ShopBean> shop;

    public String getCode() {
        return code;
    }

    public String getResultMemsage() {
        return resultMemsage;
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    public static class ShopBean {

        /**
         * The shop's id; 0 when absent, the same as an id of 0.
         */
        private int _id;
        private String shop_logo;
        private String shop_name;
        /** Distance in km. */
        private int set_distance;
        /** Tags joined by ",". */
        private String shop_slogan;

        public int get_id() {
            return _id;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public int getSet_distance() {
            return set_distance;
        }

        public String getShop_slogan() {
            return shop_slogan;
        }
    }
}
