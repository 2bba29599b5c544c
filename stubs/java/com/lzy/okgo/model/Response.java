// Stand-in for OkGo's model.Response, written from the app's calls: body() (the converted reply, null on errors),
// with the HTTP code and the exception of a failed request.
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final int code;
    private final String message;
    private final Throwable exception;

    private Response(T body, int code, String message, Throwable exception) {
        this.body = body;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body, int code, String message) {
        return new Response<T>(body, code, message, null);
    }

    /** code is -1 when no HTTP reply came (connection failure, bad URL). */
    public static <T> Response<T> error(Throwable exception, int code, String message) {
        return new Response<T>(null, code, message, exception);
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", body=" + body + ", exception=" + exception + "}";
    }
}
