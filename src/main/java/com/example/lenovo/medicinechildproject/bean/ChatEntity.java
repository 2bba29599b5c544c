/*
 * Response holder with a String code, a message and a list of entries, each pairing an int id with
 * a head_pic string.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class ChatEntity {

    /**
     * code : 0000
     * resultMemsage : 成功
     */

    private String code;
    private String resultMemsage;
    /**
     * The data field stays null unless something sets it, so callers should check it before
     * iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResultMemsage() {
        return resultMemsage;
    }

    public void setResultMemsage(String resultMemsage) {
        this.resultMemsage = resultMemsage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The _id here is an int, while ChangePassWord_Entity's DataBean keeps its id as a String.
     */
    public static class DataBean {
        /**
         * _id : 13
         */

        private int _id;
        private String head_pic;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }
    }
}
