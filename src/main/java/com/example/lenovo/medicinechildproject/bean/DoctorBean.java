/*
 * Response for a list of doctor records: a String code and message, plus data entries that carry
 * an id, a member id, department and hospital strings, an avatar, a nickname and a list of
 * certificate pictures.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class DoctorBean {
    /**
     * code : 0000
     * resultMemsage : 成功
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
         * _id : 1
         * member_ID : 58
         * we_Client : null
         * Department : 六科
         * Hopital : 第一
         * be_good : null
         */

        private int _id;
        /**
         * The member_ID field is a separate int from _id, and the two are not linked here.
         */
        private int member_ID;
        /**
         * This field is typed Object because the sample only shows it as null, so callers must
         * check its runtime type before casting.
         */
        private Object be_good;
        /**
         * Department and Hopital keep the exact capitalised spelling of the sample's keys.
         */
        private String Department;
        private String Hopital;
        /**
         * The head_pic, nickName and pic_certificate fields have no keys in the sample above, and
         * they stay null when a response omits them.
         */
        private String head_pic;
        private String nickName;
        /**
         * Each certificate is one string entry in this list, and the getter returns the list
         * itself rather than a copy.
         */
        private List<String> pic_certificate;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public int getMember_ID() {
            return member_ID;
        }

        public void setMember_ID(int member_ID) {
            this.member_ID = member_ID;
        }

        public Object getBe_good() {
            return be_good;
        }

        public void setBe_good(Object be_good) {
            this.be_good = be_good;
        }

        public String getDepartment() {
            return Department;
        }

        public void setDepartment(String Department) {
            this.Department = Department;
        }

        public String getHopital() {
            return Hopital;
        }

        public void setHopital(String Hopital) {
            this.Hopital = Hopital;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public List<String> getPic_certificate() {
            return pic_certificate;
        }

        public void setPic_certificate(List<String> pic_certificate) {
            this.pic_certificate = pic_certificate;
        }
    }
}
