package com.example.lenovo.medicinechildproject.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/** One city of the city index list: nick is the city name, mobile the city id as text. */
public class UserEntity implements IndexableEntity {

    private String nick;
    private String mobile;

    public UserEntity(String nick, String mobile) {
        this.nick = nick;
        this.mobile = mobile;
    }

    @Override
    public String getFieldIndexBy() {
        return nick;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.nick = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // The index list keeps the pinyin it computes for itself; nothing here reads it back.
    }

    public String getNick() {
        return nick;
    }

    public String getMobile() {
        return mobile;
    }
}
