/*
 * Plain holder with no checks: each field stays null until its setter runs, and each setter stores
 * whatever it is given, null included.
 */
package com.example.lenovo.medicinechildproject.base;

/** What a share shows: title, description and picture. */
public class ShareEntity {

    private String name;
    private String effec;
    private String pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEffec() {
        return effec;
    }

    public void setEffec(String effec) {
        this.effec = effec;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
