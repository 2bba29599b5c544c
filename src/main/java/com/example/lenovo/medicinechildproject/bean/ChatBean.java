/*
 * Wraps one string value; the getter and setter call it an id while the field is named chatgoods.
 */
package com.example.lenovo.medicinechildproject.bean;

public class ChatBean {
    private String chatgoods;

    public ChatBean(String chatgoods) {
        this.chatgoods = chatgoods;
    }

    public String getChatgoodsId() {
        return chatgoods;
    }

    public void setChatgoodsId(String chatgoodsId) {
        this.chatgoods = chatgoodsId;
    }
}
