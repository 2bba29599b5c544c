// Plain stand-in for the Baidu map search SDK (a device service that can't be had here), written from the app's calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.standin.BaiduStandIn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers reverse geocoding from the location setting (system properties location.*, see BaiduStandIn), whatever the
 * point: the address of the setting and its places (location.pois), each placed a few metres from the searched point.
 * The answer reaches the listener on the main thread.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** false (and no answer) without a point or after destroy(). */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = answer(option.location);
        BaiduStandIn.post(new Runnable() {
            @Override
            public void run() {
                OnGetGeoCoderResultListener current = listener;
                if (!destroyed && current != null) {
                    current.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static ReverseGeoCodeResult answer(LatLng point) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.setLocation(point);
        result.setAddress(BaiduStandIn.address());
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        detail.province = BaiduStandIn.province();
        detail.city = BaiduStandIn.city();
        detail.district = BaiduStandIn.district();
        detail.street = BaiduStandIn.street();
        detail.streetNumber = BaiduStandIn.streetNumber();
        result.setAddressDetail(detail);
        List<PoiInfo> pois = new ArrayList<>();
        int i = 0;
        for (String[] entry : BaiduStandIn.pois()) {
            i++;
            PoiInfo poi = new PoiInfo();
            poi.name = entry[0];
            poi.address = entry[1];
            poi.city = detail.city;
            poi.location = new LatLng(point.latitude + 0.0003 * i, point.longitude + 0.0002 * i);
            pois.add(poi);
        }
        result.setPoiList(pois);
        return result;
    }
}
