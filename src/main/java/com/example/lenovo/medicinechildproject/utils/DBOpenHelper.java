/*
 * Creates the address_dict table when the database file is first made. onCreate does not run again
 * for an existing file, so edits here do not reach databases already installed.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库打开帮助类
 */

public class DBOpenHelper extends SQLiteOpenHelper {
    public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // id and parentId are non-null; code and name may be null.
        String sql = "create table address_dict(id integer not null,"+
                "parentId integer not null,code text,name text)";
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
