/*
 * Holds the phone verification response: code, resultMemsage and a data list of DataBean entries,
 * each carrying one _id. The sample _id has 18 digits, more than an int can hold, and it is kept
 * as a String so no digits are lost.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class PhoneVerify_Entity {

    /**
     * code : 1001
     * resultMemsage : 查询成功
     * data : [{"_id":"635656957820784186"}]
     */

    private String code;
    private String resultMemsage;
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

    public static class DataBean {
        /**
         * _id : 635656957820784186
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
