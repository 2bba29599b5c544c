/*
 * Opens a SQLite database named after the current chat user and holding one user_cache table of
 * user id, nickname and avatar URL. The first getWritableDatabase call creates the helper for
 * whoever DemoHelper reports as current. The helper stays bound to that user until closeDB drops
 * it, so a user switch takes effect only after closeDB. Both methods are synchronized on the one
 * instance.
 */
package com.example.lenovo.medicinechildproject.chat;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

/**
 * 当前聊天用户的本地数据库（用户名_demo.db），切换用户前 closeDB()，下次使用时按新用户打开
 */
public class DemoDBManager {

    public static final String TABLE_USER_CACHE = "user_cache";

    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static final DemoDBManager dbMgr = new DemoDBManager();
    private SQLiteOpenHelper dbHelper;

    private DemoDBManager() {
    }

    public static DemoDBManager getInstance() {
        return dbMgr;
    }

    /**
     * Opens lazily; the file name is fixed by the user current at the first call after a close,
     * not by later changes.
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (dbHelper == null) {
            String user = DemoHelper.getInstance().getCurrentUserName();
            // An empty or null user name gives "default_demo.db"; a user "abc" gives
            // "abc_demo.db".
            String name = (TextUtils.isEmpty(user) ? "default" : user) + "_demo.db";
            // Version 1 with an empty onUpgrade: the table is created once per file, in onCreate.
            dbHelper = new SQLiteOpenHelper(DemoHelper.getInstance().getContext(), name, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // user_id is the primary key, so the table holds one row per user id.
                    db.execSQL("create table " + TABLE_USER_CACHE
                            + "(user_id text primary key, nick_name text, avatar_url text)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return dbHelper.getWritableDatabase();
    }

    /**
     * 关闭数据库
     */
    public synchronized void closeDB() {
        // Nulling the helper makes the next getWritableDatabase build a new one for the user
        // current at that time.
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }
}
