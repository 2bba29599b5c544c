/*
 * Holds a status code and one DataBean per invited member with avatar, nickname, join time, phone,
 * invite count and ship name. Everything is read-only, and a missing list makes getData return
 * null, not an empty list.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of member/?op=get_person_fans: the members the user invited. */
public class Fans_Entity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String head_pic;
        private String nickName;
        private String pubdate;
        private String mobile;
        /**
         * A whole count; an absent key reads as 0.
         */
        private int invite_Nm;
        private String ship_name;

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPubdate() {
            return pubdate;
        }

        public String getMobile() {
            return mobile;
        }

        public int getInvite_Nm() {
            return invite_Nm;
        }

        public String getShip_name() {
            return ship_name;
        }
    }
}
