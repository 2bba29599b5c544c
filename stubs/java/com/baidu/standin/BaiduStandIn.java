// Plain stand-in helper for the Baidu location/map SDK (a device service that can't be had here), written from the app's calls.
// Not an SDK class: it holds what the location, map and search stand-ins share: the application context, posting to the
// main thread, and "where the device is", read from system properties (defaults: a street in Zhengzhou, Henan).
package com.baidu.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BaiduStandIn {

    /** System property names of the location setting. Read each time a fix or a search answer is made. */
    public static final String PROVINCE = "location.province";
    public static final String CITY = "location.city";
    public static final String DISTRICT = "location.district";
    public static final String STREET = "location.street";
    public static final String STREET_NUMBER = "location.streetNumber";
    /** Full address line; when unset it is province + city + district + street + street number. */
    public static final String ADDRESS = "location.addr";
    public static final String LATITUDE = "location.lat";
    public static final String LONGITUDE = "location.lng";
    /** Places near the location: "name|address;name|address;..." (an empty value means none). */
    public static final String POIS = "location.pois";

    private static volatile Context appContext;

    private BaiduStandIn() {
    }

    /** Keeps the application context of the latest caller (SDKInitializer, MapView, LocationClient). */
    public static void rememberContext(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
    }

    public static Context context() {
        return appContext;
    }

    /** Runs the task later on the main thread. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static String province() {
        return System.getProperty(PROVINCE, "河南省");
    }

    public static String city() {
        return System.getProperty(CITY, "郑州市");
    }

    public static String district() {
        return System.getProperty(DISTRICT, "金水区");
    }

    public static String street() {
        return System.getProperty(STREET, "花园路");
    }

    public static String streetNumber() {
        return System.getProperty(STREET_NUMBER, "1号");
    }

    public static String address() {
        String addr = System.getProperty(ADDRESS);
        if (addr != null) {
            return addr;
        }
        return province() + city() + district() + street() + streetNumber();
    }

    public static double latitude() {
        return number(LATITUDE, 34.7866);
    }

    public static double longitude() {
        return number(LONGITUDE, 113.6844);
    }

    /** Each entry is {name, address}. */
    public static List<String[]> pois() {
        String value = System.getProperty(POIS);
        if (value == null) {
            value = street() + "社区|" + city() + district() + street()
                    + ";" + street() + "公交站|" + city() + district() + street()
                    + ";" + district() + "便民药房|" + city() + district() + street() + streetNumber();
        }
        List<String[]> list = new ArrayList<>();
        for (String entry : value.split(";")) {
            if (entry.trim().isEmpty()) {
                continue;
            }
            int bar = entry.indexOf('|');
            String name = bar < 0 ? entry.trim() : entry.substring(0, bar).trim();
            String addr = bar < 0 ? "" : entry.substring(bar + 1).trim();
            list.add(new String[]{name, addr});
        }
        return list;
    }

    private static double number(String key, double fallback) {
        String value = System.getProperty(key);
        if (value == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
