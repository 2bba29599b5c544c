/*
 * Launches MainActivity against the test backend and checks the bottom tabs. The home and category
 * tabs must show the first category's name_app from the store, and the cart and mine tabs must
 * each start GoRegister.
 */
package com.example.lenovo.medicinechildproject;

import com.example.lenovo.medicinechildproject.activity.GoRegister;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher opens on the home tab with the backend's data; the bottom tabs switch. */
public class LaunchTest extends AppTest {

    @Test
    public void launcherShowsHomeFromBackendAndTabsSwitch() {
        MainActivity main = launch(MainActivity.class);
        List<String> texts = visibleTexts(main.getWindow().getDecorView());
        System.out.println(texts);
        // The first value in the store's class map supplies the expected text; with an empty map,
        // next() throws NoSuchElementException.
        String firstCategory = server.store().classes.values().iterator().next().s("name_app");
        assertTrue(texts.toString(), texts.contains(firstCategory));

        click(main, R.id.fenlei);
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains(firstCategory));

        click(main, R.id.shop);
        // getNextStartedActivity removes the intent it returns, so the check after the wode click
        // sees only what that click started.
        assertEquals(GoRegister.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.wode);
        assertEquals(GoRegister.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
