// Stand-in for OkGo's request.base.Request, written from the app's calls: holds URL, tag and parameters of one
// request and runs it with okhttp3 (see execute). The fluent methods the app chains (tag, params) are declared in
// GetRequest and PostRequest.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    /** Text parameters in the order they were added; adding a key again replaces its value. */
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
    protected final LinkedHashMap<String, File> fileParams = new LinkedHashMap<String, File>();
    /** Parameters that go into the URL's query whatever the method (each value repeats the key). */
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<String, List<String>>();

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    protected void putTag(Object tag) {
        this.tag = tag;
    }

    /** A null value is not sent. */
    protected void putParam(String key, String value) {
        if (key == null) return;
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    protected void putFile(String key, File file) {
        if (key == null) return;
        if (file == null) {
            fileParams.remove(key);
        } else {
            fileParams.put(key, file);
        }
    }

    /** A null list is not sent; null values in it are skipped. */
    protected void putUrlParams(String key, List<String> values) {
        if (key == null || values == null) return;
        List<String> kept = new ArrayList<String>();
        for (String v : values) {
            if (v != null) kept.add(v);
        }
        urlParams.put(key, kept);
    }

    /** The resolved URL with the url params added to its query. */
    private HttpUrl withUrlParams(HttpUrl resolved) {
        if (urlParams.isEmpty()) return resolved;
        HttpUrl.Builder b = resolved.newBuilder();
        for (Map.Entry<String, List<String>> e : urlParams.entrySet()) {
            for (String v : e.getValue()) b.addQueryParameter(e.getKey(), v);
        }
        return b.build();
    }

    /** Builds the okhttp request for the already resolved URL (GET: params into the query; POST: into the body). */
    protected abstract okhttp3.Request.Builder newRequestBuilder(HttpUrl resolvedUrl);

    /**
     * Sends the request. callback.onStart runs at once on the calling thread; the request then runs on a background
     * thread, and onSuccess or onError, then onFinish, run on the Android main thread. A request cancelled through
     * OkGo.cancelTag reports nothing more, nor does one whose application is gone (see OkGo.currentApplication).
     */
    public void execute(final Callback<T> callback) {
        final Object application = OkGo.currentApplication();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(this);
        } else {
            final Request<T, R> self = this;
            OkGo.postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onStart(self);
                }
            });
        }
        final okhttp3.Request okRequest;
        try {
            okRequest = newRequestBuilder(withUrlParams(OkGo.resolveUrl(url))).tag(tag).build();
        } catch (RuntimeException e) {
            deliverError(null, application, callback, e, -1, null);
            return;
        }
        Call call = OkGo.getInstance().getOkHttpClient().newCall(okRequest);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                deliverError(call, application, callback, e, -1, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                String message = response.message();
                if (!response.isSuccessful()) {
                    response.close();
                    IOException e = new IOException("HTTP " + code + " " + message + " for " + okRequest.url());
                    deliverError(call, application, callback, e, code, message);
                    return;
                }
                final T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    response.close();
                    deliverError(call, application, callback, t, code, message);
                    return;
                }
                deliver(call, application, callback, Response.success(body, code, message), true);
            }
        });
    }

    private void deliverError(Call call, Object application, Callback<T> callback, Throwable e, int code,
                              String message) {
        deliver(call, application, callback, Response.<T>error(e, code, message), false);
    }

    private static <T> void deliver(final Call call, final Object application, final Callback<T> callback,
                                    final Response<T> response, final boolean success) {
        OkGo.postToMain(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) return;
                if (application != OkGo.currentApplication()) return;
                try {
                    if (success) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }

    /** Text parameters as added (for subclasses building the request). */
    protected Map<String, String> textParams() {
        return params;
    }
}
