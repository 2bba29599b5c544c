/*
 * Holds one city entry with an _id, SHORT_NAME, bit_Recommend, area_ID and Letter, stored and
 * returned unchanged by plain getters and setters. Letter and SHORT_NAME keep their capitalised
 * field names, and bit_Recommend is a plain int with no check on its values.
 */
package com.example.lenovo.medicinechildproject.bean;

public class RecommendCityBean {
    private int _id;
    private String SHORT_NAME;
    private int bit_Recommend;
    private int area_ID;
    private String Letter;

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
