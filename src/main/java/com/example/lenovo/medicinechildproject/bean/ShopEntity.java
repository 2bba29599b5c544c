/*
 * Holds one response of product records as plain mutable state: an outer object with a code, a
 * message, a row count and a list of DataBean records, each of which nests lists of SizeBean,
 * CommentBean and ActiveBean objects. No method computes anything; each getter returns its field
 * as stored and each setter overwrites it, so the object graph is only as complete as whatever
 * fills it. Unset int and double fields read as 0 and unset String, Object and List fields read as
 * null, so callers must tell a missing value from a real zero themselves.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class ShopEntity {

    /**
     * Kept as a String, so any check of its value must be a string comparison, not a numeric one.
     */
    private String code;
    /**
     * The accessors repeat the resultMemsage spelling, so any code that looks this property up by
     * name must use that exact spelling.
     */
    private String resultMemsage;
    /**
     * Stored on its own; nothing here ties it to data.size(), so the two can disagree, and it
     * reads 0 if never set.
     */
    private int rowcount;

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

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this entity; null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as it is, null included, with no validation.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared after its accessors; field order has no effect, since the getter and setter reach
     * it by name.
     */
    private List<DataBean> data;

    /**
     * One size option of a product, with its own id, model string and sale price; it is nested at
     * this level but referenced only through DataBean.size.
     */
    public static class SizeBean {

        private int _id;
        private String pro_group_model;
        /**
         * A double, so adding prices can carry binary rounding error; for example 0.1 + 0.2
         * evaluates to 0.30000000000000004.
         */
        private double pro_price_sale;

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
     * One product record made of plain scalars, three untyped Object fields and five lists, each
     * exposed through a matching getter and setter pair.
     */
    public static class DataBean {

        /**
         * An int, unlike the double price fields, so it cannot hold fractional values.
         */
        private int pro_price_integral;
        private String doctor_nikename;
        private String doctor_pic;
        private String doctor_id;
        /**
         * price_shop_pin and price_shop are separate doubles; no code here derives one from the
         * other.
         */
        private double price_shop_pin;
        private int int_type;
        private int pro_group_ID;
        private int member_id;
        private String pro_instructions;
        private String pro_parameter;
        /**
         * Typed as Object, so it holds whatever value is assigned, of any class; callers need an
         * instanceof check or a cast before using it as a specific type.
         */
        private Object pro_name_shop;
        private String pro_name_com;
        private String pro_slogan;
        private String pro_type;
        private String pro_id_cn;
        /**
         * Same Object typing as pro_name_shop, and no conversion happens when it is read.
         */
        private Object pro_id_erp;
        private Object pro_model_shop;
        private String pro_effect;
        private double price_shop;
        private double pro_weight;
        private String pro_address;
        private int pro_brand_id;
        private String pro_brand;
        private String pro_producer;
        private String pro_pic;
        private String pro_vod;
        /**
         * bit_Purchase, bit_Share and bit_group are plain ints; nothing here limits them to 0 or
         * 1, so any int is stored unchanged.
         */
        private int bit_Purchase;
        private int bit_Share;
        private int int_comment;
        private int bit_group;
        private String pro_group_model;
        private String focus;
        private String shop_ID;
        private String add_car;
        /**
         * Stored on its own and not counted from the comment list, so it can differ from
         * comment.size().
         */
        private int comment_count;
        /**
         * Held as a String, so any numeric use needs parsing by the caller first.
         */
        private String degree_praise;
        /**
         * instructions, details and parameter sit beside pro_instructions and pro_parameter as
         * separate fields; setting one never updates another.
         */
        private String instructions;
        private String details;
        private String parameter;
        /**
         * Each list field from here down is null until set and is handed out by reference, so
         * changes made through a getter result are seen by every holder of this record.
         */
        private List<SizeBean> size;
        private List<String> pro_pic_arr;
        private List<CommentBean> comment;
        private List<String> server;
        private List<ActiveBean> active;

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

        public double getPrice_shop_pin() {
            return price_shop_pin;
        }

        public void setPrice_shop_pin(double price_shop_pin) {
            this.price_shop_pin = price_shop_pin;
        }

        public int getInt_type() {
            return int_type;
        }

        public void setInt_type(int int_type) {
            this.int_type = int_type;
        }

        public int getPro_group_ID() {
            return pro_group_ID;
        }

        public void setPro_group_ID(int pro_group_ID) {
            this.pro_group_ID = pro_group_ID;
        }

        /**
         * Returns lists of the SizeBean type declared in the enclosing ShopEntity, not a type
         * owned by DataBean.
         */
        public List<SizeBean> getSize() {
            return size;
        }

        public void setSize(List<SizeBean> size) {
            this.size = size;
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

        /**
         * Return type is Object, matching the field, so no cast is done here.
         */
        public Object getPro_name_shop() {
            return pro_name_shop;
        }

        public void setPro_name_shop(Object pro_name_shop) {
            this.pro_name_shop = pro_name_shop;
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

        public Object getPro_id_erp() {
            return pro_id_erp;
        }

        public void setPro_id_erp(Object pro_id_erp) {
            this.pro_id_erp = pro_id_erp;
        }

        public Object getPro_model_shop() {
            return pro_model_shop;
        }

        public void setPro_model_shop(Object pro_model_shop) {
            this.pro_model_shop = pro_model_shop;
        }

        public String getPro_effect() {
            return pro_effect;
        }

        public void setPro_effect(String pro_effect) {
            this.pro_effect = pro_effect;
        }

        public double getPrice_shop() {
            return price_shop;
        }

        public void setPrice_shop(double price_shop) {
            this.price_shop = price_shop;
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

        public String getDegree_praise() {
            return degree_praise;
        }

        public void setDegree_praise(String degree_praise) {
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

        /**
         * A list of strings kept apart from the single pro_pic string; neither is filled from the
         * other.
         */
        public List<String> getPro_pic_arr() {
            return pro_pic_arr;
        }

        public void setPro_pic_arr(List<String> pro_pic_arr) {
            this.pro_pic_arr = pro_pic_arr;
        }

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

        public List<ActiveBean> getActive() {
            return active;
        }

        public void setActive(List<ActiveBean> active) {
            this.active = active;
        }

        /**
         * One comment on a product, with author fields, score, text and two image lists; being
         * nested, its full name is ShopEntity.DataBean.CommentBean.
         */
        public static class CommentBean {

            /**
             * The only field starting with an uppercase letter; its accessors are still named
             * getSource and setSource.
             */
            private String Source;
            private Object appVersion;
            private String content;
            /**
             * max_img and images are independent lists with no enforced relation in size or order.
             */
            private List<String> max_img;
            private String nickName;
            private String member_head_pic;
            private int shop_id;
            private String pro_group_model;
            /**
             * Any int is accepted; no range is checked.
             */
            private int score;
            private int pro_id;
            private List<String> images;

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

            /**
             * Returns the capitalised Source field.
             */
            public String getSource() {
                return Source;
            }

            public void setSource(String Source) {
                this.Source = Source;
            }

            /**
             * Returns Object, so a caller must check the runtime type before treating it as a
             * string or a number.
             */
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
         * Holds the two doubles price_Full and price_Reduction; this class does no arithmetic with
         * them and checks no relation between them, so any calculation that uses them is up to the
         * caller.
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
