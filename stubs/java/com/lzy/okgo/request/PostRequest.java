// Stand-in for OkGo's request.PostRequest, written from the app's calls: tag(...), params(key, value or File),
// addUrlParams(key, list) (into the URL's query) and execute; the parameters go in a form-urlencoded body, or a
// multipart/form-data body once a File was added.
// tag() returns the raw type so that casts of OkGo.post(url).tag(this) to PostRequest<String> compile as for GET.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @SuppressWarnings("rawtypes")
    public PostRequest tag(Object tag) {
        putTag(tag);
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        putParam(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        putParam(key, String.valueOf(value));
        return this;
    }

    public PostRequest<T> params(String key, long value) {
        putParam(key, String.valueOf(value));
        return this;
    }

    public PostRequest<T> params(String key, float value) {
        putParam(key, String.valueOf(value));
        return this;
    }

    public PostRequest<T> params(String key, double value) {
        putParam(key, String.valueOf(value));
        return this;
    }

    public PostRequest<T> params(String key, boolean value) {
        putParam(key, String.valueOf(value));
        return this;
    }

    public PostRequest<T> params(Map<String, String> values) {
        if (values != null) {
            for (Map.Entry<String, String> e : values.entrySet()) putParam(e.getKey(), e.getValue());
        }
        return this;
    }

    /** Values that go into the URL's query (the key repeated for each), not into the body. */
    public PostRequest<T> addUrlParams(String key, List<String> values) {
        putUrlParams(key, values);
        return this;
    }

    /** Adds a file part; the body becomes multipart/form-data. */
    public PostRequest<T> params(String key, File file) {
        putFile(key, file);
        return this;
    }

    @Override
    protected okhttp3.Request.Builder newRequestBuilder(HttpUrl resolvedUrl) {
        RequestBody body;
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : textParams().entrySet()) form.add(e.getKey(), e.getValue());
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : textParams().entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : fileParams.entrySet()) {
                File file = e.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
            body = multipart.build();
        }
        return new okhttp3.Request.Builder().url(resolvedUrl).post(body);
    }
}
