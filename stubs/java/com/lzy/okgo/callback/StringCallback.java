// Stand-in for OkGo's callback.StringCallback, written from the app's calls: hands the reply body on as a String
// (decoded with the charset of its Content-Type, UTF-8 if none).
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        try {
            return body == null ? null : body.string();
        } finally {
            response.close();
        }
    }
}
