/*
 * Holds a status code and a list of entries giving the inviter's avatar path and nickname; check
 * that getData is non-null and non-empty before reading its first entry.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of member/?op=get_invite_code: the inviter a code belongs to. */
public class InviteCode_Entity {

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

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
