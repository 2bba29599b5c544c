/*
 * Holds one page of product search results together with a list of shops. The top level carries
 * code, resultMemsage, the currentPage and rowcount paging numbers, a data list of DataBean
 * products and a shop list of ShopBean entries, each holding its own list of ActiveBean price
 * pairs. No product field refers to a shop, so any pairing of the two lists happens outside these
 * classes. As in the sibling beans, the classes only store values, and primitives read 0 when
 * unset.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Search_page_Entity {


    /**
     * code : 1001
     * resultMemsage : 查询成功
     * currentPage : 1
     * rowcount : 1
     * data : [{"_id":1351,"pro_name":"密达","pro_name_com":"江苏正大天晴药业股份有限公司","pro_slogan":"缓慢静脉注射：1酮康唑注射液一般一次150～200ml,滴注割用2增加浓度，最大不超过1:200,适于小儿用药。3.静脉滴注。一般一次3","pro_price_sale":9.3,"pro_price_market":18.6,"pro_pic":"/image/types/16/20053/20053_59efe690706d4cfb6ced7070b4f171d4_300.jpg","pro_vod":"","int_sale_month":138,"pro_grade":5}]
     * shop : [{"_id":6,"shop_slogan":"测试用，请自动忽略","shop_logo":"/image/types/2/20053/20053_ade8781c6ca42fa771e2ef279553c20d_150.png","set_distance":2268,"city_id":210100,"active":[{"shop_id":6,"price_Full":100,"price_Reduction":10},{"shop_id":6,"price_Full":200,"price_Reduction":50},{"shop_id":6,"price_Full":400,"price_Reduction":100}]}]
     */

    private String code;
    private String resultMemsage;
    /**
     * currentPage and rowcount are plain ints taken as given; nothing here derives one from the
     * other or checks that currentPage lies in range (the sample has 1 for both).
     */
    private int currentPage;
    private int rowcount;
    /**
     * Both getters return the stored lists themselves, null until set, so callers check for null
     * before iterating and must not alter a list they do not mean to change here.
     */
    private List<DataBean> data;
    private List<ShopBean> shop;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResultMemsage() {
        return resultMemsage;
    }

    public void setResultMemsage(String resultMemsage) {
        this.resultMemsage = resultMemsage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    public void setShop(List<ShopBean> shop) {
        this.shop = shop;
    }

    /**
     * One product row. pro_pic in the sample is a path beginning with /image rather than a full
     * address, and pro_name_com and pro_slogan are free text stored as received.
     */
    public static class DataBean {
        /**
         * _id : 1351
         * pro_name : 密达
         * pro_name_com : 江苏正大天晴药业股份有限公司
         * pro_slogan : 缓慢静脉注射：1酮康唑注射液一般一次150～200ml,滴注割用2增加浓度，最大不超过1:200,适于小儿用药。3.静脉滴注。一般一次3
         * pro_price_sale : 9.3
         * pro_price_market : 18.6
         * pro_pic : /image/types/16/20053/20053_59efe690706d4cfb6ced7070b4f171d4_300.jpg
         * pro_vod :
         * int_sale_month : 138
         * pro_grade : 5.0
         */

        private int _id;
        private String pro_name;
        private String pro_name_com;
        private String pro_slogan;
        /**
         * Both prices are doubles; the sample 9.3 and 18.6 cannot be stored exactly in binary, so
         * comparing computed prices with == can fail, and nothing here requires the sale price to
         * be below the market price.
         */
        private double pro_price_sale;
        private double pro_price_market;
        private String pro_pic;
        private String pro_vod;
        private int int_sale_month;
        /**
         * pro_grade is a double, so the sample value 5 is held as 5.0, as the comment above shows.
         */
        private double pro_grade;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getPro_name() {
            return pro_name;
        }

        public void setPro_name(String pro_name) {
            this.pro_name = pro_name;
        }

        public String getPro_name_com() {
            return pro_name_com;
        }

        public void setPro_name_com(String pro_name_com) {
            this.pro_name_com = pro_name_com;
        }

        public String getPro_slogan() {
            return pro_slogan;
        }

        public void setPro_slogan(String pro_slogan) {
            this.pro_slogan = pro_slogan;
        }

        public double getPro_price_sale() {
            return pro_price_sale;
        }

        public void setPro_price_sale(double pro_price_sale) {
            this.pro_price_sale = pro_price_sale;
        }

        public double getPro_price_market() {
            return pro_price_market;
        }

        public void setPro_price_market(double pro_price_market) {
            this.pro_price_market = pro_price_market;
        }

        public String getPro_pic() {
            return pro_pic;
        }

        public void setPro_pic(String pro_pic) {
            this.pro_pic = pro_pic;
        }

        public String getPro_vod() {
            return pro_vod;
        }

        public void setPro_vod(String pro_vod) {
            this.pro_vod = pro_vod;
        }

        public int getInt_sale_month() {
            return int_sale_month;
        }

        public void setInt_sale_month(int int_sale_month) {
            this.int_sale_month = int_sale_month;
        }

        public double getPro_grade() {
            return pro_grade;
        }

        public void setPro_grade(double pro_grade) {
            this.pro_grade = pro_grade;
        }
    }

    /**
     * One shop. shop_name has a field and accessors but no key in the sample, so it may stay null
     * when a response lacks it. set_distance and city_id are ints, with sample values 2268 and
     * 210100, and no unit or meaning is attached to them here.
     */
    public static class ShopBean {
        /**
         * _id : 6
         * shop_slogan : 测试用，请自动忽略
         * shop_logo : /image/types/2/20053/20053_ade8781c6ca42fa771e2ef279553c20d_150.png
         * set_distance : 2268
         * city_id : 210100
         * active : [{"shop_id":6,"price_Full":100,"price_Reduction":10},{"shop_id":6,"price_Full":200,"price_Reduction":50},{"shop_id":6,"price_Full":400,"price_Reduction":100}]
         */

        private int _id;
        private String shop_name;
        private String shop_slogan;
        private String shop_logo;
        private int set_distance;
        private int city_id;
        /**
         * The sample holds three entries with rising price_Full; nothing here sorts them or picks
         * one, so any choice among them is made by callers.
         */
        private List<ActiveBean> active;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_slogan() {
            return shop_slogan;
        }

        public void setShop_slogan(String shop_slogan) {
            this.shop_slogan = shop_slogan;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public int getSet_distance() {
            return set_distance;
        }

        public void setSet_distance(int set_distance) {
            this.set_distance = set_distance;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public List<ActiveBean> getActive() {
            return active;
        }

        public void setActive(List<ActiveBean> active) {
            this.active = active;
        }

        /**
         * One price pair for a shop. shop_id repeats the owning shop's _id in the sample (6 in all
         * three entries), yet nothing enforces that match. price_Full and price_Reduction are
         * doubles with sample pairs 100/10, 200/50 and 400/100, and no method here relates one to
         * the other.
         */
        public static class ActiveBean {
            /**
             * shop_id : 6
             * price_Full : 100
             * price_Reduction : 10
             */

            private int shop_id;
            private double price_Full;
            private double price_Reduction;

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public double getPrice_Full() {
                return price_Full;
            }

            public void setPrice_Full(double price_Full) {
                this.price_Full = price_Full;
            }

            public double getPrice_Reduction() {
                return price_Reduction;
            }

            public void setPrice_Reduction(double price_Reduction) {
                this.price_Reduction = price_Reduction;
            }
        }
    }
}
