/*
 * Holds one response made of a status code, a message string, a row count and a list of DataBean
 * records. Each DataBean nests lists of SizeBean, CommentBean and ShopBean objects, and ShopBean
 * in turn nests ActiveBean. Every class is a plain holder: a setter stores the value it is given,
 * and a getter hands back that same value or reference, with no checks, conversion or copying.
 * Nothing ties fields to one another. Unset references read as null and unset numbers read as 0 or
 * 0.0.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/**
 * Top-level wrapper: the status fields sit beside the data list, so one object carries both the
 * outcome and the records.
 */
public class GoodsEntity {

    /**
     * Held as a String and null until set, so compare it with equals rather than ==.
     */
    private String code;
    private String resultMemsage;
    /**
     * Kept apart from data and never checked against it. A rowcount of 5 can sit beside a list of
     * 3 records, so bound any loop by data.size(), not by this value.
     */
    private int rowcount;
    /**
     * Null until setData is called. A loop over getData() needs a null check first.
     */
    private List<DataBean> data;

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

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, not a copy. Later adds or removes on that list show through
     * getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record in the data list. It mixes plain values with four nested lists, and each of those
     * lists may be null independently.
     */
    public static class DataBean {

        private String pro_name;
        private String pro_name_com;
        private String pro_slogan;
        private String pro_type;
        private String pro_effect;
        private String pro_model;
        /**
         * pro_price_sale, pro_price_market and pro_weight are doubles, so sums and equality tests
         * on them follow floating-point rules.
         */
        private double pro_price_sale;
        private double pro_price_market;
        private double pro_weight;
        private String pro_brand;
        private int pro_brand_id;
        private String pro_producer;
        private String pro_id_cn;
        /**
         * Typed Object, so it accepts any value. Check it with instanceof before casting, or a
         * mismatched type throws ClassCastException.
         */
        private Object pro_id_erp;
        private String pro_vod;
        /**
         * bit_Purchase, bit_Share, int_comment and bit_group are plain ints; nothing here limits
         * them to particular values.
         */
        private int bit_Purchase;
        private int bit_Share;
        private int int_comment;
        private int bit_group;
        private String pro_group_model;
        private String focus;
        /**
         * This String shop_ID and the int shop_id below are separate fields. Setting one leaves
         * the other unchanged, so the two agree only if both are filled the same way.
         */
        private String shop_ID;
        private String add_car;
        private int comment_count;
        private int degree_praise;
        /**
         * instructions and parameter are stored separately from pro_instructions and pro_parameter
         * further down; no method copies one pair into the other.
         */
        private String instructions;
        private String details;
        private String parameter;
        /**
         * A String, kept beside the numeric pro_price_sale; nothing here converts between the two
         * or keeps them equal.
         */
        private String shop_price;
        private String photo;
        private String pro_address;
        private String pro_instructions;
        private String pro_parameter;
        /**
         * These int fields read 0 when never set, so a stored 0 cannot be told apart from a
         * missing value.
         */
        private int pro_group_ID;
        private int shop_id;
        private int member_id;
        private String doctor_id;
        private String doctor_pic;
        private String doctor_nikename;
        /**
         * An int despite the bit_ prefix; any int value is stored as given.
         */
        private int bit_prescription;
        private int pro_price_integral;
        /**
         * A list of strings, held as given; it may be null or empty, and the getter returns the
         * same reference.
         */
        private List<String> pro_pic_arr;
        /**
         * The size, comment, server and shop lists are each independent. An empty size list and a
         * null one are different states, and a caller must handle both.
         */
        private List<SizeBean> size;
        private List<CommentBean> comment;
        private List<String> server;
        private List<ShopBean> shop;

        public int getPro_price_integral() {
            return pro_price_integral;
        }

        public void setPro_price_integral(int pro_price_integral) {
            this.pro_price_integral = pro_price_integral;
        }

        public String getDoctor_nikename() {
            return doctor_nikename;
        }

        public void setDoctor_nikename(String doctor_nikename) {
            this.doctor_nikename = doctor_nikename;
        }

        public String getDoctor_pic() {
            return doctor_pic;
        }

        public void setDoctor_pic(String doctor_pic) {
            this.doctor_pic = doctor_pic;
        }

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public int getBit_prescription() {
            return bit_prescription;
        }

        public void setBit_prescription(int bit_prescription) {
            this.bit_prescription = bit_prescription;
        }

        public int getPro_group_ID() {
            return pro_group_ID;
        }

        public void setPro_group_ID(int pro_group_ID) {
            this.pro_group_ID = pro_group_ID;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getPro_instructions() {
            return pro_instructions;
        }

        public void setPro_instructions(String pro_instructions) {
            this.pro_instructions = pro_instructions;
        }

        public String getPro_parameter() {
            return pro_parameter;
        }

        public void setPro_parameter(String pro_parameter) {
            this.pro_parameter = pro_parameter;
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

        public String getPro_type() {
            return pro_type;
        }

        public void setPro_type(String pro_type) {
            this.pro_type = pro_type;
        }

        public String getPro_id_cn() {
            return pro_id_cn;
        }

        public void setPro_id_cn(String pro_id_cn) {
            this.pro_id_cn = pro_id_cn;
        }

        /**
         * Returns the stored Object unchanged; the caller decides how to treat its runtime type.
         */
        public Object getPro_id_erp() {
            return pro_id_erp;
        }

        /**
         * Accepts any Object, including null; there is no type check at store time.
         */
        public void setPro_id_erp(Object pro_id_erp) {
            this.pro_id_erp = pro_id_erp;
        }

        public String getPro_model() {
            return pro_model;
        }

        public void setPro_model(String pro_model) {
            this.pro_model = pro_model;
        }

        public String getPro_effect() {
            return pro_effect;
        }

        public void setPro_effect(String pro_effect) {
            this.pro_effect = pro_effect;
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

        public double getPro_weight() {
            return pro_weight;
        }

        public void setPro_weight(double pro_weight) {
            this.pro_weight = pro_weight;
        }

        public String getPro_address() {
            return pro_address;
        }

        public void setPro_address(String pro_address) {
            this.pro_address = pro_address;
        }

        public int getPro_brand_id() {
            return pro_brand_id;
        }

        public void setPro_brand_id(int pro_brand_id) {
            this.pro_brand_id = pro_brand_id;
        }

        public String getPro_brand() {
            return pro_brand;
        }

        public void setPro_brand(String pro_brand) {
            this.pro_brand = pro_brand;
        }

        public String getPro_producer() {
            return pro_producer;
        }

        public void setPro_producer(String pro_producer) {
            this.pro_producer = pro_producer;
        }

        public String getPro_vod() {
            return pro_vod;
        }

        public void setPro_vod(String pro_vod) {
            this.pro_vod = pro_vod;
        }

        public int getBit_Purchase() {
            return bit_Purchase;
        }

        public void setBit_Purchase(int bit_Purchase) {
            this.bit_Purchase = bit_Purchase;
        }

        public int getBit_Share() {
            return bit_Share;
        }

        public void setBit_Share(int bit_Share) {
            this.bit_Share = bit_Share;
        }

        public int getInt_comment() {
            return int_comment;
        }

        public void setInt_comment(int int_comment) {
            this.int_comment = int_comment;
        }

        public int getBit_group() {
            return bit_group;
        }

        public void setBit_group(int bit_group) {
            this.bit_group = bit_group;
        }

        public String getPro_group_model() {
            return pro_group_model;
        }

        public void setPro_group_model(String pro_group_model) {
            this.pro_group_model = pro_group_model;
        }

        public String getFocus() {
            return focus;
        }

        public void setFocus(String focus) {
            this.focus = focus;
        }

        public String getShop_ID() {
            return shop_ID;
        }

        public void setShop_ID(String shop_ID) {
            this.shop_ID = shop_ID;
        }

        public String getAdd_car() {
            return add_car;
        }

        public void setAdd_car(String add_car) {
            this.add_car = add_car;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public int getDegree_praise() {
            return degree_praise;
        }

        public void setDegree_praise(int degree_praise) {
            this.degree_praise = degree_praise;
        }

        public String getInstructions() {
            return instructions;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getParameter() {
            return parameter;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        /**
         * Returns the stored reference, so changes made through the returned list change this
         * record's picture list.
         */
        public List<String> getPro_pic_arr() {
            return pro_pic_arr;
        }

        public void setPro_pic_arr(List<String> pro_pic_arr) {
            this.pro_pic_arr = pro_pic_arr;
        }

        public List<SizeBean> getSize() {
            return size;
        }

        public void setSize(List<SizeBean> size) {
            this.size = size;
        }

        /**
         * Same reference semantics as the other list getters: the caller and this record share one
         * list.
         */
        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public List<String> getServer() {
            return server;
        }

        public void setServer(List<String> server) {
            this.server = server;
        }

        public List<ShopBean> getShop() {
            return shop;
        }

        public void setShop(List<ShopBean> shop) {
            this.shop = shop;
        }

        /**
         * One size entry with its own _id, sale price and group model. These fields are copies of
         * similarly named DataBean fields but are not linked, so setting a SizeBean price leaves
         * DataBean.pro_price_sale unchanged.
         */
        public static class SizeBean {

            /**
             * Defaults to 0, which is indistinguishable from a real id of 0.
             */
            private int _id;
            private double pro_price_sale;
            private String pro_group_model;

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public String getPro_group_model() {
                return pro_group_model;
            }

            public void setPro_group_model(String pro_group_model) {
                this.pro_group_model = pro_group_model;
            }

            public double getPro_price_sale() {
                return pro_price_sale;
            }

            public void setPro_price_sale(double pro_price_sale) {
                this.pro_price_sale = pro_price_sale;
            }
        }

        /**
         * One comment entry. Its shop_id, pro_id and pro_group_model stand alone and are not
         * checked against the enclosing DataBean.
         */
        public static class CommentBean {

            /**
             * Capitalised field name; setSource below depends on that capital letter.
             */
            private String Source;
            /**
             * Typed Object like pro_id_erp, so readers must check its runtime type before casting.
             */
            private Object appVersion;
            private String content;
            /**
             * images and max_img are two separate lists; nothing keeps them the same length or
             * aligned by index.
             */
            private List<String> images;
            private List<String> max_img;
            private String member_head_pic;
            private String nickName;
            private String pro_group_model;
            private int shop_id;
            private int pro_id;
            /**
             * An int with no range check; any value, including negatives, is stored.
             */
            private int score;

            public List<String> getMax_img() {
                return max_img;
            }

            public void setMax_img(List<String> max_img) {
                this.max_img = max_img;
            }

            public int getPro_id() {
                return pro_id;
            }

            public void setPro_id(int pro_id) {
                this.pro_id = pro_id;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getMember_head_pic() {
                return member_head_pic;
            }

            public void setMember_head_pic(String member_head_pic) {
                this.member_head_pic = member_head_pic;
            }

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public String getPro_group_model() {
                return pro_group_model;
            }

            public void setPro_group_model(String pro_group_model) {
                this.pro_group_model = pro_group_model;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getSource() {
                return Source;
            }

            /**
             * The parameter is lowercase, so the bare name Source resolves to the field. If the
             * parameter were renamed to Source, this line would assign the parameter to itself and
             * leave the field null.
             */
            public void setSource(String source) {
                Source = source;
            }

            public Object getAppVersion() {
                return appVersion;
            }

            public void setAppVersion(Object appVersion) {
                this.appVersion = appVersion;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }

        /**
         * One shop entry inside a DataBean. It carries its own ids, prices, distance and time,
         * plus a list of ActiveBean entries.
         */
        public static class ShopBean {

            /**
             * _id, member_ID and city_id are ints that read 0 when unset, which cannot be told
             * apart from a real 0.
             */
            private int _id;
            private int member_ID;
            private int city_id;
            private String shop_name;
            private String shop_slogan;
            private String shop_logo;
            /**
             * set_express, set_lowPrice and price_shop are doubles, stored without any range or
             * sign check.
             */
            private double set_express;
            private double set_lowPrice;
            private int int_MonthlySalesVolume;
            private double price_shop;
            /**
             * distance and time are Strings; nothing here parses them, so numeric or time
             * comparisons need parsing first.
             */
            private String distance;
            private String time;
            private int int_type;
            /**
             * A single double; no second coordinate or unit is held alongside it.
             */
            private double postion;
            /**
             * Null until setActive is called; an empty list and null are distinct states.
             */
            private List<ActiveBean> active;

            public int getInt_type() {
                return int_type;
            }

            public void setInt_type(int int_type) {
                this.int_type = int_type;
            }

            public double getPostion() {
                return postion;
            }

            public void setPostion(double postion) {
                this.postion = postion;
            }

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public int getMember_ID() {
                return member_ID;
            }

            public void setMember_ID(int member_ID) {
                this.member_ID = member_ID;
            }

            public int getCity_id() {
                return city_id;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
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

            public double getSet_express() {
                return set_express;
            }

            public void setSet_express(double set_express) {
                this.set_express = set_express;
            }

            public double getSet_lowPrice() {
                return set_lowPrice;
            }

            public void setSet_lowPrice(double set_lowPrice) {
                this.set_lowPrice = set_lowPrice;
            }

            public int getInt_MonthlySalesVolume() {
                return int_MonthlySalesVolume;
            }

            public void setInt_MonthlySalesVolume(int int_MonthlySalesVolume) {
                this.int_MonthlySalesVolume = int_MonthlySalesVolume;
            }

            public double getPrice_shop() {
                return price_shop;
            }

            public void setPrice_shop(double price_shop) {
                this.price_shop = price_shop;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public List<ActiveBean> getActive() {
                return active;
            }

            public void setActive(List<ActiveBean> active) {
                this.active = active;
            }

            /**
             * Holds two doubles and nothing else. No method here relates them or applies them to a
             * price, so any pair is stored as given, for example 100.0 and 120.0.
             */
            public static class ActiveBean {

                private double price_Full;
                private double price_Reduction;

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
}
