// Plain stand-in for the Baidu map SDK (a device service that can't be had here), written from the app's calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.standin.BaiduStandIn;

import java.util.Locale;

/**
 * A plain FrameLayout showing the map: child 0 is the map surface (marker icons, the my-location dot, the info
 * window view), child 1 a logo label, child 2 the scale label, child 3 the zoom buttons.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final Surface surface;
    private final TextView scale;
    private final LinearLayout zoomControls;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null, 0);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BaiduStandIn.rememberContext(context);
        map = new BaiduMap(this);
        surface = new Surface(context);
        addView(surface, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView logo = new TextView(context);
        // A plain text label stands where the real MapView shows the Baidu logo image.
        logo.setText("Map");
        logo.setTextColor(Color.GRAY);
        addView(logo, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));

        scale = new TextView(context);
        scale.setTextColor(Color.DKGRAY);
        addView(scale, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(zoomButton(context, "+", 1f));
        zoomControls.addView(zoomButton(context, "-", -1f));
        addView(zoomControls, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        updateScale();
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scale.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * These lifecycle calls do nothing here, while the real MapView pauses, resumes and saves its
     * map rendering in them.
     */
    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Here this only clears the overlays and info window, while the real call releases the whole
     * map engine.
     */
    public void onDestroy() {
        if (!destroyed) {
            destroyed = true;
            map.clear();
        }
    }

    int getSurfaceWidth() {
        return surface.getWidth();
    }

    int getSurfaceHeight() {
        return surface.getHeight();
    }

    void mapChanged() {
        updateScale();
        surface.invalidate();
        surface.requestLayout();
    }

    void showInfoView(InfoWindow window) {
        surface.setInfoWindow(window);
    }

    private TextView zoomButton(Context context, String label, final float delta) {
        TextView button = new TextView(context);
        button.setText(label);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth(64);
        button.setMinHeight(64);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.zoomBy(delta);
            }
        });
        return button;
    }

    private void updateScale() {
        MapStatus status = map.getMapStatus();
        double metersPerPixel = 156543.03 * Math.cos(Math.toRadians(status.target.latitude)) / Math.pow(2, status.zoom);
        double meters = metersPerPixel * 100;
        scale.setText(meters >= 1000 ? String.format(Locale.ROOT, "%.1f km", meters / 1000)
                : String.format(Locale.ROOT, "%d m", Math.round(meters)));
    }

    /** The drawing and touch area of the map. */
    private final class Surface extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private InfoWindow infoWindow;
        private View infoView;

        Surface(Context context) {
            super(context);
            setWillNotDraw(false);
            setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        }

        void setInfoWindow(InfoWindow window) {
            if (infoView != null) {
                removeView(infoView);
            }
            infoWindow = window;
            infoView = window != null ? window.getView() : null;
            if (infoView != null) {
                if (infoView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) infoView.getParent()).removeView(infoView);
                }
                addView(infoView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            requestLayout();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (infoView != null && infoWindow != null && infoWindow.getPosition() != null) {
                Point p = map.getProjection().toScreenLocation(infoWindow.getPosition());
                int w = infoView.getMeasuredWidth();
                int h = infoView.getMeasuredHeight();
                int x = p.x - w / 2;
                int y = p.y + infoWindow.getYOffset() - h;
                infoView.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            Projection projection = map.getProjection();
            for (Overlay overlay : map.overlaysForDrawing()) {
                if (!(overlay instanceof Marker) || !overlay.isVisible()) {
                    continue;
                }
                Marker marker = (Marker) overlay;
                if (marker.getPosition() == null) {
                    continue;
                }
                Point p = projection.toScreenLocation(marker.getPosition());
                Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
                if (icon != null && !icon.isRecycled()) {
                    canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), paint);
                } else {
                    paint.setColor(Color.RED);
                    canvas.drawCircle(p.x, p.y - 12, 12, paint);
                }
            }
            MyLocationData data = map.getLocationData();
            if (map.isMyLocationEnabled() && data != null) {
                Point p = projection.toScreenLocation(new LatLng(data.latitude, data.longitude));
                paint.setColor(Color.BLUE);
                canvas.drawCircle(p.x, p.y, 10, paint);
            }
        }

        /**
         * Only a tap is handled, and it becomes a click; dragging and pinching neither pan nor
         * zoom, unlike the real MapView.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_UP:
                    map.tap(Math.round(event.getX()), Math.round(event.getY()));
                    performClick();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
