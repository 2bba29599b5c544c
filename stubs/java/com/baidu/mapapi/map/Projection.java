// Plain stand-in for the Baidu map SDK (a device service that can't be had here), written from the app's calls.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Screen pixels <-> coordinates for the map's current centre, zoom and view size (a Web Mercator plane of
 * 256 * 2^zoom pixels; a stand-in's geometry, not the real map's).
 */
public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng position) {
        MapStatus status = map.getMapStatus();
        double scale = scale(status.zoom);
        double x = (mercatorX(position.longitude) - mercatorX(status.target.longitude)) * scale;
        double y = (mercatorY(position.latitude) - mercatorY(status.target.latitude)) * scale;
        return new Point((int) Math.round(map.viewWidth() / 2.0 + x), (int) Math.round(map.viewHeight() / 2.0 + y));
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double scale = scale(status.zoom);
        double x = mercatorX(status.target.longitude) + (point.x - map.viewWidth() / 2.0) / scale;
        double y = mercatorY(status.target.latitude) + (point.y - map.viewHeight() / 2.0) / scale;
        double longitude = x * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, longitude);
    }

    private static double scale(float zoom) {
        return 256.0 * Math.pow(2, zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude)));
        return (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2;
    }
}
