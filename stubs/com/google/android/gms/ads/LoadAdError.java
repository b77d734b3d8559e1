/*
 * Stand-in for Google Mobile Ads (play-services-ads, package com.google.android.gms.ads), which no
 * registry here serves. Only the classes and members that ads/AdManager.kt, SplashActivity and
 * EqualizerActivity use. It serves no ad: every load reports no fill, unless a test has handed it
 * an ad with MobileAds.setTestFill(true).
 */
package com.google.android.gms.ads;

/**
 * A load that failed; the stand-in's only one is "no fill". A LoadAdError is an AdError, so
 * AdManager can pass it on to onAdFailedToShowFullScreenContent.
 */
public final class LoadAdError extends AdError {
}
