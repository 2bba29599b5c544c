package com.example.lenovo.medicinechildproject.bean;

/** Reply of shop/?op=shop_pharmacist_tel: the shop's pharmacist phone. data is one object. */
public class Shop_Medicist_Phone_Bean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String shop_tel;

        public String getShop_tel() {
            return shop_tel;
        }
    }
}
