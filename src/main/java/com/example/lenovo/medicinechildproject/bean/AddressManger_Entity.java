/*
 * Holds the address list reply: the outer object carries only code and data, and each DataBean is
 * one complete address with getters only.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of member/?op=Manage_receiving_address: the member's delivery addresses. */
public class AddressManger_Entity {

    /**
     * Null when the reply has no code, as every object field here is when absent.
     */
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One delivery address. Serializable: it travels as the "takeaddress_list" extra to the edit screen.
     */
    public static class DataBean implements Serializable {

        /**
         * Identifies the address; it is 0 when the reply carries none.
         */
        private int _id;
        private String fullname;
        /** 1 = male, 2 = female. */
        private int sex;
        private String mobile;
        private String address;
        private String address_area;
        /**
         * A number beside the text fields address_area and address; 0 when absent.
         */
        private int citys;

        public int get_id() {
            return _id;
        }

        public String getFullname() {
            return fullname;
        }

        public int getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getAddress_area() {
            return address_area;
        }

        public int getCitys() {
            return citys;
        }
    }
}
