package com.example.lenovo.medicinechildproject.bean;

/** One banner picture as the app shows it: the image and the product a tap opens. */
public class BannerImage_Entity {

    private String imageUrl;
    private int goods_id;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }
}
