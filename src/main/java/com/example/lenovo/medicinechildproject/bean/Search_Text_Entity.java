/*
 * Holds one mutable string, set by setName and read by getName.
 */
package com.example.lenovo.medicinechildproject.bean;

/** A tag chip's text. */
public class Search_Text_Entity {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
