package com.example.lenovo.medicinechildproject.bean;

/** Reply of member/?op=login_mobile: data[0]._id is the member id. */
public class Message_Sucessful extends Login_Sucessful_Entity {
}
