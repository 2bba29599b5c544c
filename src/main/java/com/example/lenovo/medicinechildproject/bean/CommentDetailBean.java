/*
 * Holds a comment-thread response in three levels. The response's data list holds DataBean
 * entries, each holding a user list of UserBean, and each UserBean holds one comment with its
 * author and a msg list of MsgBean follow-ups. UserBean and MsgBean share the same five comment
 * fields, and only UserBean adds nickName and head_pic. Getters return the fields themselves, so a
 * list taken from getMsg can be edited in place, and anyone holding that UserBean sees the change.
 */
package com.example.lenovo.medicinechildproject.bean;

import java.util.List;

public class CommentDetailBean {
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

    /**
     * DataBean has no field besides user, so each data entry only wraps one list of UserBean.
     */
    public static class DataBean {
        private List<UserBean> user;

        public List<UserBean> getUser() {
            return user;
        }

        public void setUser(List<UserBean> user) {
            this.user = user;
        }

        public static class UserBean {
            /**
             * _id : 10
             * int_type : 0
             * content : bhjk
             * img_arr : /home/wwwroot/default/hippoAdmin/Uploads/Comment/1518423935.png
             * pubdate : 2018-02-12 11:52:20
             * msg : [{"_id":11,"int_type":2,"content":"zfghjk","img_arr":"/home/wwwroot/default/hippoAdmin/Uploads/Comment/1518428254.png","pubdate":"2018-02-12 13:04:29"},{"_id":12,"int_type":1,"content":"xfghjk","img_arr":"/home/wwwroot/default/hippoAdmin/Uploads/Comment/1518428254.png","pubdate":"2018-02-12 13:04:29"}]
             */
            private String nickName;
            /**
             * The nickName and head_pic fields describe the comment's author. MsgBean has neither,
             * so follow-ups carry no author fields of their own.
             */
            private String head_pic;
            private int _id;
            private int int_type;
            private String content;
            /**
             * The img_arr field is held as a single String, and any splitting or resolving of it
             * is left to the caller.
             */
            private String img_arr;
            /**
             * The pubdate field stays a raw string, and nothing here parses it or orders comments
             * by it.
             */
            private String pubdate;
            /**
             * The msg field stays null unless set, so check it before iterating.
             */
            private List<MsgBean> msg;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public int getInt_type() {
                return int_type;
            }

            public void setInt_type(int int_type) {
                this.int_type = int_type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImg_arr() {
                return img_arr;
            }

            public void setImg_arr(String img_arr) {
                this.img_arr = img_arr;
            }

            public String getPubdate() {
                return pubdate;
            }

            public void setPubdate(String pubdate) {
                this.pubdate = pubdate;
            }

            public List<MsgBean> getMsg() {
                return msg;
            }

            public void setMsg(List<MsgBean> msg) {
                this.msg = msg;
            }

            public static class MsgBean {
                /**
                 * _id : 11
                 * int_type : 2
                 * content : zfghjk
                 * img_arr : /home/wwwroot/default/hippoAdmin/Uploads/Comment/1518428254.png
                 * pubdate : 2018-02-12 13:04:29
                 */

                private int _id;
                /**
                 * The int_type value is stored as passed, with no range check.
                 */
                private int int_type;
                private String content;
                private String img_arr;
                private String pubdate;

                /**
                 * This is MsgBean's only constructor, so every instance must be built through it.
                 * It sets only content and int_type, leaving _id at 0 and img_arr and pubdate null
                 * until their setters are called.
                 */
                public MsgBean(String content,int int_type){
                    this.content = content;
                    this.int_type = int_type;
                }
                public int get_id() {
                    return _id;
                }

                public void set_id(int _id) {
                    this._id = _id;
                }

                public int getInt_type() {
                    return int_type;
                }

                public void setInt_type(int int_type) {
                    this.int_type = int_type;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getImg_arr() {
                    return img_arr;
                }

                public void setImg_arr(String img_arr) {
                    this.img_arr = img_arr;
                }

                public String getPubdate() {
                    return pubdate;
                }

                public void setPubdate(String pubdate) {
                    this.pubdate = pubdate;
                }
            }
        }
    }
}
