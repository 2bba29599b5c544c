/*
 * Holds the chat state shared across the app: the application Context, and the current user name
 * kept in memory and in SPUtils. DemoDBManager reads both to name and open its database. init must
 * run before other EMClient use; setCurrentUserName should come before the database is first
 * opened. logout clears the user and closes the database only when the SDK reports success.
 */
package com.example.lenovo.medicinechildproject.chat;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/**
 * 环信聊天帮助类：初始化、当前用户名、退出登录
 */
public class DemoHelper {

    private static final String KEY_CURRENT_USER = "chat_current_username";

    /**
     * Lazy singleton; getInstance is synchronized, so concurrent first calls still share one
     * instance.
     */
    private static DemoHelper instance;
    private Context appContext;
    private String username;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * 在 Application.onCreate 里调用
     */
    public void init(Context context) {
        // The application context outlives any Activity, so the helper and the database keep no
        // screen alive.
        appContext = context.getApplicationContext();
        // Clearing the cached name and closing the database makes both reload from the stored name
        // on next use.
        username = null;
        DemoDBManager.getInstance().closeDB();
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);   //好友邀请需要确认
        // Hyphenate needs this init before any other EMClient call.
        EMClient.getInstance().init(appContext, options);
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * 登录前设置当前用户名（本地聊天数据库按用户区分）
     */
    public void setCurrentUserName(String username) {
        // Stored in memory and in SPUtils, so the name survives a restart and getCurrentUserName
        // can reload it.
        this.username = username;
        SPUtils.getInstance().put(KEY_CURRENT_USER, username);
    }

    public String getCurrentUserName() {
        // The name is read from SPUtils only while the in-memory copy is null; after that the
        // cached value is returned without another read.
        if (username == null) {
            username = SPUtils.getInstance().getString(KEY_CURRENT_USER);
        }
        return username;
    }

    /**
     * 退出环信登录，成功后清掉当前用户并关闭本地聊天数据库
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        // Wraps the caller's callback: errors and progress pass through unchanged, and local state
        // is cleared only on success. A null callback is allowed.
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Sets "" rather than null, so getCurrentUserName returns "" without reading
                // SPUtils again and the database reopens as default_demo.db.
                setCurrentUserName("");
                DemoDBManager.getInstance().closeDB();
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) callback.onError(code, error);
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) callback.onProgress(progress, status);
            }
        });
    }
}
