// Stand-in for utilcode's Utils, written from the app's calls: init(app) and the application the other helpers use
// (the one given to init, else ActivityThread.currentApplication()); it also keeps the list of live activities
// for ActivityUtils.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class Utils {

    private static Application app;
    private static final List<Activity> ACTIVITIES = new ArrayList<Activity>();

    private static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            moveToTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            moveToTop(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            moveToTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (ACTIVITIES) {
                ACTIVITIES.remove(activity);
            }
        }
    };

    private Utils() {
    }

    public static synchronized void init(Application application) {
        if (application == null || application == app) return;
        if (app != null) app.unregisterActivityLifecycleCallbacks(TRACKER);
        synchronized (ACTIVITIES) {
            ACTIVITIES.clear();
        }
        app = application;
        app.registerActivityLifecycleCallbacks(TRACKER);
    }

    /**
     * The application given to init; if the process now runs another one (a new Robolectric test), or init was never
     * called, the one ActivityThread.currentApplication() reports.
     */
    public static synchronized Application getApp() {
        Application current = currentApplication();
        if (current != null && current != app) init(current);
        if (app == null) throw new IllegalStateException("Utils: no application (call Utils.init(app))");
        return app;
    }

    private static Application currentApplication() {
        try {
            Object current = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return current instanceof Application ? (Application) current : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The activity most recently created, started or resumed that is not finishing, or null. */
    static Activity topActivity() {
        getApp();
        synchronized (ACTIVITIES) {
            for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
                Activity a = ACTIVITIES.get(i);
                if (!a.isFinishing()) return a;
            }
        }
        return null;
    }

    private static void moveToTop(Activity activity) {
        synchronized (ACTIVITIES) {
            ACTIVITIES.remove(activity);
            ACTIVITIES.add(activity);
        }
    }
}
