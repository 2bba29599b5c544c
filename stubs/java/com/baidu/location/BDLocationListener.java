// Plain stand-in for the Baidu location SDK (a device service that can't be had here), written from the app's calls.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
