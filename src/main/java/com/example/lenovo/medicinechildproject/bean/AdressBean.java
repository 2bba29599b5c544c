package com.example.lenovo.medicinechildproject.bean;

/** Holder of the address-dictionary rows the address selector reads. */
public class AdressBean {

    /**
     * One row of the address dictionary, built by the app from address.Areas; its fields are written directly.
     */
    public static class ChangeRecordsBean {

        public int id;
        public String name;
    }
}
