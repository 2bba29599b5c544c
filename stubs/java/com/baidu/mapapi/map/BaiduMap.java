// Plain stand-in for the Baidu map SDK (a device service that can't be had here), written from the app's calls.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.standin.BaiduStandIn;

import java.util.ArrayList;
import java.util.List;

/**
 * The map behind a MapView. It keeps what it is given (status, my-location data, overlays, the info window) and tells
 * the status listener about every change of centre or zoom (start, change, finish; posted to the main thread).
 * A tap on the map (see MapView) goes to the marker under it, else to the map click listener.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private MapStatus status;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private final List<Overlay> overlays = new ArrayList<>();
    private InfoWindow infoWindow;
    private OnMapStatusChangeListener statusListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
        this.status = new MapStatus(new LatLng(BaiduStandIn.latitude(), BaiduStandIn.longitude()), 12f);
    }

    /**
     * Only stores the type; nothing here reads it back, so satellite and blank types draw the same
     * as normal, whereas the real SDK switches the base layer.
     */
    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        changed();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        this.locationData = data;
        changed();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /**
     * The duration is ignored and the change lands at once through apply, unlike the real SDK,
     * which animates over that time.
     */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        apply(update);
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        changed();
        return overlay;
    }

    /** The overlays on the map now, oldest first. */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        hideInfoWindow();
        changed();
    }

    public void showInfoWindow(InfoWindow window) {
        this.infoWindow = window;
        view.showInfoView(window);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            infoWindow = null;
            view.showInfoView(null);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    void removeOverlay(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlay.map = null;
            changed();
        }
    }

    InfoWindow infoWindow() {
        return infoWindow;
    }

    List<Overlay> overlaysForDrawing() {
        return overlays;
    }

    int viewWidth() {
        return view.getSurfaceWidth();
    }

    int viewHeight() {
        return view.getSurfaceHeight();
    }

    void changed() {
        view.mapChanged();
    }

    void zoomBy(float delta) {
        apply(new MapStatusUpdate(null, status.zoom + delta));
    }

    /** A tap at surface pixel (x, y). */
    void tap(int x, int y) {
        Projection projection = getProjection();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (!(overlay instanceof Marker) || !overlay.isVisible()) {
                continue;
            }
            Marker marker = (Marker) overlay;
            if (marker.getPosition() == null) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            int w = icon != null ? icon.getWidth() : 48;
            int h = icon != null ? icon.getHeight() : 48;
            if (x >= p.x - w / 2 && x <= p.x + w / 2 && y >= p.y - h && y <= p.y) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
        }
    }

    private void apply(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        LatLng target = update.target != null ? update.target : status.target;
        float zoom = Float.isNaN(update.zoom) ? status.zoom : Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        if (target.equals(status.target) && zoom == status.zoom) {
            return;
        }
        final MapStatus next = new MapStatus(target, zoom);
        status = next;
        changed();
        // The listener gets start, change and finish back to back in one posted run, with one
        // change call per update, unlike the real SDK, which reports intermediate changes while
        // the map moves.
        BaiduStandIn.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = statusListener;
                if (listener != null) {
                    listener.onMapStatusChangeStart(next);
                    listener.onMapStatusChange(next);
                    listener.onMapStatusChangeFinish(next);
                }
            }
        });
    }
}
