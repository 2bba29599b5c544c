// Stand-in for OkGo (com.lzy.okgo), written from the app's calls: OkGo.get/post(url), getInstance().init(app),
// cancelTag(tag). The HTTP work is handed on to okhttp3. When the system property "backend.url" is set, every request
// goes to that scheme, host and port, keeping the path and query of the URL the app built.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class OkGo {

    /** System property naming the server that receives every request (scheme, host and port are used). */
    public static final String BACKEND_URL_PROPERTY = "backend.url";

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        this.context = app;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .dispatcher(new Dispatcher(daemonExecutor()))
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<T>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(url);
    }

    /** Cancels every queued or running request made with this tag; their callbacks are not called any more. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        Dispatcher dispatcher = getOkHttpClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void cancelAll() {
        getOkHttpClient().dispatcher().cancelAll();
    }

    /** Runs the task on the Android main thread (later, through the main looper's queue). */
    public static void postToMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * The application the process runs now (ActivityThread.currentApplication()), or null. A request remembers it and
     * drops its reply if another application has taken over meanwhile (Robolectric starts one per test).
     */
    public static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The URL a request really goes to: the app's URL trimmed; with "backend.url" set, its scheme, host and port
     * replaced by the backend's while path and query stay as the app wrote them.
     */
    public static HttpUrl resolveUrl(String url) {
        String u = url == null ? "" : url.trim();
        String backend = System.getProperty(BACKEND_URL_PROPERTY);
        if (backend != null && !backend.trim().isEmpty()) {
            HttpUrl base = HttpUrl.parse(backend.trim());
            if (base == null) throw new IllegalArgumentException("bad " + BACKEND_URL_PROPERTY + ": " + backend);
            u = base.scheme() + "://" + hostForUrl(base.host()) + ":" + base.port() + pathAndQuery(u);
        }
        HttpUrl parsed = HttpUrl.parse(u);
        if (parsed == null) throw new IllegalArgumentException("bad url: " + url);
        return parsed;
    }

    private static String hostForUrl(String host) {
        return host.indexOf(':') >= 0 ? "[" + host + "]" : host;
    }

    /** Everything after scheme://host[:port] (or the whole string if it has no scheme), starting with '/'. */
    private static String pathAndQuery(String url) {
        String rest = url;
        int s = url.indexOf("://");
        if (s >= 0) {
            int end = url.length();
            for (int i = s + 3; i < url.length(); i++) {
                char c = url.charAt(i);
                if (c == '/' || c == '?' || c == '#') {
                    end = i;
                    break;
                }
            }
            rest = url.substring(end);
        }
        if (rest.isEmpty() || rest.charAt(0) != '/') rest = "/" + rest;
        return rest;
    }

    private static ThreadPoolExecutor daemonExecutor() {
        final AtomicInteger n = new AtomicInteger();
        ThreadFactory factory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "OkGo-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        };
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), factory);
    }
}
