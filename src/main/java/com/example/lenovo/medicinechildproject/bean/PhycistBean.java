package com.example.lenovo.medicinechildproject.bean;

/** Reply of pharmacist/: the pharmacist's phone. data is one object. */
public class PhycistBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
