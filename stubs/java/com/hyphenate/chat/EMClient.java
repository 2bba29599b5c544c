// Plain stand-in for Hyphenate chat (a chat/sign-in service that can't be had here), written from the app's calls.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

/**
 * Sign-in without a server: login succeeds for any non-empty user name and password (logging in as someone else
 * replaces the current user), logout always succeeds. Callbacks run on the main thread. Conversations are kept per
 * user by the chat manager, in memory for this run.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private volatile Context context;
    private volatile EMOptions options;
    private volatile boolean debugMode;
    private volatile String currentUser = "";
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager(this);

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** A new application (a new run of the app) starts with no conversations and no listeners of the last run. */
    public void init(Context context, EMOptions options) {
        Context app = context != null && context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (app != this.context) {
            chatManager.reset();
        }
        this.context = app;
        this.options = options != null ? options : new EMOptions();
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** onError(101 / 102) for an empty user name / password, else the user is logged in and onSuccess follows. */
    public void login(String userName, String password, final EMCallBack callback) {
        if (userName == null || userName.trim().isEmpty()) {
            answerError(callback, 101, "Invalid user name");
            return;
        }
        if (password == null || password.isEmpty()) {
            answerError(callback, 102, "Invalid password");
            return;
        }
        currentUser = userName.trim();
        answerSuccess(callback);
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = "";
        answerSuccess(callback);
    }

    /** 0 = success. */
    public int logout(boolean unbindToken) {
        currentUser = "";
        return 0;
    }

    /** The logged-in user name, "" when nobody is logged in. */
    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return !currentUser.isEmpty();
    }

    public boolean isConnected() {
        return isLoggedInBefore();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    private static void answerSuccess(final EMCallBack callback) {
        if (callback == null) {
            return;
        }
        EMChatManager.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    private static void answerError(final EMCallBack callback, final int code, final String error) {
        if (callback == null) {
            return;
        }
        EMChatManager.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, error);
            }
        });
    }
}
