// Stand-in for Tencent X5 (com.tencent.smtt.sdk), written for the app's X5 WebView setup (BaseWebview): a
// WebViewClient whose callbacks take the X5 WebView type. It is a system android.webkit.WebViewClient; each system
// callback for an X5 WebView is passed on to the X5-typed method, which a subclass overrides.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient extends android.webkit.WebViewClient {

    /** Return true when the app handled the link itself (e.g. view.loadUrl(url)); false lets the view load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading((android.webkit.WebView) view, url);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted((android.webkit.WebView) view, url, favicon);
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished((android.webkit.WebView) view, url);
    }

    public void onLoadResource(WebView view, String url) {
        super.onLoadResource((android.webkit.WebView) view, url);
    }

    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError((android.webkit.WebView) view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        if (view instanceof WebView) {
            return shouldOverrideUrlLoading((WebView) view, url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        if (view instanceof WebView) {
            onPageStarted((WebView) view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        if (view instanceof WebView) {
            onPageFinished((WebView) view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onLoadResource(android.webkit.WebView view, String url) {
        if (view instanceof WebView) {
            onLoadResource((WebView) view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
        if (view instanceof WebView) {
            onReceivedError((WebView) view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
