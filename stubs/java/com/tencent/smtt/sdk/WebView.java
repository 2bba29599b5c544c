// Stand-in for Tencent X5 (com.tencent.smtt.sdk), written from the app's calls: the app's layouts and screens use
// com.tencent.smtt.sdk.WebView as a view type (AboutUsWeb, Instructions, Goods_Detailes, QueryChuFang) and hand it
// to AndroidWeb.initWebview(ctx, webView, url). Here it is the system android.webkit.WebView, so pages really load.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
