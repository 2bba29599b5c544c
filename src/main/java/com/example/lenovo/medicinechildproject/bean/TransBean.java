/*
 * Holds the logistics reply as two levels: the outer data holds one DataBeanX per parcel, and each
 * parcel holds its own data list of tracking lines. Both lists share the JSON key "data", so the
 * nested types need different class names.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/**
 * Reply of order/?op=check_the_logistics: one entry per parcel, each with its tracking lines.
 */
public class TransBean {

    private String code;
    private List<DataBeanX> data;

    public String getCode() {
        return code;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    /**
     * One parcel, with carrier name, tracking number and its lines. The X suffix keeps this type
     * apart from the inner DataBean, which maps the same "data" key one level down.
     */
    public static class DataBeanX {

        private String logisticscompanyName;
        /** Tracking number. */
        private String nu;
        /**
         * Tracking lines of this parcel, in reply order.
         */
        private List<DataBean> data;

        public String getLogisticscompanyName() {
            return logisticscompanyName;
        }

        public String getNu() {
            return nu;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** One tracking line. */
        public static class DataBean {

            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
