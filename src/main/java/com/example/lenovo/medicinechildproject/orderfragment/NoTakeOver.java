package com.example.lenovo.medicinechildproject.orderfragment;

/*
 * 待发货: the same list as NoShouhuo, for orders in state 10 (paid, not shipped yet).
 * */
public class NoTakeOver extends NoShouhuo {

    public NoTakeOver() {
        orderState = "10";
    }
}
