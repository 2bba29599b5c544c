/*
 * Holds a registration response with code, resultMemsage and a data list of DataBean entries, each
 * carrying one _id as a String. The sample value has 18 digits, beyond int range. Reading
 * data.get(0) needs a non-null, non-empty list, which nothing here ensures.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class Register_Sucessful {

    /**
     * code : 6001
     * resultMemsage : 注册成功
     * data : [{"_id":"635923968419827712"}]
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
         * _id : 635923968419827712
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
