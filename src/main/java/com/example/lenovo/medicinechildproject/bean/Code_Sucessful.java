/*
 * Holds only the status code and the message text of a verification-code request; both stay null
 * if the reply leaves them out.
 */
package com.example.lenovo.medicinechildproject.bean;

/** Status reply of member/?op=get_verification. */
public class Code_Sucessful {

    private String code;
    private String resultMemsage;

    public String getCode() {
        return code;
    }

    public String getResultMemsage() {
        return resultMemsage;
    }
}
