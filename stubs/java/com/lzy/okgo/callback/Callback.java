// Stand-in for OkGo's callback.Callback, written from the app's calls: what a request reports to; onStart runs on
// the calling (main) thread, convertResponse on a background thread, the others on the Android main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Turns the HTTP reply into the body handed to onSuccess. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
