/*
 * Holds a status code and a list of entries, each with a nickname and avatar path; check that
 * getData is neither null nor empty before reading its first entry.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of member/?op=get_person_msg: a doctor's chat name and avatar. */
public class DoctorMessageBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nickName;
        private String head_pic;

        public String getNickName() {
            return nickName;
        }

        public String getHead_pic() {
            return head_pic;
        }
    }
}
