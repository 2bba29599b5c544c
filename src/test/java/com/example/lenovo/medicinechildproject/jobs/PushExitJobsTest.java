package com.example.lenovo.medicinechildproject.jobs;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.AppTest;
import com.example.lenovo.medicinechildproject.MainActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Push alias and tag at start; leaving the app with two back presses. */
public class PushExitJobsTest extends AppTest {

    @Test
    public void job93_pushAliasAndTagAtStart() {
        JPushInterface.lastAlias = null;
        JPushInterface.lastTags = null;
        loginAs("2");
        launch(MainActivity.class);
        assertEquals("2", JPushInterface.lastAlias);
        assertEquals(Collections.singleton("yt_jiguang"), JPushInterface.lastTags);
        // the push service answered: the app notes it
        assertEquals("success", SPUtils.getInstance().getString("alias"));
    }

    @Test
    @SuppressWarnings("removal")
    public void job94_exitByPressingBackTwice() {
        MainActivity main = launch(MainActivity.class);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened (the location permission request) is not the point here
        }
        back(main);
        assertEquals("亲,再按一次您就退出应用了哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // more than two seconds later the next press only warns again
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(main);
        assertEquals("亲,再按一次您就退出应用了哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // a second press in time goes home and ends the process (stopped here before the JVM goes)
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(main);
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    /**
     * A back press as the phone delivers it: the user has been tapping the screen, so it is in touch mode and no
     * view holds the key focus (Robolectric starts out of touch mode, with the first focusable view focused).
     */
    private static void back(MainActivity main) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        View focused = main.getWindow().getDecorView().findFocus();
        if (focused != null) focused.clearFocus();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
