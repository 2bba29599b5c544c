package com.example.lenovo.medicinechildproject.bean;

/** A city picked in the address selector. */
public class CityBean {

    public int id;
    public String name;
}
