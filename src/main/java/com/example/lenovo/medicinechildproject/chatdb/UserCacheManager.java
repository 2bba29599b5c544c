/*
 * Keeps a local table of chat users' display name and avatar URL, keyed by user id, in the
 * database that DemoDBManager opens. save writes one row with replace-on-conflict, and both
 * getters read a single column through the shared private get. A lookup before any save yields
 * null, which getNickName turns back into the id.
 */
package com.example.lenovo.medicinechildproject.chatdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.example.lenovo.medicinechildproject.chat.DemoDBManager;

/**
 * 聊天用户的昵称、头像本地缓存（环信只有用户 id，昵称和头像由 App 自己保存）
 */
public class UserCacheManager {

    /**
     * 保存或更新一个聊天用户的昵称和头像
     */
    public static void save(String userId, String nickName, String avatarUrl) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("nick_name", nickName);
        values.put("avatar_url", avatarUrl);
        // On a constraint clash the old row is deleted and this one inserted, so a null nickName
        // or avatarUrl replaces any cached value instead of keeping it.
        DemoDBManager.getInstance().getWritableDatabase()
                .insertWithOnConflict(DemoDBManager.TABLE_USER_CACHE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 昵称，没有缓存时返回 userId
     */
    public static String getNickName(String userId) {
        String nickName = get(userId, "nick_name");
        // An empty cached name also falls back to the id, so callers get something to show unless
        // userId itself is null or empty.
        return TextUtils.isEmpty(nickName) ? userId : nickName;
    }

    /**
     * 头像地址，没有缓存时返回 null
     */
    public static String getAvatarUrl(String userId) {
        return get(userId, "avatar_url");
    }

    private static String get(String userId, String column) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        Cursor cursor = DemoDBManager.getInstance().getWritableDatabase().query(DemoDBManager.TABLE_USER_CACHE,
                new String[]{column}, "user_id = ?", new String[]{userId}, null, null, null);
        try {
            // Only the first matching row is read, and no match gives null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
