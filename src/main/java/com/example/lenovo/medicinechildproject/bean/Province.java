package com.example.lenovo.medicinechildproject.bean;

/** A province picked in the address selector. */
public class Province {

    public int id;
    public String name;
}
