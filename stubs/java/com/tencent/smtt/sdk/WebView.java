// Stand-in for Tencent X5 (com.tencent.smtt.sdk), written from the app's calls: the app's layouts and screens use
// com.tencent.smtt.sdk.WebView as a view type (AboutUsWeb, Instructions, Goods_Detailes) and hand it to
// BaseWebview.initWebview(ctx, webView, url). Here it is the system android.webkit.WebView, so pages really
// load; getSettings() returns the X5-typed settings wrapper (which passes everything on to the system settings).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WebView extends android.webkit.WebView {

    private WebSettings settings;

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The settings of this view (an X5-typed wrapper of the system WebView's settings). */
    @Override
    public WebSettings getSettings() {
        android.webkit.WebSettings system = super.getSettings();
        if (settings == null || settings.getSystemSettings() != system) {
            settings = new WebSettings(system);
        }
        return settings;
    }

    /** The view that shows the page (this view itself). */
    public View getView() {
        return this;
    }

    /** Vertical scroll position of the page, in pixels. */
    public int getWebScrollY() {
        return getScrollY();
    }

    /** Horizontal scroll position of the page, in pixels. */
    public int getWebScrollX() {
        return getScrollX();
    }
}
