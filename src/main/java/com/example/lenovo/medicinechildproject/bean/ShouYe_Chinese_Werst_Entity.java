package com.example.lenovo.medicinechildproject.bean;

/**
 * Reply of product/?op=get_pro_page&class_one=...: the product cards of a home category tab.
 */
public class ShouYe_Chinese_Werst_Entity extends ToDayRecommendEntity {
}
