/*
 * Holds the balance ledger reply; each DataBean is one ledger line whose kind and state arrive as
 * text codes, so readers compare strings such as "2" rather than ints.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of member/?op=Check_balance_details: the balance ledger. */
public class Balance_Entity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One ledger line. Serializable: it travels as the "crashdata"/"balancedata" extra. */
    public static class DataBean implements Serializable {

        private String pro_name;
        /**
         * A double, so an amount like 0.1 is held only approximately.
         */
        private double value;
        private String address;
        private String pubdate;
        /**
         * The order number is text, so leading zeros in it survive.
         */
        private String order_num;
        private String order_shop;
        /** Kind of line as text: "2", "3", "5", ... */
        private String bill_types;
        /** Withdrawal state as text: "1", "2" or "3". */
        private String status;
        /**
         * Kept as text beside pubdate; nothing here parses either as a date.
         */
        private String monthdate;

        public String getPro_name() {
            return pro_name;
        }

        public double getValue() {
            return value;
        }

        public String getAddress() {
            return address;
        }

        public String getPubdate() {
            return pubdate;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getOrder_shop() {
            return order_shop;
        }

        /**
         * Returns the text code; compare it with equals, since == on strings compares identity,
         * not content.
         */
        public String getBill_types() {
            return bill_types;
        }

        public String getStatus() {
            return status;
        }

        public String getMonthdate() {
            return monthdate;
        }
    }
}
