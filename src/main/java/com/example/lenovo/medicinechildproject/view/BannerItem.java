/*
 * Holds a single image URL for one banner entry, with a plain getter and setter and no checks.
 */
package com.example.lenovo.medicinechildproject.view;

/**
 * 轮播图的一项：图片地址
 */
public class BannerItem {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
