/*
 * Turns an OkGo response into its whole body as a String for subclasses' onSuccess, or null when
 * there is no body.
 */
package com.example.lenovo.medicinechildproject.callback;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.ResponseBody;

/**
 * 返回字符串的回调：把响应体原样转成 String 交给 onSuccess
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        // A response without a body yields null, not an exception.
        ResponseBody body = response.body();
        try {
            return body == null ? null : body.string();
        } finally {
            response.close();
        }
    }
}
