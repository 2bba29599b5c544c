// Stand-in for Tencent X5 (com.tencent.smtt.sdk), written for the app's X5 WebView (com.tencent.smtt.sdk.WebView,
// a subclass of android.webkit.WebView here): the settings object its getSettings() returns. A thin wrapper that
// passes every setting on to the system WebView's own android.webkit.WebSettings, so pages really load with them.
// The delegating methods below were listed from the platform class (one per method, nothing else added).
package com.tencent.smtt.sdk;

@SuppressWarnings({"deprecation", "removal"})
public class WebSettings extends android.webkit.WebSettings {

    private final android.webkit.WebSettings system;

    WebSettings(android.webkit.WebSettings system) {
        this.system = system;
    }

    /** The system WebView's settings this object passes everything on to. */
    public android.webkit.WebSettings getSystemSettings() {
        return system;
    }

    @Override
    public void setNavDump(boolean a0) {
        system.setNavDump(a0);
    }

    @Override
    public boolean getNavDump() {
        return system.getNavDump();
    }

    @Override
    public void setSupportZoom(boolean a0) {
        system.setSupportZoom(a0);
    }

    @Override
    public boolean supportZoom() {
        return system.supportZoom();
    }

    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean a0) {
        system.setMediaPlaybackRequiresUserGesture(a0);
    }

    @Override
    public boolean getMediaPlaybackRequiresUserGesture() {
        return system.getMediaPlaybackRequiresUserGesture();
    }

    @Override
    public void setBuiltInZoomControls(boolean a0) {
        system.setBuiltInZoomControls(a0);
    }

    @Override
    public boolean getBuiltInZoomControls() {
        return system.getBuiltInZoomControls();
    }

    @Override
    public void setDisplayZoomControls(boolean a0) {
        system.setDisplayZoomControls(a0);
    }

    @Override
    public boolean getDisplayZoomControls() {
        return system.getDisplayZoomControls();
    }

    @Override
    public void setAllowFileAccess(boolean a0) {
        system.setAllowFileAccess(a0);
    }

    @Override
    public boolean getAllowFileAccess() {
        return system.getAllowFileAccess();
    }

    @Override
    public void setAllowContentAccess(boolean a0) {
        system.setAllowContentAccess(a0);
    }

    @Override
    public boolean getAllowContentAccess() {
        return system.getAllowContentAccess();
    }

    @Override
    public void setLoadWithOverviewMode(boolean a0) {
        system.setLoadWithOverviewMode(a0);
    }

    @Override
    public boolean getLoadWithOverviewMode() {
        return system.getLoadWithOverviewMode();
    }

    @Override
    public void setEnableSmoothTransition(boolean a0) {
        system.setEnableSmoothTransition(a0);
    }

    @Override
    public boolean enableSmoothTransition() {
        return system.enableSmoothTransition();
    }

    @Override
    public void setUseWebViewBackgroundForOverscrollBackground(boolean a0) {
        system.setUseWebViewBackgroundForOverscrollBackground(a0);
    }

    @Override
    public boolean getUseWebViewBackgroundForOverscrollBackground() {
        return system.getUseWebViewBackgroundForOverscrollBackground();
    }

    @Override
    public void setSaveFormData(boolean a0) {
        system.setSaveFormData(a0);
    }

    @Override
    public boolean getSaveFormData() {
        return system.getSaveFormData();
    }

    @Override
    public void setSavePassword(boolean a0) {
        system.setSavePassword(a0);
    }

    @Override
    public boolean getSavePassword() {
        return system.getSavePassword();
    }

    @Override
    public void setTextZoom(int a0) {
        system.setTextZoom(a0);
    }

    @Override
    public int getTextZoom() {
        return system.getTextZoom();
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean a0) {
        system.setAcceptThirdPartyCookies(a0);
    }

    @Override
    public boolean getAcceptThirdPartyCookies() {
        return system.getAcceptThirdPartyCookies();
    }

    @Override
    public synchronized void setTextSize(android.webkit.WebSettings.TextSize a0) {
        system.setTextSize(a0);
    }

    @Override
    public synchronized android.webkit.WebSettings.TextSize getTextSize() {
        return system.getTextSize();
    }

    @Override
    public void setDefaultZoom(android.webkit.WebSettings.ZoomDensity a0) {
        system.setDefaultZoom(a0);
    }

    @Override
    public android.webkit.WebSettings.ZoomDensity getDefaultZoom() {
        return system.getDefaultZoom();
    }

    @Override
    public void setLightTouchEnabled(boolean a0) {
        system.setLightTouchEnabled(a0);
    }

    @Override
    public boolean getLightTouchEnabled() {
        return system.getLightTouchEnabled();
    }

    @Override
    public void setUseDoubleTree(boolean a0) {
        system.setUseDoubleTree(a0);
    }

    @Override
    public boolean getUseDoubleTree() {
        return system.getUseDoubleTree();
    }

    @Override
    public void setUserAgent(int a0) {
        system.setUserAgent(a0);
    }

    @Override
    public int getUserAgent() {
        return system.getUserAgent();
    }

    @Override
    public void setUseWideViewPort(boolean a0) {
        system.setUseWideViewPort(a0);
    }

    @Override
    public boolean getUseWideViewPort() {
        return system.getUseWideViewPort();
    }

    @Override
    public void setSupportMultipleWindows(boolean a0) {
        system.setSupportMultipleWindows(a0);
    }

    @Override
    public boolean supportMultipleWindows() {
        return system.supportMultipleWindows();
    }

    @Override
    public void setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm a0) {
        system.setLayoutAlgorithm(a0);
    }

    @Override
    public android.webkit.WebSettings.LayoutAlgorithm getLayoutAlgorithm() {
        return system.getLayoutAlgorithm();
    }

    @Override
    public void setStandardFontFamily(java.lang.String a0) {
        system.setStandardFontFamily(a0);
    }

    @Override
    public java.lang.String getStandardFontFamily() {
        return system.getStandardFontFamily();
    }

    @Override
    public void setFixedFontFamily(java.lang.String a0) {
        system.setFixedFontFamily(a0);
    }

    @Override
    public java.lang.String getFixedFontFamily() {
        return system.getFixedFontFamily();
    }

    @Override
    public void setSansSerifFontFamily(java.lang.String a0) {
        system.setSansSerifFontFamily(a0);
    }

    @Override
    public java.lang.String getSansSerifFontFamily() {
        return system.getSansSerifFontFamily();
    }

    @Override
    public void setSerifFontFamily(java.lang.String a0) {
        system.setSerifFontFamily(a0);
    }

    @Override
    public java.lang.String getSerifFontFamily() {
        return system.getSerifFontFamily();
    }

    @Override
    public void setCursiveFontFamily(java.lang.String a0) {
        system.setCursiveFontFamily(a0);
    }

    @Override
    public java.lang.String getCursiveFontFamily() {
        return system.getCursiveFontFamily();
    }

    @Override
    public void setFantasyFontFamily(java.lang.String a0) {
        system.setFantasyFontFamily(a0);
    }

    @Override
    public java.lang.String getFantasyFontFamily() {
        return system.getFantasyFontFamily();
    }

    @Override
    public void setMinimumFontSize(int a0) {
        system.setMinimumFontSize(a0);
    }

    @Override
    public int getMinimumFontSize() {
        return system.getMinimumFontSize();
    }

    @Override
    public void setMinimumLogicalFontSize(int a0) {
        system.setMinimumLogicalFontSize(a0);
    }

    @Override
    public int getMinimumLogicalFontSize() {
        return system.getMinimumLogicalFontSize();
    }

    @Override
    public void setDefaultFontSize(int a0) {
        system.setDefaultFontSize(a0);
    }

    @Override
    public int getDefaultFontSize() {
        return system.getDefaultFontSize();
    }

    @Override
    public void setDefaultFixedFontSize(int a0) {
        system.setDefaultFixedFontSize(a0);
    }

    @Override
    public int getDefaultFixedFontSize() {
        return system.getDefaultFixedFontSize();
    }

    @Override
    public void setLoadsImagesAutomatically(boolean a0) {
        system.setLoadsImagesAutomatically(a0);
    }

    @Override
    public boolean getLoadsImagesAutomatically() {
        return system.getLoadsImagesAutomatically();
    }

    @Override
    public void setBlockNetworkImage(boolean a0) {
        system.setBlockNetworkImage(a0);
    }

    @Override
    public boolean getBlockNetworkImage() {
        return system.getBlockNetworkImage();
    }

    @Override
    public void setBlockNetworkLoads(boolean a0) {
        system.setBlockNetworkLoads(a0);
    }

    @Override
    public boolean getBlockNetworkLoads() {
        return system.getBlockNetworkLoads();
    }

    @Override
    public void setJavaScriptEnabled(boolean a0) {
        system.setJavaScriptEnabled(a0);
    }

    @Override
    public void setAllowUniversalAccessFromFileURLs(boolean a0) {
        system.setAllowUniversalAccessFromFileURLs(a0);
    }

    @Override
    public void setAllowFileAccessFromFileURLs(boolean a0) {
        system.setAllowFileAccessFromFileURLs(a0);
    }

    @Override
    public void setPluginsEnabled(boolean a0) {
        system.setPluginsEnabled(a0);
    }

    @Override
    public void setPluginState(android.webkit.WebSettings.PluginState a0) {
        system.setPluginState(a0);
    }

    @Override
    public void setPluginsPath(java.lang.String a0) {
        system.setPluginsPath(a0);
    }

    @Override
    public void setDatabasePath(java.lang.String a0) {
        system.setDatabasePath(a0);
    }

    @Override
    public void setGeolocationDatabasePath(java.lang.String a0) {
        system.setGeolocationDatabasePath(a0);
    }

    @Override
    public void setAppCacheEnabled(boolean a0) {
        system.setAppCacheEnabled(a0);
    }

    @Override
    public void setAppCachePath(java.lang.String a0) {
        system.setAppCachePath(a0);
    }

    @Override
    public void setAppCacheMaxSize(long a0) {
        system.setAppCacheMaxSize(a0);
    }

    @Override
    public void setDatabaseEnabled(boolean a0) {
        system.setDatabaseEnabled(a0);
    }

    @Override
    public void setDomStorageEnabled(boolean a0) {
        system.setDomStorageEnabled(a0);
    }

    @Override
    public boolean getDomStorageEnabled() {
        return system.getDomStorageEnabled();
    }

    @Override
    public java.lang.String getDatabasePath() {
        return system.getDatabasePath();
    }

    @Override
    public boolean getDatabaseEnabled() {
        return system.getDatabaseEnabled();
    }

    @Override
    public void setGeolocationEnabled(boolean a0) {
        system.setGeolocationEnabled(a0);
    }

    @Override
    public boolean getJavaScriptEnabled() {
        return system.getJavaScriptEnabled();
    }

    @Override
    public boolean getAllowUniversalAccessFromFileURLs() {
        return system.getAllowUniversalAccessFromFileURLs();
    }

    @Override
    public boolean getAllowFileAccessFromFileURLs() {
        return system.getAllowFileAccessFromFileURLs();
    }

    @Override
    public boolean getPluginsEnabled() {
        return system.getPluginsEnabled();
    }

    @Override
    public android.webkit.WebSettings.PluginState getPluginState() {
        return system.getPluginState();
    }

    @Override
    public java.lang.String getPluginsPath() {
        return system.getPluginsPath();
    }

    @Override
    public void setJavaScriptCanOpenWindowsAutomatically(boolean a0) {
        system.setJavaScriptCanOpenWindowsAutomatically(a0);
    }

    @Override
    public boolean getJavaScriptCanOpenWindowsAutomatically() {
        return system.getJavaScriptCanOpenWindowsAutomatically();
    }

    @Override
    public void setDefaultTextEncodingName(java.lang.String a0) {
        system.setDefaultTextEncodingName(a0);
    }

    @Override
    public java.lang.String getDefaultTextEncodingName() {
        return system.getDefaultTextEncodingName();
    }

    @Override
    public void setUserAgentString(java.lang.String a0) {
        system.setUserAgentString(a0);
    }

    @Override
    public java.lang.String getUserAgentString() {
        return system.getUserAgentString();
    }

    @Override
    public void setNeedInitialFocus(boolean a0) {
        system.setNeedInitialFocus(a0);
    }

    @Override
    public void setRenderPriority(android.webkit.WebSettings.RenderPriority a0) {
        system.setRenderPriority(a0);
    }

    @Override
    public void setCacheMode(int a0) {
        system.setCacheMode(a0);
    }

    @Override
    public int getCacheMode() {
        return system.getCacheMode();
    }

    @Override
    public void setMixedContentMode(int a0) {
        system.setMixedContentMode(a0);
    }

    @Override
    public int getMixedContentMode() {
        return system.getMixedContentMode();
    }

    @Override
    public void setVideoOverlayForEmbeddedEncryptedVideoEnabled(boolean a0) {
        system.setVideoOverlayForEmbeddedEncryptedVideoEnabled(a0);
    }

    @Override
    public boolean getVideoOverlayForEmbeddedEncryptedVideoEnabled() {
        return system.getVideoOverlayForEmbeddedEncryptedVideoEnabled();
    }

    @Override
    public void setOffscreenPreRaster(boolean a0) {
        system.setOffscreenPreRaster(a0);
    }

    @Override
    public boolean getOffscreenPreRaster() {
        return system.getOffscreenPreRaster();
    }

    @Override
    public void setSafeBrowsingEnabled(boolean a0) {
        system.setSafeBrowsingEnabled(a0);
    }

    @Override
    public boolean getSafeBrowsingEnabled() {
        return system.getSafeBrowsingEnabled();
    }

    @Override
    public void setForceDark(int a0) {
        system.setForceDark(a0);
    }

    @Override
    public int getForceDark() {
        return system.getForceDark();
    }

    @Override
    public void setAlgorithmicDarkeningAllowed(boolean a0) {
        system.setAlgorithmicDarkeningAllowed(a0);
    }

    @Override
    public boolean isAlgorithmicDarkeningAllowed() {
        return system.isAlgorithmicDarkeningAllowed();
    }

    @Override
    public void setDisabledActionModeMenuItems(int a0) {
        system.setDisabledActionModeMenuItems(a0);
    }

    @Override
    public int getDisabledActionModeMenuItems() {
        return system.getDisabledActionModeMenuItems();
    }
}
