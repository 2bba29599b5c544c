/*
 * Response holder whose fields match the keys in its sample: a numeric result code, a message, and
 * a list of records that carry only an id.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class ChangePassWord_Entity {
    /**
     * code : 0000
     * data : [{"_id":"4"}]
     * resultMemsage : 成功
     */

    private int code;
    private String resultMemsage;
    private List<DataBean> data;

    /**
     * The code is an int here, unlike the String codes of the other responses, so checks against
     * it compare numbers.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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

    public static class DataBean {
        /**
         * _id : 4
         */

        private String _id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
