package com.example.lenovo.medicinechildproject.bean;

/** Reply of the picture server's up_file.aspx: the URL of the uploaded picture. */
public class HeadPic_Entity {

    private String code;
    private String picurl;

    public String getCode() {
        return code;
    }

    public String getPicurl() {
        return picurl;
    }
}
