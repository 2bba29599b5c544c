package com.example.lenovo.medicinechildproject.bean;

/** Home-page shop entry (declared by the home page, never filled). */
public class IndexShopEntity {
}
