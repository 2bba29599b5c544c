package com.example.lenovo.medicinechildproject.bean;

/**
 * Reply of product/?op=get_pro_app_class&pro_class_id=13: the "guess you like" product cards.
 */
public class ShouYeGuessEntity extends ToDayRecommendEntity {
}
