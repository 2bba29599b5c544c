package com.example.lenovo.medicinechildproject.bean;

/** Reply of help/city/?op=integral_description: data is the rules text itself. */
public class ShuomingBean {

    private String resultMemsage;
    private String data;

    public String getResultMemsage() {
        return resultMemsage;
    }

    public String getData() {
        return data;
    }
}
