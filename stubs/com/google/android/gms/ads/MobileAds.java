/*
 * Stand-in for Google Mobile Ads (play-services-ads, package com.google.android.gms.ads), which no
 * registry here serves. Only the classes and members that ads/AdManager.kt, SplashActivity and
 * EqualizerActivity use. It serves no ad: every load reports no fill, unless a test has handed it
 * an ad with MobileAds.setTestFill(true).
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private static volatile boolean testFill = false;

    private MobileAds() {
    }

    /**
     * Nothing to start: the stand-in talks to no ad network.
     */
    public static void initialize(Context context) {
    }

    /**
     * Test hook, for tests only: true hands the stand-in an ad, so every later load (banner,
     * interstitial, rewarded) fills until it is set back to false. Static for the whole process:
     * a test that sets it resets it when it ends.
     */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /**
     * Read by each format's load: whether a test has handed the stand-in an ad.
     */
    public static boolean hasTestFill() {
        return testFill;
    }
}
