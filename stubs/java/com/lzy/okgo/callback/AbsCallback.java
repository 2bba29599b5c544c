// Stand-in for OkGo's callback.AbsCallback, written from the app's calls: a Callback whose onStart/onError/onFinish
// do nothing but log, so subclasses override only what they need (the app calls super.onError(response)).
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed: code " + response.code(), response.getException());
    }

    @Override
    public void onFinish() {
    }
}
