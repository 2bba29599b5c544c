package com.example.lenovo.medicinechildproject.bean;

/** Status reply of the write endpoints. */
public class BindEntity {

    private String code;
    private String resultMemsage;

    public String getCode() {
        return code;
    }

    public String getResultMemsage() {
        return resultMemsage;
    }
}
