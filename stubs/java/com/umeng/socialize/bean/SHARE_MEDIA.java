// Stand-in for UMeng share (com.umeng.socialize), written from the app's calls: the app's share code only names
// the target platforms SHARE_MEDIA.WEIXIN (WeChat chat) and SHARE_MEDIA.WEIXIN_CIRCLE (WeChat moments).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /** Share to a WeChat chat (WeChat scene "session"). */
    WEIXIN("wxsession"),
    /** Share to WeChat moments (WeChat scene "timeline"). */
    WEIXIN_CIRCLE("wxtimeline");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    /** A short lower-case name of the platform. */
    public String getName() {
        return name;
    }
}
