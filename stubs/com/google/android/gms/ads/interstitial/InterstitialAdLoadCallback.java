/*
 * Stand-in for Google Mobile Ads (play-services-ads, package com.google.android.gms.ads), which no
 * registry here serves. Only the classes and members that ads/AdManager.kt, SplashActivity and
 * EqualizerActivity use. It serves no ad: every load reports no fill, unless a test has handed it
 * an ad with MobileAds.setTestFill(true).
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
