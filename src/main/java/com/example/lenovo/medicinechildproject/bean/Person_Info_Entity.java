/*
 * Holds a user-profile query response: code, resultMemsage and a data list of DataBean records.
 * Each record bundles currency, balance, integral, day and month figures, invite data, avatar and
 * nickname, several plain ints and some text flags. The classes only store values behind getters
 * and setters and check nothing. The primitive fields read 0 or 0.0 when unset, so a missing key
 * and a real zero look the same to callers.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Person_Info_Entity {


    /**
     * code : 1001
     * resultMemsage : 查询成功
     * data : [{"currency":20159,"balance":0,"days":0,"month":0,"invite_Nm":0,"wx_openID":null,"integral":0}]
     */

    private String code;
    private String resultMemsage;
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

    /**
     * Returns the stored list itself, which is null until set; the sample holds one element, but
     * nothing here guarantees any, so reading element 0 needs a null and size check first.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * currency : 20159
         * balance : 0
         * days : 0
         * month : 0
         * invite_Nm : 0
         * wx_openID : null
         * integral : 0
         */

        private int currency;
        private double balance;
        /**
         * days and month are float, which keeps about 7 significant digits, while balance and
         * integral are double with about 15 to 16; copying a double value into these fields can
         * round it.
         */
        private float days;
        private float month;
        private int invite_Nm;
        /**
         * wx_openID is Object and null in the sample, so callers check for null and the runtime
         * type before use.
         */
        private Object wx_openID;
        private double integral;
        private int sex;
        private String invite_code;
        private String head_pic;
        private String nickName;
        /**
         * receiving, evaluated, obligation and send are bare ints with no range checks here.
         */
        private int receiving;
        private int evaluated;
        private int obligation;
        /**
         * alitypes, isopen and wxtypes are Strings rather than booleans, so a yes/no test has to
         * compare text with equals and also handle null.
         */
        private String alitypes;//支付宝是否绑定
        private String isopen;//是否开启自动分红
        private int send;
        private String ship_name;
        private String wxtypes;
        public String getShip_name() {
            return ship_name;
        }

        public void setShip_name(String ship_name) {
            this.ship_name = ship_name;
        }

        public int getSend() {
            return send;
        }

        public void setSend(int send) {
            this.send = send;
        }

        public String getIsopen() {
            return isopen;
        }

        public void setIsopen(String isopen) {
            this.isopen = isopen;
        }

        public String getAlitypes() {
            return alitypes;
        }

        public void setAlitypes(String alitypes) {
            this.alitypes = alitypes;
        }
        /**
         * getAlipay and setAlipay read and write the same alitypes field as getAlitypes and
         * setAlitypes, so the two pairs always agree; code that binds by accessor names sees two
         * properties, alipay and alitypes, backed by one field.
         */
        public String getAlipay() {
            return alitypes;
        }

        public void setAlipay(String alitypes) {
            this.alitypes = alitypes;
        }

        public int getReceiving() {
            return receiving;
        }

        public int getObligation() {
            return obligation;
        }

        public int getEvaluated() {
            return evaluated;
        }

        public void setReceiving(int receiving) {
            this.receiving = receiving;
        }

        public void setObligation(int obligation) {
            this.obligation = obligation;
        }

        public void setEvaluated(int evaluated) {
            this.evaluated = evaluated;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getCurrency() {
            return currency;
        }

        public void setCurrency(int currency) {
            this.currency = currency;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public int getInvite_Nm() {
            return invite_Nm;
        }

        public void setInvite_Nm(int invite_Nm) {
            this.invite_Nm = invite_Nm;
        }

        public Object getWx_openID() {
            return wx_openID;
        }

        public void setWx_openID(Object wx_openID) {
            this.wx_openID = wx_openID;
        }

        public double getIntegral() {
            return integral;
        }

        public void setIntegral(double integral) {
            this.integral = integral;
        }

        public float getMonth() {
            return month;
        }

        public void setMonth(float month) {
            this.month = month;
        }

        public float getDays() {
            return days;
        }

        public void setDays(float days) {
            this.days = days;
        }
        public String getWxtypes() {
            return wxtypes;
        }

        public void setWxtypes(String wxtypes) {
            this.wxtypes = wxtypes;
        }
    }
}
