package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/**
 * Reply of the pay endpoints for payType=2 (Alipay): data[0].biz_content is the order string handed to PayTask.
 */
public class ApliayBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String biz_content;

        public String getBiz_content() {
            return biz_content;
        }
    }
}
