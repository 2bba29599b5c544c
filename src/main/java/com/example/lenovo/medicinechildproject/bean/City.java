/*
 * Groups city entries under one index letter: a Letter string plus a list of CityName records,
 * each holding its own letter, numeric id and name.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class City {
    /**
     * Letter : A
     * city_name : [{"Letter":"A","_id":2,"NAME":"安阳"},{"Letter":"A","_id":9,"NAME":"安康"}]
     */

    private String Letter;
    private List<CityName> city_name;

    public String getLetter() {
        return Letter;
    }

    public void setLetter(String Letter) {
        this.Letter = Letter;
    }

    public List<CityName> getCity_name() {
        return city_name;
    }

    public void setCity_name(List<CityName> city_name) {
        this.city_name = city_name;
    }

    /**
     * CityName is an inner, non-static class, so each instance is tied to an enclosing City and
     * cannot be created without one. CityData_Bean.DataBean.CityNameBean holds the same three
     * fields as a static class.
     */
    public class CityName {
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

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }
    }
}
