/*
 * Holds the courier position reply two levels deep: getData().getData() reaches the coordinates,
 * and either level is null when the reply lacks it.
 */
package com.example.lenovo.medicinechildproject.bean;

/**
 * Reply of order/?op=get_rider_position: the courier's position, data.data.lat/lng in millionths of a degree.
 */
public class BikeBean {

    private String code;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Divide by 1000000.0 for degrees, since int division drops the fraction: 30500000
             * gives 30.5.
             */
            private int lat;
            private int lng;

            public int getLat() {
                return lat;
            }

            public int getLng() {
                return lng;
            }
        }
    }
}
