// Stand-in for OkGo's request.GetRequest, written from the app's calls: tag(...), params(key, value) and execute;
// the parameters go into the URL's query after the ones the app wrote into the URL.
// tag() returns the raw type so that the app's casts such as (GetRequest<String>) OkGo.get(url).tag(this) compile.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @SuppressWarnings("rawtypes")
    public GetRequest tag(Object tag) {
        putTag(tag);
        return this;
    }

    public GetRequest<T> params(String key, String value) {
        putParam(key, value);
        return this;
    }

    public GetRequest<T> params(String key, int value) {
        putParam(key, String.valueOf(value));
        return this;
    }

    public GetRequest<T> params(String key, long value) {
        putParam(key, String.valueOf(value));
        return this;
    }

    public GetRequest<T> params(String key, float value) {
        putParam(key, String.valueOf(value));
        return this;
    }

    public GetRequest<T> params(String key, double value) {
        putParam(key, String.valueOf(value));
        return this;
    }

    public GetRequest<T> params(String key, boolean value) {
        putParam(key, String.valueOf(value));
        return this;
    }

    public GetRequest<T> params(Map<String, String> values) {
        if (values != null) {
            for (Map.Entry<String, String> e : values.entrySet()) putParam(e.getKey(), e.getValue());
        }
        return this;
    }

    @Override
    protected okhttp3.Request.Builder newRequestBuilder(HttpUrl resolvedUrl) {
        HttpUrl.Builder url = resolvedUrl.newBuilder();
        for (Map.Entry<String, String> e : textParams().entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        return new okhttp3.Request.Builder().url(url.build()).get();
    }
}
