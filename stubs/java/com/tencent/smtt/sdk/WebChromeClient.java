// Stand-in for Tencent X5 (com.tencent.smtt.sdk), written for the app's X5 WebView setup (BaseWebview): a
// WebChromeClient whose callbacks take the X5 WebView type. It is a system android.webkit.WebChromeClient; each
// system callback for an X5 WebView is passed on to the X5-typed method, which a subclass overrides.
package com.tencent.smtt.sdk;

public class WebChromeClient extends android.webkit.WebChromeClient {

    /** Loading progress of the page, 0-100. */
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged((android.webkit.WebView) view, newProgress);
    }

    /** The page's title became known. */
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle((android.webkit.WebView) view, title);
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        if (view instanceof WebView) {
            onProgressChanged((WebView) view, newProgress);
        } else {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(android.webkit.WebView view, String title) {
        if (view instanceof WebView) {
            onReceivedTitle((WebView) view, title);
        } else {
            super.onReceivedTitle(view, title);
        }
    }
}
