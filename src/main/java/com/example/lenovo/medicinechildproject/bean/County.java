package com.example.lenovo.medicinechildproject.bean;

/** A county picked in the address selector. */
public class County {

    public int id;
    public String name;
}
