package com.example.lenovo.medicinechildproject;

import org.junit.Test;

/**
 * The start command (see README): starts the backend replacement, launches the manifest's launcher
 * MainActivity under Robolectric with the app's own MyApplication, lets the home screen load, and prints
 * what the screen shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        System.out.println("Backend replacement at " + server.url());
        MainActivity main = launch(MainActivity.class);
        System.out.println("MainActivity shows:");
        for (String t : visibleTexts(main.getWindow().getDecorView())) {
            System.out.println("  " + t);
        }
    }
}
