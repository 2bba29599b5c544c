/*
 * Holds the city-list response: a String code and message, a rowcount, a data list that groups
 * cities by letter, and a separate city_tj list of flat city records. The nesting runs from the
 * response to DataBean, one per letter, and then to CityNameBean, one per city. CityTjBean sits
 * beside data rather than inside it. Every nested class is static, so each can be created on its
 * own, unlike City.CityName.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class CityData_Bean {
    /**
     * code : 0000
     * resultMemsage : 成功
     * rowcount : 25
     * data : [{"Letter":"A","city_name":[{"Letter":"A","_id":2,"NAME":"安阳"},{"Letter":"A","_id":9,"NAME":"安康"}]}]
     * city_tj : [{"Letter":"A","_id":2,"SHORT_NAME":"安阳","bit_Recommend":1,"area_ID":0},{"Letter":"A","_id":9,"bit_Recommend":1,"area_ID":0}]
     */

    private String code;
    private String resultMemsage;
    /**
     * The rowcount is stored as given and is not checked against the size of data or of any inner
     * list.
     */
    private int rowcount;
    private List<DataBean> data;
    /**
     * The city_tj and data lists are separate. Nothing here links them or removes a city that
     * appears in both under the same _id.
     */
    private List<CityTjBean> city_tj;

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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<CityTjBean> getCity_tj() {
        return city_tj;
    }

    public void setCity_tj(List<CityTjBean> city_tj) {
        this.city_tj = city_tj;
    }

    public static class DataBean {
        /**
         * Letter : A
         * city_name : [{"Letter":"A","_id":2,"NAME":"安阳"},{"Letter":"A","_id":9,"NAME":"安康"}]
         */

        private String Letter;
        /**
         * Each letter group owns its own list. The Letter inside each CityNameBean is a separate
         * value and is not kept in step with the group's Letter.
         */
        private List<CityNameBean> city_name;

        public String getLetter() {
            return Letter;
        }

        public void setLetter(String Letter) {
            this.Letter = Letter;
        }

        public List<CityNameBean> getCity_name() {
            return city_name;
        }

        public void setCity_name(List<CityNameBean> city_name) {
            this.city_name = city_name;
        }

        public static class CityNameBean {
            /**
             * Letter : A
             * _id : 2
             * NAME : 安阳
             */

            private String Letter;
            private int _id;
            private String NAME;

            public String getLetter() {
                return Letter;
            }

            public void setLetter(String Letter) {
                this.Letter = Letter;
            }

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }
        }
    }

    /**
     * Uses SHORT_NAME where CityNameBean uses NAME, and adds two int fields that are stored as
     * received. A record without a SHORT_NAME key, like the second sample entry, leaves that field
     * null.
     */
    public static class CityTjBean {
        /**
         * Letter : A
         * _id : 2
         * SHORT_NAME : 安阳
         * bit_Recommend : 1
         * area_ID : 0
         */

        private String Letter;
        private int _id;
        private String SHORT_NAME;
        /**
         * This is an int, not a boolean, so callers compare it numerically.
         */
        private int bit_Recommend;
        private int area_ID;

        public String getLetter() {
            return Letter;
        }

        public void setLetter(String Letter) {
            this.Letter = Letter;
        }

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getSHORT_NAME() {
            return SHORT_NAME;
        }

        public void setSHORT_NAME(String SHORT_NAME) {
            this.SHORT_NAME = SHORT_NAME;
        }

        public int getBit_Recommend() {
            return bit_Recommend;
        }

        public void setBit_Recommend(int bit_Recommend) {
            this.bit_Recommend = bit_Recommend;
        }

        public int getArea_ID() {
            return area_ID;
        }

        public void setArea_ID(int area_ID) {
            this.area_ID = area_ID;
        }
    }
}
