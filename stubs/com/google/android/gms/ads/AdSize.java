/*
 * Stand-in for Google Mobile Ads (play-services-ads, package com.google.android.gms.ads), which no
 * registry here serves. Only the classes and members that ads/AdManager.kt, SplashActivity and
 * EqualizerActivity use. It serves no ad: every load reports no fill, unless a test has handed it
 * an ad with MobileAds.setTestFill(true).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * A banner size in dp; AdView takes it once an ad has loaded.
 */
public final class AdSize {

    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The given width, and a height of 15% of the screen height in the current orientation, kept
     * between 50 and 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = (int) (metrics.heightPixels / metrics.density);
        int height = Math.max(50, Math.min(90, screenHeight * 15 / 100));
        return new AdSize(width, height);
    }
}
