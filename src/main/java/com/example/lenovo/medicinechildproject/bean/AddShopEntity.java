/*
 * Only code and resultMemsage are read; any other keys of the reply are not kept.
 */
package com.example.lenovo.medicinechildproject.bean;

/** Status reply of order/?op=add_car. */
public class AddShopEntity {

    private String code;
    private String resultMemsage;

    public String getCode() {
        return code;
    }

    public String getResultMemsage() {
        return resultMemsage;
    }
}
