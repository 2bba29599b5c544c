package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of order/?op=car_shop_numbers: data[0].number is the number of items in the cart. */
public class ShopCarNumBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int number;

        public int getNumber() {
            return number;
        }
    }
}
