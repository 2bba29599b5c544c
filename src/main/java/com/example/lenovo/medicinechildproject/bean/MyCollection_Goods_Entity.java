package com.example.lenovo.medicinechildproject.bean;

/** Reply of member/?op=get_person_focus_pro: the favourite products. */
public class MyCollection_Goods_Entity extends Brand_Detailes_Entity {
}
