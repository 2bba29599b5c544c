package com.example.lenovo.medicinechildproject.bean;

/** Reply of order/?op=computers_integral: "201" means not enough points; the text is in msg. */
public class JiFenBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
