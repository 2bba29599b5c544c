/*
 * Every banner entry, at any level, is a pic_url with the pro_id a tap leads to; UpBean, DownBean
 * and AdListBean have these same two fields yet are separate types, so a list of one cannot be
 * passed where another is expected.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of product/?op=get_pro_class&city=...: the banners. data is one object, not a list. */
public class BannerEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Any of the three lists is null when the reply lacks it; check before iterating.
         */
        private List<UpBean> up;
        private List<DownBean> down;
        private List<ProClassOneBean> pro_class_one;

        public List<UpBean> getUp() {
            return up;
        }

        public List<DownBean> getDown() {
            return down;
        }

        public List<ProClassOneBean> getPro_class_one() {
            return pro_class_one;
        }

        /** A home carousel picture and the product it opens. */
        public static class UpBean {

            private String pic_url;
            /**
             * 0 when absent, the int default, so a missing id and an id of 0 look the same.
             */
            private int pro_id;

            public String getPic_url() {
                return pic_url;
            }

            public int getPro_id() {
                return pro_id;
            }
        }

        /** The home picture below the carousel and the product it opens. */
        public static class DownBean {

            private String pic_url;
            private int pro_id;

            public String getPic_url() {
                return pic_url;
            }

            public int getPro_id() {
                return pro_id;
            }
        }

        /** The banners of one first-level category. */
        public static class ProClassOneBean {

            /**
             * The first-level category these banners belong to; find a category's banners by
             * comparing this id.
             */
            private int _id;
            private List<AdListBean> ad_list;

            public int get_id() {
                return _id;
            }

            public List<AdListBean> getAd_list() {
                return ad_list;
            }

            public static class AdListBean {

                private String pic_url;
                private int pro_id;

                public String getPic_url() {
                    return pic_url;
                }

                public int getPro_id() {
                    // Same 0 rule as the other pro_id fields.
                    return pro_id;
                }
            }
        }
    }
}
