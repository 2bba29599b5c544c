// Plain stand-in for the Baidu location SDK (a device service that can't be had here), written from the app's calls.
package com.baidu.location;

import android.content.Context;

import com.baidu.standin.BaiduStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reports where "the device" is: after start() (and after each requestLocation() while started) every registered
 * listener gets one fix, on the main thread, built from the location setting (system properties location.*, see
 * BaiduStandIn). A network fix (TypeNetWorkLocation). The scan span is kept but not repeated.
 */
public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context;
        BaiduStandIn.rememberContext(context);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        deliverLater();
    }

    public void stop() {
        started = false;
    }

    /** Asks for one more fix; 0 when it will come, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        deliverLater();
        return 0;
    }

    private void deliverLater() {
        BaiduStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = currentFix();
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation currentFix() {
        BDLocation location = new BDLocation();
        location.setLatitude(BaiduStandIn.latitude());
        location.setLongitude(BaiduStandIn.longitude());
        location.setRadius(30f);
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setCoorType(option.getCoorType());
        if (option.isNeedAddress()) {
            location.setAddr(new Address("中国", BaiduStandIn.province(), BaiduStandIn.city(),
                    BaiduStandIn.district(), BaiduStandIn.street(), BaiduStandIn.streetNumber(),
                    BaiduStandIn.address()));
        }
        return location;
    }
}
