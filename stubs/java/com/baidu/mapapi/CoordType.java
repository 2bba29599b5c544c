// Plain stand-in for the Baidu map SDK (a device service that can't be had here), written from the app's calls.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
