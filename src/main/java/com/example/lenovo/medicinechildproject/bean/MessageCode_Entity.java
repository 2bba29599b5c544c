package com.example.lenovo.medicinechildproject.bean;

/** Status reply of get_verification, register, *_fans and the footprint deletion. */
public class MessageCode_Entity {

    private String code;
    private String resultMemsage;

    public String getCode() {
        return code;
    }

    public String getResultMemsage() {
        return resultMemsage;
    }
}
