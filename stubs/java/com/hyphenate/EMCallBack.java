// Plain stand-in for Hyphenate chat (a chat/sign-in service that can't be had here), written from the app's calls.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
