package com.example.lenovo.medicinechildproject.address;

import java.util.List;

/**
 * Reply of help/city/?op=get_city: the areas of the address dictionary. Keys are upper case.
 */
public class Areas {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int ID;
        private String NAME;

        public int getID() {
            return ID;
        }

        public String getNAME() {
            return NAME;
        }
    }
}
