/*
 * Holds a two-level category tree, a list of ClassOneBean entries that each carry a list of
 * ClassTwoBean children, next to the code, message and row count. Only plain getters and setters,
 * with no logic.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class ShopSearchBean {

    private String code;
    private String resultMemsage;
    private int rowcount;
    /**
     * The list lives in a field named data but is read and written through getClass_one and
     * setClass_one, so the property name given by the accessors differs from the field name.
     */
    private List<ClassOneBean> data;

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

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public List<ClassOneBean> getClass_one() {
        return data;
    }

    public void setClass_one(List<ClassOneBean> data) {
        this.data = data;
    }

    /**
     * A first-level entry whose children come only from its class_two list; nothing checks that a
     * child's parent_id equals this entry's _id.
     */
    public static class ClassOneBean {

        private int _id;
        private int parent_id;
        private String name_app;
        private List<ClassTwoBean> class_two;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public String getName_app() {
            return name_app;
        }

        public void setName_app(String name_app) {
            this.name_app = name_app;
        }

        public List<ClassTwoBean> getClass_two() {
            return class_two;
        }

        public void setClass_two(List<ClassTwoBean> class_two) {
            this.class_two = class_two;
        }

        /**
         * A second-level entry with the same three scalar fields as its parent type but no list of
         * its own, so the tree stops at two levels.
         */
        public static class ClassTwoBean {

            private int _id;
            private int parent_id;
            private String name_app;

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public String getName_app() {
                return name_app;
            }

            public void setName_app(String name_app) {
                this.name_app = name_app;
            }
        }
    }
}
