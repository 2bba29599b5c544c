/*
 * Minimal response that holds only a String result code and a message, with no data list.
 */
package com.example.lenovo.medicinechildproject.bean;

/**
 * 兑换
 */
public class DuiHuanBean {

    /**
     * code : 0
     * resultMemsage : 成功
     */

    private String code;
    private String resultMemsage;

    /**
     * The code is a String, so checks against it compare text, not numbers.
     */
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
}
