/*
 * Holds one brand's header reply: a status code and a list whose entries carry the follow flag,
 * background image, logo and slogan. Only getters exist, and an absent key leaves its field null.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of product/?op=get_one_brand: the brand header. */
public class BrandLogo_Entity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /** "1" when the member follows the brand, "0" otherwise. */
        private String focus;
        private String brand_bgImg;
        private String brand_logo;
        private String brand_slogan;

        /**
         * focus is text, so compare it with "1" as a string rather than as a number.
         */
        public String getFocus() {
            return focus;
        }

        public String getBrand_bgImg() {
            return brand_bgImg;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public String getBrand_slogan() {
            return brand_slogan;
        }
    }
}
