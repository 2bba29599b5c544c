package com.example.lenovo.medicinechildproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.example.lenovo.medicinechildproject.application.MyApplication;
import com.example.lenovo.medicinechildproject.utils.WxContret;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend replacement per test, reached through the OkGo stand-in's
 * backend.url setting; helpers that tap, type and wait as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
    }

    /** The app's static state would end with its process; here one JVM runs every test, so it is reset. */
    @After
    public void stopBackend() throws Exception {
        for (ActivityController<?> c : launched) {   // the system destroys a finished screen, and its onDestroy ends what it started (a countdown thread)
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
        Glide.tearDown();   // waits for image loads still running: a reply posted after this test would run in the next one's setup
        server.stop();
        System.clearProperty("backend.url");
        WxContret.KOUCHU_JIFE = 0;
        WxContret.WXSTATUS = 0;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");   // screens left open stay subscribed
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until no request is in flight and nothing is left to run. */
    protected void settle() {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            if (d.runningCallsCount() + d.queuedCallsCount() == 0) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Hands every WeChat request on to the SDK's api and keeps a copy. */
    protected List<BaseReq> recordWeChat() {
        final IWXAPI real = MyApplication.wxapi;
        final List<BaseReq> sent = new ArrayList<>();
        MyApplication.wxapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) sent.add((BaseReq) a[0]);
            return m.invoke(real, a);
        });
        return sent;
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        T a = c.setup().get();
        launched.add(c);
        settle();
        return a;
    }

    /** Opens the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        try {
            return launch((Class<T>) Class.forName(i.getComponent().getClassName()), i);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    protected void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected void click(View v) {
        if (v == null) throw new AssertionError("no such view");
        v.performClick();
        settle();
    }

    protected void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        settle();
    }

    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the text as a finger would: the touch lands on the nearest view that handles clicks. */
    protected void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + visibleTexts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    protected static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void loginAs(String memberId) {
        SPUtils.getInstance().put("member_id", memberId);
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
