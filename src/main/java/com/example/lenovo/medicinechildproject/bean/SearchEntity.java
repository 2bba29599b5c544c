/*
 * Holds a status code and a list of search-title entries.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/**
 * Reply of product/?op=get_hot_search: data[0].search_title holds the hot words joined by "，".
 */
public class SearchEntity {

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
         * Split on the full-width comma "，", not the ASCII ",": "a，b，c" gives three words, while
         * "a,b" stays one.
         */
        private String search_title;

        public String getSearch_title() {
            return search_title;
        }
    }
}
