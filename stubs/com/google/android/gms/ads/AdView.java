/*
 * Stand-in for Google Mobile Ads (play-services-ads, package com.google.android.gms.ads), which no
 * registry here serves. Only the classes and members that ads/AdManager.kt, SplashActivity and
 * EqualizerActivity use. It serves no ad: every load reports no fill, unless a test has handed it
 * an ad with MobileAds.setTestFill(true).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A banner slot. It takes no room until an ad has loaded; then it measures to its ad size.
 */
public final class AdView extends View {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded = false;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The result is posted on the main looper and goes to the listener set by then (AdManager
     * sets it after calling loadAd).
     */
    public void loadAd(AdRequest adRequest) {
        final boolean fill = MobileAds.hasTestFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = fill;
            requestLayout();
            if (adListener == null) {
                return;
            }
            if (fill) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (loaded && adSize != null) {
            float density = getResources().getDisplayMetrics().density;
            setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
        } else {
            setMeasuredDimension(0, 0);
        }
    }
}
