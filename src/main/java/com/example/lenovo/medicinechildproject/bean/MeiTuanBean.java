/*
 * Holds the two strings of one delivery option row. Unlike the reply beans it has setters, so it
 * can be filled in code as well as read back through its getters.
 */
package com.example.lenovo.medicinechildproject.bean;

/** One delivery option row: the service and its time. */
public class MeiTuanBean {

    private String meituan_transPort;
    private String meituanTime;

    public String getMeituan_transPort() {
        return meituan_transPort;
    }

    public void setMeituan_transPort(String meituan_transPort) {
        this.meituan_transPort = meituan_transPort;
    }

    public String getMeituanTime() {
        return meituanTime;
    }

    public void setMeituanTime(String meituanTime) {
        this.meituanTime = meituanTime;
    }
}
