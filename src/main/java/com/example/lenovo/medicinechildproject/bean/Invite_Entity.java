package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/**
 * Reply of member/?op=get_invited_pic: the invitation posters and the command word. data is one object.
 */
public class Invite_Entity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> img;
        private String word;

        public List<String> getImg() {
            return img;
        }

        public String getWord() {
            return word;
        }
    }
}
