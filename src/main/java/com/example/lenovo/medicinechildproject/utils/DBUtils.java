package com.example.lenovo.medicinechildproject.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 地址数据库: one shared, writable connection to the address dictionary (table address_dict, made
 * by DBOpenHelper).
 */
public class DBUtils {
    private static final String DB_NAME = "address.db";
    private static final int DB_VERSION = 1;
    private static volatile SQLiteDatabase db;

    /**
     * Opens (and on first use creates) the database; later calls return the same connection.
     */
    public static SQLiteDatabase getDBInstance(Context context) {
        if (db == null || !db.isOpen()) {
            synchronized (DBUtils.class) {
                if (db == null || !db.isOpen()) {
                    DBOpenHelper helper = new DBOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
                    db = helper.getWritableDatabase();
                }
            }
        }
        return db;
    }
}
