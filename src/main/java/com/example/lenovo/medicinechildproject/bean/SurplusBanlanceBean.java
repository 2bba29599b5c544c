/*
 * Holds the balance reply: code is the status string, and the balance is the single field of each
 * data entry, read from the first element.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of order/?op=get_balance: data[0].balance is the member's balance. */
public class SurplusBanlanceBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One balance entry; its double keeps fractional amounts.
     */
    public static class DataBean {

        private double balance;

        public double getBalance() {
            return balance;
        }
    }
}
