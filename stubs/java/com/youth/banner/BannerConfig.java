// Stand-in for youth banner 1.x (com.youth.banner), written from the app's calls: the app passes
// setBannerStyle(NUM_INDICATOR) for its goods pictures (a "2/5" page number); these name the styles and indicator gravities.
package com.youth.banner;

public final class BannerConfig {
    /** No indicator. */
    public static final int NOT_INDICATOR = 0;
    /** A row of dots, the current page's dot highlighted (the default). */
    public static final int CIRCLE_INDICATOR = 1;
    /** A "current/total" page number in the bottom right corner. */
    public static final int NUM_INDICATOR = 2;
    /** Page number and the page's title (setBannerTitles). */
    public static final int NUM_INDICATOR_TITLE = 3;
    /** Dots and the page's title. */
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    /** Dots and the title on one line. */
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;

    /** Indicator gravity: left. */
    public static final int LEFT = 5;
    /** Indicator gravity: centre (the default). */
    public static final int CENTER = 6;
    /** Indicator gravity: right. */
    public static final int RIGHT = 7;

    /** Default time between automatic page switches, in milliseconds. */
    public static final int TIME = 2000;
    /** Default page switch animation time, in milliseconds. */
    public static final int DURATION = 800;
    public static final boolean IS_AUTO_PLAY = true;
    public static final boolean IS_SCROLL = true;

    private BannerConfig() {
    }
}
