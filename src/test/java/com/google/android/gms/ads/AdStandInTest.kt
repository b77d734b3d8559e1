package com.google.android.gms.ads

import android.app.Activity
import android.os.Looper
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Mobile Ads stand-in: no fill by default; an ad handed over by MobileAds.setTestFill.
 */
@RunWith(RobolectricTestRunner::class)
class AdStandInTest {

    private val events = mutableListOf<String>()

    private val fullScreenCallback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            events += "shown"
        }

        override fun onAdDismissedFullScreenContent() {
            events += "dismissed"
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            events += "failed to show"
        }
    }

    @After
    fun takeBackTheAd() {
        MobileAds.setTestFill(false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun loadInterstitial() {
        InterstitialAd.load(
            RuntimeEnvironment.getApplication(), "unit", AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    events += "loaded"
                    interstitialAd.fullScreenContentCallback = fullScreenCallback
                    interstitialAd.show(Robolectric.buildActivity(Activity::class.java).get())
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    events += "no fill"
                }
            })
    }

    @Test
    fun interstitialLoadReportsNoFillOnTheMainLooper() {
        loadInterstitial()
        assertEquals(emptyList<String>(), events)
        idle()
        assertEquals(listOf("no fill"), events)
    }

    @Test
    fun handedInterstitialIsShownThenDismissed() {
        MobileAds.setTestFill(true)
        loadInterstitial()
        idle()
        assertEquals(listOf("loaded", "shown", "dismissed"), events)
    }

    @Test
    fun handedRewardedAdIsShownRewardedThenDismissed() {
        MobileAds.setTestFill(true)
        RewardedAd.load(
            RuntimeEnvironment.getApplication(), "unit", AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    rewardedAd.fullScreenContentCallback = fullScreenCallback
                    rewardedAd.show(Robolectric.buildActivity(Activity::class.java).get()) { _: RewardItem ->
                        events += "reward earned"
                    }
                }
            })
        idle()
        assertEquals(listOf("shown", "reward earned", "dismissed"), events)
    }
}
