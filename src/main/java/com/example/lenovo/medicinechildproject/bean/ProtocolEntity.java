package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of member/?op=regard_to_yaotong: the current app version and the agreement page. */
public class ProtocolEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /** Decimal text such as "3.0". */
        private String versions_android;
        private String url;
        /** Relative page path with a query, loaded under the server's root. */
        private String protocol;

        public String getVersions_android() {
            return versions_android;
        }

        public String getUrl() {
            return url;
        }

        public String getProtocol() {
            return protocol;
        }
    }
}
