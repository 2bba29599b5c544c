// Plain stand-in for the Baidu map SDK (a device service that can't be had here), written from the app's calls.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.standin.BaiduStandIn;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        BaiduStandIn.rememberContext(context);
    }

}
