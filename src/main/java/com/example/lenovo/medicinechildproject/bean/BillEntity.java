package com.example.lenovo.medicinechildproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of order/?op=invoice_information (state=1 list, state=3 delete): the member's invoice titles.
 */
public class BillEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One invoice title. Serializable: it travels as the "bill_data" extra. */
    public static class DataBean implements Serializable {

        private int _id;
        private String invoiceTitle;
        private String member_invoicecol;

        public int get_id() {
            return _id;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public String getMember_invoicecol() {
            return member_invoicecol;
        }
    }
}
