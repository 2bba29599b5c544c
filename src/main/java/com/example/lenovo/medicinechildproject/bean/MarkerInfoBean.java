package com.example.lenovo.medicinechildproject.bean;

import java.io.Serializable;

/** The courier shown on the order map. Serializable: it travels in a Bundle on the marker. */
public class MarkerInfoBean implements Serializable {

    private String nickName;
    private String phone;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
