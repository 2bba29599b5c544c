package com.example.lenovo.medicinechildproject.bean;

/** Reply of help/city/?op=get_securities (claim a coupon); the text is in msg. */
public class LingQuanBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
