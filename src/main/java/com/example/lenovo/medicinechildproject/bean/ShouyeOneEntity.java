package com.example.lenovo.medicinechildproject.bean;

/** One home shortcut icon: its title and drawable. */
public class ShouyeOneEntity {

    private String name;
    private int pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
