/*
 * Groups static user operations: creating a user from an id, name and picture, saving a keyed
 * value under a username, and looking up a user by id with a UserCallback listener.
 */
package com.example.lenovo.medicinechildproject.chatdb;

public class UserWebManager {

    public static void createUser(String userid, String username, String userpic) {

    }

    public static void saveInfo(String username, String key, String value) {


    }


    public static void getUserInfoAync(String userid, UserCallback userCallback) {

    }

    public interface UserCallback {

    }


}
