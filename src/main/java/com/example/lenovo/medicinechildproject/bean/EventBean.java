package com.example.lenovo.medicinechildproject.bean;

/** EventBus message: the home tab to select, by tag. */
public class EventBean {

    private String tag;

    public EventBean(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
