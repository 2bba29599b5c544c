package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of order/?op=get_car: the cart, one CarShopEntity per shop. */
public class ShopCarBean {

    private String code;
    private List<CarShopEntity> data;

    public String getCode() {
        return code;
    }

    public List<CarShopEntity> getData() {
        return data;
    }
}
