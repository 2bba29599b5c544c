/*
 * Sets up a WebView for in-app pages. It requests the given URL, then turns on JavaScript, zoom,
 * wide viewport, single-column layout, fixed 100% text zoom, and DOM storage, database and app
 * cache. Every link the page follows is loaded back into the same WebView.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AndroidWeb {
    public static void initWebview(Context context, WebView webView, String loadUrl) {
        webView.loadUrl(loadUrl);

        WebSettings webSettings = webView.getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        // 设置缩放
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultFontSize(12);
        webView.getSettings().setDomStorageEnabled(true);
        // 设置自动适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 文字缩放比例固定为100%
        webSettings.setTextZoom(100);
        // 启用内置缩放控件
        webSettings.setBuiltInZoomControls(true);
        // 是否允许访问ContentProvider内容
        webSettings.setAllowContentAccess(true);
        // 是否允许访问系统中的文件
        webSettings.setAllowFileAccess(true);
        // Content and file access stay enabled, but pages loaded from file URLs cannot use script
        // to read other files.
        webSettings.setAllowFileAccessFromFileURLs(false);
        //让该webview能够响应a链接
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps each link click inside this
                // WebView rather than passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollbarOverlay(false);
    }
}
