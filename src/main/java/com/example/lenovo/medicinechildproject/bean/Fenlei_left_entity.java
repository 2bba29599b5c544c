/*
 * Holds the category tree as two flat lists inside one data object: first-level categories and
 * every second-level one. The children of a first-level entry are the second-level entries whose
 * parent_id equals its _id, so for a first-level _id of 3 they are those with parent_id 3.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

/** Reply of product/?op=get_pro_class (no city): the category tree. data is one object. */
public class Fenlei_left_entity {

    private String code;
    /**
     * data is a single object here, not a list as in most replies, so the reply's data key must
     * hold an object.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ProClassOneBean> pro_class_one;
        /** All second-level categories; parent_id names the first-level one. */
        private List<ProClassTwoBean> pro_class_two;

        public List<ProClassOneBean> getPro_class_one() {
            return pro_class_one;
        }

        public List<ProClassTwoBean> getPro_class_two() {
            return pro_class_two;
        }

        public static class ProClassOneBean {

            private int _id;
            private String name_app;
            private String pic;

            public int get_id() {
                return _id;
            }

            public String getName_app() {
                return name_app;
            }

            public String getPic() {
                return pic;
            }
        }

        public static class ProClassTwoBean {

            private int _id;
            /**
             * An int, so an entry whose key is missing gets 0 and matches no first-level _id
             * unless one of them is 0.
             */
            private int parent_id;
            private String name_app;
            private String pic;

            public int get_id() {
                return _id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public String getName_app() {
                return name_app;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
