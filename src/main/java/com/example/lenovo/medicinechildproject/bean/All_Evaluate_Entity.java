/*
 * Holds a product's comment list; each DataBean is one comment with its author, text, score, date
 * and two picture lists kept side by side.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of comment/page/?op=get_comment: all comments of a product. */
public class All_Evaluate_Entity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Object fields here are null when the reply lacks them; int fields fall back to 0.
         */
        private String member_head_pic;
        private String nickName;
        private String content;
        /** Stars, 0-5. */
        private int score;
        /**
         * Kept as the reply's text; nothing here parses it as a date.
         */
        private String pubdate;
        private String pro_name_com;
        private int bit_anonymous;
        /** Thumbnail URLs. */
        private List<String> images;
        /** Full-size URLs, in the same order as images. */
        private List<String> max_img;

        public String getMember_head_pic() {
            return member_head_pic;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public int getScore() {
            return score;
        }

        public String getPubdate() {
            return pubdate;
        }

        public String getPro_name_com() {
            return pro_name_com;
        }

        public int getBit_anonymous() {
            return bit_anonymous;
        }

        public List<String> getImages() {
            return images;
        }

        public List<String> getMax_img() {
            return max_img;
        }
    }
}
