package com.example.lenovo.medicinechildproject.bean;

/** A map point (declared by the order details screen, never filled). */
public class LatlngBean {
}
