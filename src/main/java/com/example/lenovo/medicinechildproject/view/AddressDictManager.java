/*
 * Keeps an address dictionary in table address_dict. Provinces come from the server through
 * insertAddress with parentId 0. Cities and districts come from the asset file through
 * loadAssetRows, run by the constructor while no row has a non-zero parent and again after every
 * insertAddress. An asset row whose name already exists under the same parent is merged: its asset
 * id maps to the existing id, so its children attach there. getChildren reads one level back in
 * insertion order.
 */
package com.example.lenovo.medicinechildproject.view;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.example.lenovo.medicinechildproject.bean.AdressBean;
import com.example.lenovo.medicinechildproject.utils.DBOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址字典表 address_dict（id, parentId, code, name）的读写，parentId 为 0 的是省。
 * 表里还没有市、区县时，从 assets/address_dict.txt 补进去（与已有同名同级的行合并）。
 */
public class AddressDictManager {

    /**
     * DBUtils opens the same file name, so both classes reach the same database.
     */
    public static final String DB_NAME = "address.db";
    private static final String TABLE = "address_dict";
    private static final String ASSET_FILE = "address_dict.txt";

    /**
     * The helper is shared by all instances and rebuilt only when a different application context
     * arrives.
     */
    private static DBOpenHelper helper;
    private static Context helperContext;

    private final Context context;
    private final SQLiteDatabase db;

    public AddressDictManager(Context context) {
        this.context = context.getApplicationContext();
        db = open(this.context);
        // Zero rows with a non-zero parent means the table is empty or holds only provinces, so
        // the asset data is loaded; once any city exists this is skipped.
        if (DatabaseUtils.queryNumEntries(db, TABLE, "parentId <> 0") == 0) {
            loadAssetRows();
        }
    }

    /**
     * 整个应用共用一个数据库连接
     */
    private static synchronized SQLiteDatabase open(Context appContext) {
        if (helper == null || helperContext != appContext) {
            helper = new DBOpenHelper(appContext, DB_NAME, null, 1);
            helperContext = appContext;
        }
        return helper.getWritableDatabase();
    }

    /**
     * 插入一级地址（省），id、name 来自后台
     */
    public void insertAddress(List<AdressBean.ChangeRecordsBean> list) {
        // All provinces commit together; an exception before setTransactionSuccessful makes
        // endTransaction roll the whole batch back.
        db.beginTransaction();
        try {
            for (AdressBean.ChangeRecordsBean bean : list) {
                insert(bean.id, 0, bean.name);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Reloading after the provinces lets asset provinces with the same names merge into the
        // server ids; rows already present are found by the name check and not inserted twice.
        loadAssetRows();
    }

    /**
     * 清空地址字典
     */
    public void delAllAddress() {
        // Removes provinces too; the next constructor then finds no non-province rows and reloads
        // the assets.
        db.delete(TABLE, null, null);
    }

    /**
     * 下一级地址；parentId 为 0 时是省
     */
    public List<AdressBean.ChangeRecordsBean> getChildren(int parentId) {
        List<AdressBean.ChangeRecordsBean> list = new ArrayList<>();
        Cursor cursor = db.query(TABLE, new String[]{"id", "name"}, "parentId = ?",
                new String[]{String.valueOf(parentId)}, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                AdressBean.ChangeRecordsBean bean = new AdressBean.ChangeRecordsBean();
                bean.id = cursor.getInt(0);
                bean.name = cursor.getString(1);
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private void insert(int id, int parentId, String name) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("parentId", parentId);
        // The code column is the id written as text.
        values.put("code", String.valueOf(id));
        values.put("name", name);
        db.insert(TABLE, null, values);
    }

    /**
     * 把 assets 里的地址补进表：同一上级下已有同名地址的不再插入，它的下级挂到已有地址上
     */
    private void loadAssetRows() {
        // Maps asset ids to the table ids of merged rows. A child's parent is looked up here, so
        // the asset file must list each parent before its children.
        Map<Integer, Integer> idMap = new HashMap<>();
        db.beginTransaction();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(ASSET_FILE), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] row = line.trim().split(",");
                // Lines with fewer than three comma-separated fields, or starting with "#", are
                // skipped.
                if (row.length < 3 || line.startsWith("#")) continue;
                int id = Integer.parseInt(row[0].trim());
                int parent = Integer.parseInt(row[1].trim());
                // Example: asset row "500,0,A" merges with an existing province id 7 named "A",
                // storing 500→7; a later row "501,500,B" is then stored with parentId 7.
                Integer mappedParent = idMap.get(parent);
                int parentId = mappedParent == null ? parent : mappedParent;
                String name = row[2].trim();
                if (TextUtils.isEmpty(name)) continue;
                Cursor cursor = db.query(TABLE, new String[]{"id"}, "parentId = ? and name = ?",
                        new String[]{String.valueOf(parentId), name}, null, null, null);
                try {
                    // A match records the mapping and skips the insert, so reruns add only missing
                    // rows.
                    if (cursor.moveToFirst()) {
                        idMap.put(id, cursor.getInt(0));
                        continue;
                    }
                } finally {
                    cursor.close();
                }
                insert(id, parentId, name);
            }
            db.setTransactionSuccessful();
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }
}
